/*
 * One-shot worker thread. run() downloads the configuration page and reads the client's lat and
 * lon from its client tag. It then downloads the server list and turns each server tag into an
 * index-keyed URL and info list. Parsing uses regular expressions over the raw text, and attribute
 * values have five entities undone. The fields are assigned only after both pages have parsed, and
 * finished is set last; because finished is volatile, a caller that sees it true also sees the
 * maps and coordinates.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches the client's position and the list of speed-test servers. The service is the public
 * speedtest.net one; the system property "speedtest.server" (a base address) points it elsewhere.
 * On failure isFinished() stays false, so SpeedTestActivity's own wait runs out and shows the
 * connection error.
 */
public class SpeedTestThread extends Thread {
    private static final String DEFAULT_SERVER = "https://www.speedtest.net";
    /**
     * \s after the name keeps longer tag names from matching and requires the tag to have at least
     * one attribute.
     */
    private static final Pattern TAG_CLIENT = Pattern.compile("<client\\s[^>]*>");
    private static final Pattern TAG_SERVER = Pattern.compile("<server\\s[^>]*>");
    /**
     * Matches name="value" pairs; a value cannot hold a double quote, and single-quoted attributes
     * are not matched.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private HashMap<Integer, String> serverUrls;
    private HashMap<Integer, List<String>> serverInfo;
    private double selfLatitude;
    private double selfLongitude;
    private volatile boolean finished = false;

    @Override
    public void run() {
        try {
            // The base has no trailing slash, since each path below is appended starting with "/".
            String base = System.getProperty("speedtest.server", DEFAULT_SERVER);
            Matcher client = TAG_CLIENT.matcher(fetch(base + "/speedtest-config.php"));
            // find() is not checked: with no client tag, group() throws IllegalStateException, and
            // the catch turns that into a failed run.
            client.find();
            HashMap<String, String> self = attributes(client.group());
            // A missing lat or lon means parseDouble(null), a NullPointerException, which also
            // ends in the catch.
            double lat = Double.parseDouble(self.get("lat"));
            double lon = Double.parseDouble(self.get("lon"));

            HashMap<Integer, String> urls = new HashMap<>();
            HashMap<Integer, List<String>> infos = new HashMap<>();
            Matcher server = TAG_SERVER.matcher(fetch(base + "/speedtest-servers-static.php"));
            // index counts tags in page order from 0, so both maps have the keys 0 to n-1 with no
            // gaps.
            for (int index = 0; server.find(); index++) {
                HashMap<String, String> attrs = attributes(server.group());
                List<String> info = new ArrayList<>();
                // 0 lat, 1 lon, 2 name, 3 country, 4 sponsor, 5 id, 6 host
                info.add(attrs.get("lat"));
                info.add(attrs.get("lon"));
                info.add(attrs.get("name"));
                info.add(attrs.get("country"));
                info.add(attrs.get("sponsor"));
                info.add(attrs.get("id"));
                info.add(attrs.get("host"));
                // A missing attribute is stored as null, in the list or as the URL; no server is
                // skipped.
                urls.put(index, attrs.get("url"));
                infos.put(index, info);
            }
            // Reached only after both fetches and all parsing have succeeded, so a failed run
            // leaves every getter at null or 0.0.
            selfLatitude = lat;
            selfLongitude = lon;
            serverUrls = urls;
            serverInfo = infos;
            // Written after the fields, so this volatile write publishes them to any thread that
            // then reads isFinished as true.
            finished = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static HashMap<String, String> attributes(String tag) {
        HashMap<String, String> map = new HashMap<>();
        Matcher m = ATTRIBUTE.matcher(tag);
        while (m.find()) {
            // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and is not turned further into
            // "<".
            map.put(m.group(1), m.group(2).replace("&quot;", "\"").replace("&apos;", "'")
                    .replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        }
        return map;
    }

    private static String fetch(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // 15 s each for the connect and for every read, so a stalled server ends the run instead
        // of hanging it.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are collected whole and decoded once as UTF-8, so a multi-byte character
            // split across reads stays intact.
            return out.toString("UTF-8");
        } finally {
            // try-with-resources closes the stream first; disconnect then runs on success and on
            // failure.
            connection.disconnect();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /** Index -> upload address of the server. */
    public HashMap<Integer, String> getServerUrls() {
        // null until isFinished is true.
        return serverUrls;
    }

    /** Index -> lat, lon, name, country, sponsor, id, host (with its port). */
    public HashMap<Integer, List<String>> getServerInfo() {
        // The keys match those of getServerUrls; both maps are null until a run succeeds.
        return serverInfo;
    }

    public double getSelfLatitude() {
        // 0.0 until isFinished is true, and likewise the longitude.
        return selfLatitude;
    }

    public double getSelfLongitude() {
        return selfLongitude;
    }
}
