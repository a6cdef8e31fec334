package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands for the public MAC-vendor service (api.macvendors.com) that MacVendorLookup asks: a tiny
 * HTTP server on 127.0.0.1 answering GET /<mac> with the vendor of the address prefix (OUI) from
 * its own small table, and 404 for an unknown prefix. Point the app at it with the system
 * property macvendor.url=http://127.0.0.1:<port>/
 * By hand: java -cp <classes dir> unnamed.MacVendorServer [port]
 */
public class MacVendorServer {

    private static final Map<String, String> VENDORS = new HashMap<>();

    static {
        VENDORS.put("00000C", "Cisco Systems, Inc");
        VENDORS.put("000393", "Apple, Inc.");
        VENDORS.put("000C29", "VMware, Inc.");
        VENDORS.put("001A11", "Google, Inc.");
        VENDORS.put("00155D", "Microsoft Corporation");
        VENDORS.put("005056", "VMware, Inc.");
        VENDORS.put("080027", "PCS Systemtechnik GmbH");
        VENDORS.put("B827EB", "Raspberry Pi Foundation");
        VENDORS.put("DCA632", "Raspberry Pi Trading Ltd");
    }

    private static HttpServer server;

    /** Starts the server on the given port (0: any free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // The MAC may come with ":" or "-" separators, in either case.
            String hex = exchange.getRequestURI().getPath().substring(1)
                    .replaceAll("[^0-9A-Fa-f]", "").toUpperCase();
            // Only the first six hex digits are matched, so a vendor registered on a longer block
            // is not told apart as the public service does. Fewer than six digits also gives 404.
            String vendor = hex.length() >= 6 ? VENDORS.get(hex.substring(0, 6)) : null;
            byte[] body = (vendor != null ? vendor : "Not Found").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(vendor != null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("MAC vendor server: http://127.0.0.1:" + port + "/");
    }
}
