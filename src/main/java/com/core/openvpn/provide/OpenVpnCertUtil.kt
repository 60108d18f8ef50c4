/*
 * Parses OpenVPN config text into VpnProfile objects on the IO dispatcher and keeps them, with a
 * few related values, in process-wide mutable state. parseCert1 and parseCert2 run the same steps
 * and differ only in which slot they write. OpenVpnImpl.connect reads profile1 first and falls
 * back to profile2. A parse failure is only printed, so the slot keeps whatever it held before.
 */
package com.core.openvpn.provide

import com.core.openvpn.VpnProfile
import com.core.openvpn.core.ConfigParser
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * open vpn có 2 lần parsing khác nhau, mỗi lần lưu vào một profile riêng
 * */
object OpenVpnCertUtil {

    var certText = ""
    var certLoaded = false

    /** The device id, kept for the connect step. */
    var androidId = ""

    /**
     * Read by OpenVpnImpl.connect, which uses profile2 only while profile1 is null.
     */
    var profile1: VpnProfile? = null
    var profile2: VpnProfile? = null

    suspend fun parseCert1(cert: String) {
        // withContext moves the blocking reader and parser work off the caller's dispatcher.
        withContext<Unit>(Dispatchers.IO) {
            val openVPNConfigParser1 = ConfigParser()
            val inputStream = cert.byteInputStream()
            val inputStreamReader = InputStreamReader(inputStream)
            try {
                inputStreamReader.use { isr ->
                    openVPNConfigParser1.parseConfig(isr)
                    // Assigned only when both parsing and conversion succeed; on IOException or
                    // ConfigParseError the earlier profile1 stays.
                    profile1 = openVPNConfigParser1.convertProfile()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ConfigParser.ConfigParseError) {
                e.printStackTrace()
            }
        }
    }

    suspend fun parseCert2(cert: String) {
        withContext<Unit>(Dispatchers.IO) {
            val openVPNConfigParser1 = ConfigParser()
            val inputStream = cert.byteInputStream()
            val inputStreamReader = InputStreamReader(inputStream)
            try {
                inputStreamReader.use { isr ->
                    openVPNConfigParser1.parseConfig(isr)
                    // Same as parseCert1, but the result lands in profile2.
                    profile2 = openVPNConfigParser1.convertProfile()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ConfigParser.ConfigParseError) {
                e.printStackTrace()
            }
        }
    }

}
