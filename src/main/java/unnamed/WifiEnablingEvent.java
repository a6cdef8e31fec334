package unnamed;

/**
 * Bus event: wifi is being switched on, so the shown network name is reset.
 */
public class WifiEnablingEvent {
}
