package e6

import android.app.Application
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.common.bean.CfdBean
import com.soldemex.tools.hots.ext.getKv
import device.DeviceInfo
import http.HttpUtil
import reflectutil.SystemHelper

/**
 * Remote config, ad switches, backend URLs and report sinks in one place. Callers reach it as
 * `AdConfigHolder`, `AdConfigHolder.instance`, `AdConfigHolder.config` or `AdConfigHolder.analytics`.
 */
object AdConfigHolder {

    /** Path of the backend's report sink, below the base URL. */
    const val REPORT_PATH = "ogt/vReport"

    val instance: AdConfigHolder get() = this

    /** The application context, set once by StarApp. */
    lateinit var context: Application

    /** The switches from the last server reply; null until a reply carried them. */
    var cfdBean: CfdBean? = null

    val hmdList: MutableList<String> = mutableListOf()

    /** The last location lookup (dcountry, dcity, dip); the location screen reads it. */
    var locationData: Map<*, *>? = null

    val config: AdConfigHolder get() = this

    val analytics: AdConfigHolder get() = this

    val hot: Boolean get() = isEnabled("hot")

    val mci: Boolean get() = isEnabled("mci")

    val hn: Boolean get() = isEnabled("hn")

    /** The location map as the location screen reads it: the same field as [locationData]. */
    val value: Map<*, *>? get() = locationData

    /** Sent as "adst" with the device info: whether the user came from an ad source. */
    val adStatus: Boolean get() = getKv().getBoolean("USER_IN_SOURCE", false)

    /**
     * The switch named [key]: the CfdBean field of that name from the last reply, the bean's
     * defaults before one. An unknown key is off.
     */
    fun isEnabled(key: String): Boolean = try {
        CfdBean::class.java.getDeclaredField(key).run {
            isAccessible = true
            getBoolean(cfdBean ?: CfdBean())
        }
    } catch (e: Exception) {
        false
    }

    fun isSourceEnabled(key: String): Boolean = isEnabled(key)

    fun getBLContains(key: String): Boolean = isEnabled(key)

    /** The backend base URL (string resource base_url) followed by [path]. */
    fun buildUrl(path: String): String = context.getString(R.string.base_url) + path

    /** Fetches [path] from the backend and returns the reply body still encoded. */
    fun readValue(path: String): String = HttpUtil.request(buildUrl(path), null)

    fun report(pairs: Array<Any?>) = SystemHelper.sendReport(DeviceInfo.androidId, *pairs)

    fun logEvent(vararg pairs: Any?) = SystemHelper.sendReport(DeviceInfo.androidId, *pairs)

    /** Posts the device info JSON to the report sink; called off the main thread. */
    fun reportDevice(info: DeviceInfo) {
        HttpUtil.request(buildUrl(REPORT_PATH), info.buildDeviceInfo().toString())
    }
}
