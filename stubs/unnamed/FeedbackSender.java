package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stands for the maker's feedback service, which is not here: it records what it is handed in
 * the log.
 */
public class FeedbackSender {

    public static void send(Context context, int rating, String text) {
        Log.i("FeedbackSender", "rating=" + rating + " text=" + text);
    }
}
