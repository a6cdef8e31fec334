/*
 * Measures upload throughput. run posts data from four parallel UploadWorker tasks for about ten
 * seconds while they add to the shared static totalKb counter, then stores the rate in speedMbps
 * and sets finished. Other threads can poll getDownloadSpeed for a live rate during the run, and
 * getMeasuredSpeed once isFinished returns true. Because totalKb is static, every SpeedTester
 * shares, and each run resets, one counter.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeedTester extends Thread {
    static int totalKb = 0;
    double durationSeconds = 0.0d;
    double elapsedSeconds = 0.0d;
    // Polled from other threads while this one writes them.
    volatile boolean finished = false;
    volatile double speedMbps = 0.0d;
    long startTimeMillis;
    public String url = "";

    public SpeedTester(String url) {
        this.url = url;
    }

    /**
     * BigDecimal rejects NaN and infinities, so those round to 0.0; e.g. a read with 0 counted at
     * 0 elapsed ms gives 0/0 = NaN and returns 0.0.
     */
    private double roundTo(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }
        try {
            return new BigDecimal(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            return 0.0d;
        }
    }

    public boolean isFinished() {
        return this.finished;
    }

    public double getDownloadSpeed() {
        double speed = 0.0d;
        try {
            new BigDecimal(totalKb);
        } catch (Exception e) {
            return speed;
        }
        if (totalKb >= 0) {
            // Counts of 1024-byte units are divided by 1000 and multiplied by 8 to get megabits:
            // 6000 units after 10 s gives 48 / 10 = 4.8.
            this.elapsedSeconds = ((double) (System.currentTimeMillis() - this.startTimeMillis)) / 1000.0d;
            double megabits = (((double) totalKb) / 1000.0d) * 8.0d;
            speed = roundTo(megabits / this.elapsedSeconds, 2);
        }
        return speed;
    }

    public double getMeasuredSpeed() {
        return roundTo(this.speedMbps, 2);
    }

    @Override
    public void run() {
        try {
            URL uploadUrl = new URL(this.url);
            // Reset before the workers start, so the count covers only this run.
            totalKb = 0;
            this.startTimeMillis = System.currentTimeMillis();
            ExecutorService executor = Executors.newFixedThreadPool(4);
            for (int i = 0; i < 4; i++) {
                // Each worker, though a Thread, runs as a plain Runnable on a pool thread; its own
                // thread is never started.
                executor.execute(new UploadWorker(uploadUrl));
            }
            executor.shutdown();
            while (!executor.isTerminated()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // Cancelled: the workers are interrupted and the wait ends.
                    executor.shutdownNow();
                    break;
                }
            }
            // Taken after every worker ends, so the time includes each worker's last request past
            // the ten-second mark.
            this.durationSeconds = ((double) (System.currentTimeMillis() - this.startTimeMillis)) / 1000.0d;
            double megabits = (((double) totalKb) / 1000.0d) * 8.0d;
            this.speedMbps = megabits / this.durationSeconds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even when the run fails early, in which case speedMbps stays 0.
        this.finished = true;
    }
}
