package unnamed;

import android.app.Application;

/**
 * Stands for the ad SDK's application base class: a plain Application.
 */
public class BaseApplication extends Application {
}
