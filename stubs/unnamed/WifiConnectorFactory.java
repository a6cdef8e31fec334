package unnamed;

import android.content.Context;

/**
 * Stands for the wifi-connector library's factory: hands out a builder for joining a network.
 */
public class WifiConnectorFactory {

    public static WifiConnector.Builder withContext(Context context) {
        return new WifiConnector.Builder(context);
    }
}
