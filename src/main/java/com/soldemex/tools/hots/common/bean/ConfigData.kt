/*
 * Carries non-null settings: ad configs, limits and intervals, VPN caps, tip texts, message ports
 * and click-rate values.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

@Keep
data class ConfigData(
    val adConfig: List<AdConfig>,
    val configInterval: Int,
    val nativeClickLimit: Int,

    val showExtra: Boolean,
    val startLimit: Int,
    val vpnDailyFlow: Int,
    val vpnLimitTime: Int,

    val afterConnect: Boolean,

    val laertTipsInCts: String,
    val laertTipsMsg: String,
    val upMsgUdpPort: Int,
    val upMsgTcpPort: Int,
    val jeReqTime: Int,
    val clickLimitTime: Int,
    val clickLimits: Int,
    val clickShortTimeInter: Int
)
