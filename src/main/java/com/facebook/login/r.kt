package com.facebook.login

object r {

    /** The value of [key] in [map] as text; "" when the map or the key is missing. */
    @JvmStatic
    fun q(key: String, map: Map<*, *>?): String = map?.get(key)?.toString() ?: ""
}
