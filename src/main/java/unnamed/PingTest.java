/*
 * Worker thread whose run() opens and closes count TCP connections in turn, timing each connect
 * and updating currentPing after every success. Failed attempts are dropped rather than counted as
 * zero. The average of the rest is stored before finished is set, and callers read the volatile
 * fields across threads through the getters.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Measures the round trip to a speed-test server as the time a TCP connect takes, count times.
 * The host may carry its port ("host:port"); without one the servers' port 8080 is used.
 */
public class PingTest extends Thread {
    private final String host;
    private final int port;
    private final int count;
    private volatile double currentPing = 0;
    private volatile double resultPing = 0;
    private volatile boolean finished = false;

    public PingTest(String host, int count) {
        int colon = host.lastIndexOf(':');
        // colon > 0, so a leading ':' is not treated as a split; "srv:8080" gives host "srv" and
        // port 8080. A port that is not a number makes the constructor throw
        // NumberFormatException.
        if (colon > 0) {
            this.host = host.substring(0, colon);
            this.port = Integer.parseInt(host.substring(colon + 1));
        } else {
            this.host = host;
            this.port = 8080;
        }
        this.count = count;
    }

    @Override
    public void run() {
        double total = 0;
        int measured = 0;
        for (int i = 0; i < count; i++) {
            try (Socket socket = new Socket()) {
                // The timed span also covers building the InetSocketAddress below, which resolves
                // the host name.
                long start = System.nanoTime();
                // 5 s connect timeout; a timeout throws and that round is dropped.
                socket.connect(new InetSocketAddress(host, port), 5000);
                // Nanoseconds to milliseconds: 23,400,000 ns gives 23.4 ms.
                currentPing = (System.nanoTime() - start) / 1000000.0d;
                total += currentPing;
                measured++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only successful rounds are averaged: rounds of 20 ms, a failure and 30 ms give 25 ms,
        // not 16.7.
        if (measured > 0) {
            resultPing = total / measured;
        }
        finished = true;
    }

    /** The last round trip in ms. */
    public double getCurrentPing() {
        return currentPing;
    }

    /** The average round trip in ms, 0 when none succeeded. */
    public double getResultPing() {
        return resultPing;
    }

    public boolean isFinished() {
        return finished;
    }
}
