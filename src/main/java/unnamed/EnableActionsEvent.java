package unnamed;

/**
 * Bus event: the wifi tab's actions (boost, change wifi, devices) are enabled again.
 */
public class EnableActionsEvent {
}
