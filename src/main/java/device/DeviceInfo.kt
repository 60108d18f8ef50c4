/*
 * Reads device, locale, SIM and app-version values once, in declaration order, when the object is
 * first accessed. buildDeviceInfo then packs them into a Gson JsonObject, together with the
 * current time and the ad status from AdConfigHolder. Reads through the telephony service fall
 * back to an empty string and print the exception, and a missing package falls back to version
 * code 1, so those failures do not escape initialization.
 */
package device

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.soldemex.tools.hots.ext.app
import com.google.gson.JsonObject
import e6.AdConfigHolder
import java.net.NetworkInterface
import java.util.Collections

object DeviceInfo {
    val androidId: String = Settings.Secure.getString(
        app.contentResolver,
        Settings.Secure.ANDROID_ID
    )
    val packageName = app.packageName
    /**
     * Language comes from the app's own resources. The country at 26 comes from
     * Resources.getSystem(), so the two can reflect different configurations. On API 24 and later,
     * each takes the first locale of the list.
     */
    val language: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        app.resources.configuration.locales.get(0).language
    else
        app.resources.configuration.locale.language
    val countryCode: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Resources.getSystem().configuration.locales.get(0).country
    else
        Resources.getSystem().configuration.locale.country
    val simCountryIso: String = try {
        (app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
    val sdkVersion: Int = Build.VERSION.SDK_INT
    /**
     * Prefers the network operator and uses the SIM operator only when the network value is empty.
     * A failure in either the service lookup or the read yields "".
     */
    val simOperator: String = kotlin.runCatching {
        app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }.mapCatching {
        var simop: String = it.networkOperator
        if (simop.length == 0) {
            simop = it.simOperator
        }
        simop
    }.onFailure {
        it.printStackTrace()
    }.getOrDefault("")

    /**
     * Runs between simOperator and appVersionCode, as Kotlin initializes object members in
     * declaration order. It checks for an up interface named tun0 or ppp0 that has addresses, and
     * prints any exception instead of throwing.
     */
    init {
        runCatching {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            Collections.list(interfaces)
                .any { ni ->
                    ni.isUp && ni.interfaceAddresses.size != 0 && (ni.name == "tun0" || ni.name == "ppp0")
                }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * On API 28 and later, the long version code is narrowed with toInt(), keeping the low 32
     * bits, so 0x100000005 becomes 5.
     */
    val appVersionCode = try {
        run {
            app.packageManager.getPackageInfo(packageName, 0)
        }.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) this.longVersionCode.toInt() else this.versionCode
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        1
    }


    /**
     * Each call builds a new object. All fields except "time" and "adst" are fixed after first
     * access, and "adst" is read again from AdConfigHolder on every call.
     */
    fun buildDeviceInfo() = JsonObject().apply {
        addProperty("andId", androidId)
        addProperty("pkgName", packageName)
        addProperty("countryCode", countryCode)
        addProperty("language", language)
        addProperty("sop", simOperator)
        addProperty("sVer", sdkVersion)
        addProperty("scISO", simCountryIso)
        addProperty("appVer", appVersionCode)
        addProperty("time", System.currentTimeMillis())
        addProperty("adst", AdConfigHolder.config.adStatus)
    }

}
