/*
 * Describes a single ad entry, with its type, platform and weight.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

@Keep
data class AdInfo(
    val adID: String,
    val adType: String,
    val closeSize: Int,
    val platform: String,
    val weight: Int
)
