package unnamed;

/**
 * Bus event: the wifi signal is back to normal, so the wifi views show again.
 */
public class SignalNormalEvent {
}
