// Stand-in for the Wi-Fi module vendor's smartlink library (com.hiflying.smartlink), which no registry
// serves: hands the Wi-Fi name and password to a gateway on the local network over UDP.
//
// Where to: the gateway's address and port come from a setting, never from the code: the static
// fields host / port, else the system properties "smartlink.host" / "smartlink.port" (port 48899 by
// default). With no host set nothing is sent and the run times out.
// Protocol (UTF-8 text datagrams): every 500 ms until answered or timed out the linker sends
//   "smartlink\nssid=<ssid>\npassword=<password>\n"
// to host:port. A gateway answers to the sender's address and port with lines "key=value", among them
// "mac=<its MAC>" and, optionally, "ip=<its address>" (else the datagram's source address is taken).
// The first answer with a mac ends the run: onLinked(module), then onCompleted(). No answer within the
// time-out period: onTimeOut(). Listener calls come on the main thread.
package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public class MulticastSmartLinker {
    public static volatile String host;
    public static volatile Integer port;
    private static final MulticastSmartLinker INSTANCE = new MulticastSmartLinker();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnSmartLinkListener listener;
    private int timeoutPeriod = 60000;
    private volatile Thread worker;

    public static MulticastSmartLinker getInstance() {
        return INSTANCE;
    }

    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    public void setTimeoutPeriod(int ms) {
        timeoutPeriod = ms;
    }

    /** Starts a link run, ending any run still going. */
    public void start(Context context, final String password, final String ssid) {
        stop();
        final String target = host != null ? host : System.getProperty("smartlink.host");
        final int targetPort = port != null ? port : Integer.getInteger("smartlink.port", 48899);
        final OnSmartLinkListener l = listener;
        final long deadline = System.currentTimeMillis() + timeoutPeriod;
        final byte[] request = ("smartlink\nssid=" + ssid + "\npassword=" + password + "\n").getBytes(StandardCharsets.UTF_8);
        Thread t = new Thread(() -> {
            SmartLinkedModule module = null;
            try (DatagramSocket socket = new DatagramSocket()) {
                InetAddress address = target == null ? null : InetAddress.getByName(target);
                byte[] buf = new byte[512];
                while (module == null && worker == Thread.currentThread() && System.currentTimeMillis() < deadline) {
                    if (address != null) socket.send(new DatagramPacket(request, request.length, address, targetPort));
                    socket.setSoTimeout(500);
                    try {
                        DatagramPacket answer = new DatagramPacket(buf, buf.length);
                        socket.receive(answer);
                        module = parse(new String(buf, 0, answer.getLength(), StandardCharsets.UTF_8),
                                answer.getAddress().getHostAddress());
                    } catch (SocketTimeoutException ignored) {
                        // no answer yet: send again
                    }
                }
            } catch (Exception e) {
                android.util.Log.w("MulticastSmartLinker", "link run failed", e);
            }
            if (worker != Thread.currentThread()) return;
            worker = null;
            final SmartLinkedModule linked = module;
            main.post(() -> {
                if (l == null) return;
                if (linked != null) {
                    l.onLinked(linked);
                    l.onCompleted();
                } else {
                    l.onTimeOut();
                }
            });
        }, "smartlink");
        worker = t;
        t.start();
    }

    /** Ends the current run without a listener call. */
    public void stop() {
        Thread t = worker;
        worker = null;
        if (t != null) t.interrupt();
    }

    private static SmartLinkedModule parse(String text, String source) {
        String mac = null;
        String ip = source;
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.startsWith("mac=")) mac = line.substring(4);
            else if (line.startsWith("ip=")) ip = line.substring(3);
        }
        return mac == null || mac.isEmpty() ? null : new SmartLinkedModule(mac, ip);
    }
}
