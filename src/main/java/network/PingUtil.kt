package network

import java.net.InetAddress

object PingUtil {

    private const val TIMEOUT_MS = 3000

    /** The value of a host that does not answer, so it sorts after every live one. */
    private const val FAILED_MS = 9999f

    /**
     * Round-trip time to [host] in whole milliseconds (at least 1), measured by
     * InetAddress.isReachable (ICMP echo, or a TCP connect to the echo port where ICMP is not
     * allowed). A name that does not resolve or a host that does not answer gives [FAILED_MS].
     */
    fun ping(host: String): Float = try {
        val address = InetAddress.getByName(host)
        val start = System.nanoTime()
        if (address.isReachable(TIMEOUT_MS)) {
            ((System.nanoTime() - start) / 1_000_000).coerceAtLeast(1).toFloat()
        } else {
            FAILED_MS
        }
    } catch (e: Exception) {
        FAILED_MS
    }
}
