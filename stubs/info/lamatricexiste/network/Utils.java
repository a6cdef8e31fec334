package info.lamatricexiste.network;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands for the network-discovery library's helpers: the app's databases, the update of a
 * database from the maker's server, and the preference values.
 */
public class Utils {

    public static class Prefs {
        // No interface named: the one the system uses.
        public static final String DEFAULT_INTF = null;
    }

    public static class Db {
        private static Context ctxt;

        public Db(Context context) {
            ctxt = context.getApplicationContext();
        }

        // Copies a raw resource to the app's database path under the given name.
        public void copyDbToDevice(int rawId, String name) throws IOException {
            File file = ctxt.getDatabasePath(name);
            file.getParentFile().mkdirs();
            try (InputStream in = ctxt.getResources().openRawResource(rawId);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
        }

        public static SQLiteDatabase openDb(String name) {
            return SQLiteDatabase.openDatabase(ctxt.getDatabasePath(name).getPath(), null,
                    SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }
    }

    /**
     * Stands for downloading a table of the given database from the maker's server, which is not
     * here: it only completes.
     */
    public static class DbUpdate extends AsyncTask<Void, Void, Void> {
        private final String db;

        /**
         * Only db is kept: context, table, field and count are dropped, so no table is ever
         * fetched or written, unlike the library, which uses them to download the table.
         */
        public DbUpdate(Context context, String db, String table, String field, int count) {
            this.db = db;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d("DbUpdate", "no update server for " + db);
            return null;
        }

        @Override
        public void onPostExecute(Void v) {
        }
    }
}
