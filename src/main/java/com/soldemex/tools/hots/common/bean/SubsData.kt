/*
 * Groups the subsDailyNum, subsInterval and subsPlan integers, none of which may be null.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

@Keep
data class SubsData(
    val subsDailyNum: Int,
    val subsInterval: Int,
    val subsPlan: Int
)
