/*
 * Describes one server entry. Only load and ping can change, and ping starts at 100. Callers must
 * pass isfee and status because they have no defaults.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

@Keep
data class BaseServer(
    val alisaname: String = "",
    val country: String = "",
    val countrycode: String = "",
    val groupname: String = "",
    val host: String = "",
    val isfee: String?,
    var load: Int = 0,
    val ostype: Int = 0,
    val otcpports: String = "",
    val oudpports: String = "",
    val status: String?,
    val usetc: Boolean = false,
    var ping: Float = 100f
)
