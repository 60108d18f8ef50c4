package com.facebook.login

object MapValues {

    /** The value of [key] in [map] as text; "" when the map or the key is missing. */
    @JvmStatic
    fun text(key: String, map: Map<*, *>?): String = map?.get(key)?.toString() ?: ""
}
