/*
 * Uploads a fixed 153600-byte buffer (150 × 1024) in repeated POST requests to one URL for about
 * ten seconds, adding each finished request to SpeedTester's shared counter. Requests run one
 * after another on the calling thread. A failure skips the count, but the loop keeps going until
 * the time is up.
 */
package unnamed;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class UploadWorker extends Thread {
    URL url;

    public UploadWorker(URL url) {
        this.url = url;
    }

    @Override
    public void run() {
        // Allocated once and reused for every request.
        byte[] tempSendData = new byte[153600];
        long upload_begin_time = System.currentTimeMillis();
        while (true) {
            try {
                HttpURLConnection urlConnection = (HttpURLConnection) this.url.openConnection();
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Connection", "Keep-Alive");
                DataOutputStream dos = new DataOutputStream(urlConnection.getOutputStream());
                dos.write(tempSendData, 0, tempSendData.length);
                dos.flush();
                // Reading the response code waits for the server's reply, so a request counts only
                // after it has fully gone through.
                urlConnection.getResponseCode();
                // Each completed request adds 150 to the shared static counter, so four workers
                // add 600 per round. The lock keeps concurrent additions from being lost.
                synchronized (SpeedTester.class) {
                    SpeedTester.totalKb = (int) (((double) SpeedTester.totalKb) + (((double) tempSendData.length) / 1024.0d));
                }
                dos.close();
                urlConnection.disconnect();
                // The clock is checked only after a request, so a worker stops after the first
                // request ending at or past 10 s and can overrun by one request's duration.
                if ((((double) (System.currentTimeMillis() - upload_begin_time)) / 1000.0d) >= 10) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failed requests check the clock too, so an unreachable server still ends the
                // loop after 10 s, with retries following each other without pause until then.
                if ((((double) (System.currentTimeMillis() - upload_begin_time)) / 1000.0d) >= 10) {
                    return;
                }
            }
        }
    }
}
