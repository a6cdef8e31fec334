package unnamed;

import android.content.Context;

/**
 * Stands for the ad SDK's configuration handler: holds nothing, as there is no ad service.
 */
public class ConfigHandler {

    public ConfigHandler(Context context) {
    }
}
