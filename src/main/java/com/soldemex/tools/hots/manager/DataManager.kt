/*
 * Reads a stored value through AdConfigHolder and decodes it with StringCodec. It parses the
 * result as JSON into a map, which is kept on AdConfigHolder.instance.locationData. It then
 * records in kv under "A1" whether that map's "dcountry" field, uppercased, equals the R.string.cn
 * text.
 */
package com.soldemex.tools.hots.manager

import codec.StringCodec
import com.facebook.login.MapValues
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.ext.app
import com.soldemex.tools.hots.ext.kv
import com.google.gson.Gson
import e6.AdConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DataManager {
    suspend fun getLocationIp() {
        withContext(Dispatchers.IO) {
            // Stays false if reading, decoding or parsing throws, so "A1" is still written with
            // false on any failure.
            var isCn = false
            try {
                val json = StringCodec.decode(AdConfigHolder.instance.readValue("ogt/vLoc"), null)
                val map = Gson().fromJson<Map<*, *>>(
                    json,
                    Map::class.java
                )
                AdConfigHolder.instance.locationData = map
                if (map != null && MapValues.text("dcountry", map).uppercase() == app.getString(R.string.cn)) {
                    isCn = true
                }
            } catch (e: Exception) {
            }

            kv.putBoolean("A1", isCn)
        }
    }

}
