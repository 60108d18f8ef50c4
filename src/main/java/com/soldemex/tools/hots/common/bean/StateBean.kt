package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

/**
 * 当前连接状态
 * */
@Keep
data class StateBean(
    val protocol: Int,
    val ping: Int,
    val host: String,
    val portList: List<StateInfo>,
    val country: String,
    val alias: String
)
