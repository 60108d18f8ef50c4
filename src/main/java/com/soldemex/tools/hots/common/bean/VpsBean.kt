/*
 * Extends ResultStatus with a cerVer number, a nullable region, nullable fast and pro BaseServer
 * lists, hmdList strings and a CfdBean.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep
import model.ResultStatus

@Keep
data class VpsBean(
    val cerVer: Int,
    val region: String?,
    val fastServerList: List<BaseServer>?,
    val proServerList: List<BaseServer>?,
    val hmdList: List<String>?,
    val cfdBean: CfdBean?
) : ResultStatus()
