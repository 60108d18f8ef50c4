/*
 * Carries one server's ping time together with a nullable IP, usage, country and alias.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

@Keep
data class PingBean(
    val serverIp: String?,
    val pingTime: Float,
    val usage: Int?,
    val serverCountry: String?,
    val serverAlias: String?
)
