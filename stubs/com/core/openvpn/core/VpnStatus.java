// Stand-in for ics-openvpn's de.blinkt.openvpn.core.VpnStatus: the engine's state and traffic
// broadcaster, with the listener method names this app calls. A new state listener is told the
// last state at once ("NOPROCESS" / LEVEL_NOTCONNECTED before anything has run).
package com.core.openvpn.core;

import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {

    public interface StateListener {
        void onConnectionStatus(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void onLogLine(String line);
    }

    public interface ByteCountListener {
        void onByteCountChanged(long in, long out, long diffIn, long diffOut);
    }

    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();

    private static String mLastState = "NOPROCESS";
    private static String mLastStateMsg = "";
    private static int mLastStateResId = 0;
    private static ConnectionStatus mLastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static long mLastIn = 0;
    private static long mLastOut = 0;

    public static synchronized void addStateListener(StateListener sl) {
        if (stateListeners.addIfAbsent(sl)) {
            sl.onConnectionStatus(mLastState, mLastStateMsg, mLastStateResId, mLastLevel, null);
        }
    }

    public static void removeStateListener(StateListener sl) {
        stateListeners.remove(sl);
    }

    public static void addByteCountListener(ByteCountListener bl) {
        byteCountListeners.addIfAbsent(bl);
    }

    public static void removeByteCountListener(ByteCountListener bl) {
        byteCountListeners.remove(bl);
    }

    public static synchronized void updateStateString(String state, String msg, int resid, ConnectionStatus level) {
        mLastState = state;
        mLastStateMsg = msg;
        mLastStateResId = resid;
        mLastLevel = level;
        for (StateListener sl : stateListeners) {
            sl.onConnectionStatus(state, msg, resid, level, null);
        }
    }

    public static void logInfo(String line) {
        for (StateListener sl : stateListeners) {
            sl.onLogLine(line);
        }
    }

    /** Totals since the connection began; each listener also gets the growth since the last report. */
    public static synchronized void updateByteCount(long in, long out) {
        long diffIn = Math.max(0, in - mLastIn);
        long diffOut = Math.max(0, out - mLastOut);
        mLastIn = in;
        mLastOut = out;
        for (ByteCountListener bl : byteCountListeners) {
            bl.onByteCountChanged(in, out, diffIn, diffOut);
        }
    }
}
