package info.lamatricexiste.network;

import android.content.Context;
import android.os.AsyncTask;

import info.lamatricexiste.network.Network.HostBean;
import info.lamatricexiste.network.Network.NetInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stands for the network-discovery library's host scan: probes each address of the range it is
 * given (ping, then a TCP connect to a few common ports) on a small thread pool, publishes each
 * live host, and takes MAC addresses from the ARP table. The result type is Object so a subclass
 * can override onPostExecute(Object).
 */
public class DefaultDiscovery extends AsyncTask<Void, HostBean, Object> {

    private static final int TIMEOUT = 400;
    private static final int[] PORTS = {80, 443, 22, 445};

    protected final Context context;
    protected long ip;
    protected long start;
    protected long end;
    public List<HostBean> hostBeanList = new ArrayList<>();

    public DefaultDiscovery(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetwork(long ip, long start, long end) {
        this.ip = ip;
        this.start = start;
        this.end = end;
    }

    @Override
    protected Object doInBackground(Void... params) {
        ExecutorService pool = Executors.newFixedThreadPool(10);
        for (long i = start; i <= end && !isCancelled(); i++) {
            final String addr = NetInfo.getIpFromLongUnsigned(i);
            pool.execute(() -> {
                if (!isCancelled() && isAlive(addr)) {
                    HostBean host = new HostBean();
                    host.ipAddress = addr;
                    String mac = addr.equals(NetInfo.getIpFromLongUnsigned(ip))
                            ? new NetInfo(context).macAddress : readArpMac(addr);
                    if (mac != null) {
                        host.hardwareAddress = mac;
                    }
                    publishProgress(host);
                }
            });
        }
        pool.shutdown();
        try {
            pool.awaitTermination(1, TimeUnit.HOURS);
        } catch (InterruptedException e) {
            pool.shutdownNow();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(HostBean... hosts) {
        for (HostBean host : hosts) {
            hostBeanList.add(host);
        }
    }

    private static boolean isAlive(String addr) {
        try {
            if (InetAddress.getByName(addr).isReachable(TIMEOUT)) {
                return true;
            }
        } catch (Exception e) {
            // Fall through to the port probes.
        }
        for (int port : PORTS) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(addr, port), TIMEOUT);
                return true;
            } catch (Exception e) {
                // Closed or filtered: try the next port.
            }
        }
        return false;
    }

    // /proc/net/arp: "IP address  HW type  Flags  HW address  Mask  Device"
    private static String readArpMac(String addr) {
        try (BufferedReader in = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] f = line.trim().split("\\s+");
                if (f.length >= 4 && f[0].equals(addr) && !f[3].equals(Network.NOMAC)) {
                    return f[3];
                }
            }
        } catch (Exception e) {
            // No ARP table: no MAC.
        }
        return null;
    }
}
