package state

fun vpnStateName(state: Int): String {
    return when (state) {
        0 -> "not connected"
        1 -> "connected"
        2 -> "connecting"
        3 -> "disconnecting"
        4 -> "connect failed"
        else -> "unknown($state)"
    }
}
