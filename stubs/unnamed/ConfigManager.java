package unnamed;

/**
 * Stands for the ad SDK's configuration step: there is no ad service to configure.
 */
public class ConfigManager {

    public static void apply(Object config, ConfigHandler handler) {
    }
}
