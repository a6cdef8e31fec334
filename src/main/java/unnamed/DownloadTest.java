/*
 * Worker thread started once per test. run() downloads ever larger images in turn, counts every
 * byte against one start time and updates currentRate after each read. It stops at the time limit
 * or when the sizes run out, then stores resultRate and sets finished last. Other threads poll
 * getCurrentRate while it runs and read getResultRate once isFinished is true; the volatile fields
 * let those reads see the latest values.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Measures the download rate from a speed-test server: fetches its test images
 * (base + "random<size>x<size>.jpg") one after another, for at most 10 seconds. Rates are in Mbps.
 */
public class DownloadTest extends Thread {
    /**
     * Image edge lengths in pixels, one file per entry, smallest first; a slow link reaches the
     * limit before the larger ones.
     */
    private static final int[] SIZES = {350, 500, 750, 1000, 1500, 2000, 2500, 3000, 3500, 4000};
    private static final long TIME_LIMIT_MS = 10000;

    private final String baseAddress;
    private volatile double currentRate = 0;
    private volatile double resultRate = 0;
    private volatile boolean finished = false;

    public DownloadTest(String baseAddress) {
        this.baseAddress = baseAddress;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        long bytes = 0;
        // Each read of up to 16 KB updates currentRate, so the live value moves in steps no larger
        // than one buffer.
        byte[] buffer = new byte[16384];
        try {
            for (int size : SIZES) {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseAddress + "random" + size + "x" + size + ".jpg").openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try (InputStream in = connection.getInputStream()) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        bytes += n;
                        // The rate is taken over the whole elapsed time, not the last chunk, so it
                        // steadies as the test goes on.
                        currentRate = rate(bytes, start);
                        // Checked after each read, so the test can run past 10 s by one blocking
                        // read, at worst the 5 s read timeout.
                        if (System.currentTimeMillis() - start >= TIME_LIMIT_MS) {
                            break;
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                // The inner break only leaves the current file; this second check ends the loop
                // over sizes.
                if (System.currentTimeMillis() - start >= TIME_LIMIT_MS) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // What was received before a failure still counts.
        resultRate = rate(bytes, start);
        finished = true;
    }

    private static double rate(long bytes, long start) {
        // At least 1 ms, so a rate taken at once does not divide by zero.
        long elapsed = Math.max(1, System.currentTimeMillis() - start);
        // Bytes to megabits per second: 2,500,000 bytes in 2000 ms is 20,000,000 bits, or 20 Mb,
        // over 2 s, which gives 10.0 Mbps.
        return bytes * 8 / 1000000.0d / (elapsed / 1000.0d);
    }

    /** The rate so far in Mbps. */
    public double getCurrentRate() {
        return currentRate;
    }

    /** The rate of the whole test in Mbps. */
    public double getResultRate() {
        return resultRate;
    }

    public boolean isFinished() {
        return finished;
    }
}
