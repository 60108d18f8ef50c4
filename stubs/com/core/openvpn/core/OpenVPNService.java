// Stand-in for ics-openvpn's de.blinkt.openvpn.core.OpenVPNService (the tunnel, a device that is
// not rebuilt here). It opens a TCP connection to the profile's remote host and port on a
// background thread and reports LEVEL_START, connecting, then LEVEL_CONNECTED when the socket
// connects or a failure level when it does not. While connected it sends OpenVPN's keepalive
// ping and reports the socket's byte totals every 2 s. stopVPN closes the socket; the end of the
// connection is reported as "NOPROCESS" with LEVEL_NOTCONNECTED.
package com.core.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;

import com.core.openvpn.VpnProfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "com.core.openvpn.START_SERVICE";

    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int BYTECOUNT_INTERVAL_MS = 2000;
    /** OpenVPN's keepalive ping payload. */
    private static final byte[] PING_STRING = {
            0x2a, 0x18, 0x7b, (byte) 0xf3, 0x64, 0x1e, (byte) 0xb4, (byte) 0xcb,
            0x07, (byte) 0xed, 0x2d, 0x0a, (byte) 0x98, 0x1f, (byte) 0xc7, 0x48
    };

    private final IOpenVPNServiceInternal.Stub mBinder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return OpenVPNService.this.stopVPN(replaceConnection);
        }
    };

    private Connection mConnection;

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) return mBinder;
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = VPNLaunchHelper.takeStartProfile();
        if (profile != null) startConnection(profile);
        return START_NOT_STICKY;
    }

    private synchronized void startConnection(VpnProfile profile) {
        if (mConnection != null) mConnection.stopAndWait();
        mConnection = new Connection(profile);
        mConnection.thread.start();
    }

    public synchronized boolean stopVPN(boolean replaceConnection) {
        Connection connection = mConnection;
        mConnection = null;
        if (connection == null) {
            VpnStatus.updateStateString("NOPROCESS", "No process running.", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            return false;
        }
        connection.stopAndWait();
        return true;
    }

    @Override
    public synchronized void onDestroy() {
        if (mConnection != null) mConnection.stopAndWait();
        mConnection = null;
        super.onDestroy();
    }

    private static final class Connection implements Runnable {
        final Thread thread = new Thread(this, "OpenVPNStandIn");
        private final String host;
        private final String port;
        private final boolean udp;
        private final Socket socket = new Socket();
        private volatile boolean stopped = false;
        private volatile long bytesIn = 0;
        private long bytesOut = 0;

        Connection(VpnProfile profile) {
            host = profile.mServerName;
            port = profile.mServerPort;
            udp = profile.mUseUdp;
        }

        void stopAndWait() {
            stopped = true;
            close();
            thread.interrupt();
            try {
                thread.join(2000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }

        private void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            VpnStatus.updateStateString("VPN_GENERATE_CONFIG", "", 0, ConnectionStatus.LEVEL_START);
            try {
                VpnStatus.updateStateString("TCP_CONNECT", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                VpnStatus.logInfo("Connecting to " + host + ":" + port + (udp ? " (udp)" : " (tcp)"));
                socket.connect(new InetSocketAddress(host, Integer.parseInt(port)), CONNECT_TIMEOUT_MS);
            } catch (IOException | RuntimeException e) {
                if (!stopped) {
                    VpnStatus.logInfo("Connection to " + host + ":" + port + " failed: " + e.getMessage());
                    VpnStatus.updateStateString("EXITING", "connection failed: " + e.getMessage(), 0, ConnectionStatus.UNKNOWN_LEVEL);
                }
                finish();
                return;
            }
            if (!stopped) {
                VpnStatus.updateStateString("CONNECTED", "SUCCESS," + host, 0, ConnectionStatus.LEVEL_CONNECTED);
                VpnStatus.updateByteCount(0, 0);
                Thread reader = new Thread(this::readLoop, "OpenVPNStandInReader");
                reader.start();
                try {
                    OutputStream out = socket.getOutputStream();
                    while (!stopped && !socket.isClosed()) {
                        // A TCP OpenVPN packet is its length in two bytes, then the packet.
                        out.write(new byte[]{0, (byte) PING_STRING.length});
                        out.write(PING_STRING);
                        out.flush();
                        bytesOut += 2 + PING_STRING.length;
                        VpnStatus.updateByteCount(bytesIn, bytesOut);
                        Thread.sleep(BYTECOUNT_INTERVAL_MS);
                    }
                } catch (IOException | InterruptedException e) {
                    if (!stopped) VpnStatus.logInfo("Connection lost: " + e.getMessage());
                }
            }
            finish();
        }

        private void readLoop() {
            byte[] buf = new byte[4096];
            try {
                InputStream in = socket.getInputStream();
                int n;
                while ((n = in.read(buf)) != -1) {
                    bytesIn += n;
                }
            } catch (IOException ignored) {
            }
            // The peer closed the connection: end the sending loop too.
            if (!stopped) {
                VpnStatus.logInfo("Connection closed by " + host);
                close();
                thread.interrupt();
            }
        }

        private void finish() {
            close();
            VpnStatus.updateStateString("NOPROCESS", "No process running.", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
    }
}
