/*
 * Records one port's type, connection time and state, all as non-null values.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

@Keep
data class StateInfo(
    val port: Int,
    val type: Int,
    val connectTime: Long,
    val state: Int
)
