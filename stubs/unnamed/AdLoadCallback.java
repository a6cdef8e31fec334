package unnamed;

/**
 * Stands for the ad SDK's load callback. Callers override only the steps they need.
 */
public abstract class AdLoadCallback {

    public void onAdLoaded() {
    }

    public void onLoaded() {
    }

    public void onAdFinished() {
    }

    public void onAdFailed() {
    }
}
