/*
 * Settings for one ad placement, with nullable counts and candidate ad entries.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

@Keep
data class AdConfig(
    val adInfo: List<AdInfo>?,
    val adPlace: String,
    val adState: Boolean,
    val adNum: Int?,
    val adClickNum: Int?,
    val adFailLimit: Int?
)
