package unnamed;

import android.app.Application;

/**
 * Stands for the ad SDK's start: there is no ad service to start.
 */
public class AppSetup {

    public static void init(Application app, boolean enabled) {
    }
}
