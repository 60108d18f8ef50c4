/*
 * Pairs an integer type with a nullable list of Profile entries.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

@Keep
data class ConnectProfile(
    val profile: List<Profile>?,
    val type: Int
)
