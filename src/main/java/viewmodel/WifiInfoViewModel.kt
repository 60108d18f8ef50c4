package viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.AndroidViewModel
import network.PingUtil

/**
 * The network check screen's measurements. Every call blocks, so callers run them off the main
 * thread.
 */
class WifiInfoViewModel(application: Application) : AndroidViewModel(application) {

    class NetworkType(val title: String, val color: String)

    class LatencyInfo(val latency: String, val packetLoss: String)

    /**
     * The transport of the active network; color is a Color.parseColor string.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(): NetworkType {
        val manager = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        if (info == null || !info.isConnected) {
            return NetworkType("No network", "#FF4D4F")
        }
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType("Wi-Fi", "#2BC46B")
            ConnectivityManager.TYPE_MOBILE -> NetworkType("Mobile data", "#2BC46B")
            ConnectivityManager.TYPE_ETHERNET -> NetworkType("Ethernet", "#2BC46B")
            ConnectivityManager.TYPE_VPN -> NetworkType("VPN", "#2BC46B")
            else -> NetworkType("Other", "#FFB020")
        }
    }

    /**
     * Pings LATENCY_HOST LATENCY_PROBES times: latency is the mean of the answered probes, packet
     * loss the share of probes that got no answer within PING_TIMEOUT_MS.
     */
    fun getLatencyInfo(): LatencyInfo {
        val answered = (1..LATENCY_PROBES).map { getPing(LATENCY_HOST) }.filter { it > 0f && it < PING_TIMEOUT_MS }
        val loss = (LATENCY_PROBES - answered.size) * 100 / LATENCY_PROBES
        val latency = if (answered.isEmpty()) "--" else "${answered.average().toInt()}ms"
        return LatencyInfo(latency, "$loss%")
    }

    /**
     * Round-trip time to host in ms.
     */
    fun getPing(host: String): Float = PingUtil.ping(host)

    companion object {
        private const val LATENCY_HOST = "www.google.com"
        private const val LATENCY_PROBES = 4
        private const val PING_TIMEOUT_MS = 3000f
    }
}
