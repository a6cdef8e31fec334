/*
 * Prepares lookup databases and then scans the local subnet for hosts, passing what it finds to a
 * HostListener. checkDatabases starts a chain of asynchronous steps: a NIC database update, then
 * ProbesDbUpdate, then a copy of the services and saves databases (NicRecordTask). The NIC and
 * services steps are skipped when the version stored in shared preferences equals the package
 * version code. The chain normally ends in runDiscovery, which works out an address range from
 * preferences or the device CIDR. It then starts a DefaultDiscovery task whose progress updates
 * are forwarded to the listener.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.fensaro.speedtest.wifianalytics.R;

import info.lamatricexiste.network.DefaultDiscovery;
import info.lamatricexiste.network.Network.HostBean;
import info.lamatricexiste.network.Network.NetInfo;
import info.lamatricexiste.network.Utils.Db;
import info.lamatricexiste.network.Utils.DbUpdate;
import info.lamatricexiste.network.Utils.Prefs;

import java.io.IOException;
import java.util.List;

public class NetworkDiscoverUtil {
    static final String TAG = "NetworkDiscoverUtil";

    private final Context context;
    /**
     * May be null; the discovery callback checks it before each call.
     */
    private final HostListener listener;

    public NetworkDiscoverUtil(Context context, HostListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Called on each progress update of discovery with the task's whole current host list.
     */
    public interface HostListener {
        void onHostsFound(List<HostBean> hostList);
    }

    // 使用默认网卡
    public void checkDatabases() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        // commit writes the preference synchronously, before the database checks begin.
        ed.putString("interface", Prefs.DEFAULT_INTF).commit();

        updateNicDb(context);
    }

    /**
     * Reinstall the mac database if the version in shared prefs
     * doesn't match the package version code.
     */
    private void updateNicDb(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        try {
            // The default of 1 means an install with no stored value differs from any version code
            // other than 1, so the NIC database gets reinstalled.
            if (sp.getInt("resetdb", 1) != context
                    .getPackageManager().getPackageInfo(
                            "com.fensaro.speedtest.wifianalytics", 0).versionCode) {
                // When this update finishes, it chains into ProbesDbUpdate, which in turn calls
                // updateServicesDb, so the steps run one after another.
                new DbUpdate(context, "nic.db", "oui", "mac", 253) {
                    {
                        Log.e(TAG , "DbUpdateNic") ;
                    }

                    @Override
                    public void onPostExecute(Void v) {
                        super.onPostExecute(v);
                        new ProbesDbUpdate(NetworkDiscoverUtil.this, context).execute();
                    }
                }.execute();
            } else {
                updateServicesDb(context);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the NIC and probes updates are skipped and the chain
            // goes straight to the services step.
            updateServicesDb(context);
        } catch (ClassCastException e) {
            // Stored value has an unexpected type: reset it
            SharedPreferences.Editor spe = sp.edit();
            spe.putInt("resetdb", 1);
            spe.commit();

            updateServicesDb(context);
        }
    }

    /**
     * Package-private so ProbesDbUpdate can call it. A mismatched "resetservicesdb" version runs
     * NicRecordTask, which starts discovery when it finishes; a matching version starts discovery
     * at once. Any exception here is only printed, and no discovery runs in that case.
     */
    final void updateServicesDb(Context context) {
        Log.e(TAG, "phase3") ;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        try {
            if (sp.getInt("resetservicesdb", 1) != context
                    .getPackageManager().getPackageInfo(
                            "com.fensaro.speedtest.wifianalytics", 0).versionCode) {
                new NicRecordTask(context).execute() ;


            } else {   //启动扫描
                runDiscovery(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runDiscovery(Context context) {
        Log.e(TAG, "startDiscover") ;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);


        // Set network infos
        NetInfo info = new NetInfo(context);
        long ip = NetInfo.getUnsignedLongFromIp(info.ip);  //ip Address
        long ip_start = 0;
        long ip_end   = 0;

        // A custom range uses the stored ip_start and ip_end strings as they are. Otherwise the
        // range comes from the CIDR and is written back to those keys.
        if (sp.getBoolean("ip_custom", false)) {
            ip_start = NetInfo.getUnsignedLongFromIp(sp.getString("ip_start", "0.0.0.0"));
            ip_end   = NetInfo.getUnsignedLongFromIp(sp.getString("ip_end",   "0.0.0.0"));
        } else {
            int cidr;
            if (sp.getBoolean("cidr_custom",false)) {
                // The custom CIDR string, default "24", also overwrites info.cidr. A non-numeric
                // string throws NumberFormatException.
                info.cidr = Integer.parseInt(sp.getString("cidr", "24"));
                cidr = info.cidr;
            } else {
                cidr = info.cidr;
            }
            int shift = 32 - cidr;

            if (cidr < 31) {
                ip_start = (ip >> shift << shift) + 1;
                ip_end = ((1 << shift) - 1 | ip_start) - 1;
            } else {
                // For /31 both addresses are scanned, and for /32 (shift 0) start and end both
                // equal the device IP.
                ip_start = (ip >> shift << shift);
                ip_end = (1 << shift) - 1 | ip_start;
            }
            SharedPreferences.Editor spe = sp.edit();
            spe.putString("ip_start", NetInfo.getIpFromLongUnsigned(ip_start));
            spe.putString("ip_end", NetInfo.getIpFromLongUnsigned(ip_end));
            spe.commit();
        }
        // Overrides the discovery task so each progress update forwards the task's host list to
        // the listener; the Object result is cast to Void and passed to the superclass.
        DefaultDiscovery newTask = new DefaultDiscovery(context) {
            @Override
            protected void onPostExecute(Object result) {
                onPostExecuteVoid((Void) result);
            }

            @Override
            public void onProgressUpdate(HostBean... values) {
                super.onProgressUpdate(values);
                if (NetworkDiscoverUtil.this.listener != null) {
                    NetworkDiscoverUtil.this.listener.onHostsFound(hostBeanList);
                }
            }

            protected void onPostExecuteVoid(Void v) {
                super.onPostExecute(v);
            }
        };
        //setNetwork(本机IP , 开始IP , 结束IP）
        newTask.setNetwork(ip, ip_start, ip_end);
        newTask.execute();
    }

    /**
     * Runs off the UI thread. It copies the services and saves databases from raw resources and
     * records this device's MAC as row _id 0 in the saves "nic" table. onPostExecute then stores
     * the version and starts discovery.
     */
    class NicRecordTask extends AsyncTask<Void, Void, Void> {
        private final Context context;
        /** Set when a database could not be copied, so the copy is tried again next time. */
        private boolean copyFailed;
        public NicRecordTask(Context context) {
            this.context = context;
        }
        @Override
        protected Void doInBackground(Void... input) {
            try {
                // Copy services and saves databases to device
                Db db = new Db(context.getApplicationContext());
                db.copyDbToDevice(R.raw.b, "services.db");
                db.copyDbToDevice(R.raw.a, "saves.db");
                // Set new mac address
                NetInfo info = new NetInfo(context.getApplicationContext());

                ContentValues cv = new ContentValues();
                cv.put("_id", 0);

                if (info.macAddress == null) {
                    info.macAddress = "00:00:00:00:00:00";
                }
                // Colons are stripped and letters uppercased, e.g. "aa:bb:cc:dd:ee:ff" becomes
                // "AABBCCDDEEFF". A null MAC is replaced first so the calls below have a string to
                // work on.
                cv.put("mac", info.macAddress.replace(":", "").toUpperCase());
                cv.put("name", context.getString(R.string.cj));

                SQLiteDatabase savesDb = Db.openDb("saves.db");
                savesDb.insert("nic", null, cv);
                savesDb.close();

            } catch (NullPointerException e) {
                // Errors are logged and swallowed, so onPostExecute still starts discovery.
                Log.e(TAG, String.valueOf(e.getMessage()));
            } catch (IOException e) {
                // The version is then not recorded, so the next start copies again.
                copyFailed = true;
                if (e.getMessage() != null)
                    Log.e(TAG, e.getMessage());
                else
                    Log.e(TAG, "Unknown IOException");
                e.printStackTrace();
            }
            return null;
        }
        // Save services database version
        protected void onPostExecute(Void result) {
            try {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

                SharedPreferences.Editor spe = sp.edit();
                // The version is stored only when no IOException occurred; a NullPointerException
                // in the copy still counts as success.
                if (!copyFailed) spe.putInt("resetservicesdb",
                        (context.getPackageManager().getPackageInfo(
                                "com.fensaro.speedtest.wifianalytics", 0).versionCode));
                spe.commit();
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, e.getMessage());
            } finally {     //有数据库了下一步开始start
                // Discovery runs even if the version lookup fails.
                runDiscovery(context);
            }
        }
    }
}
