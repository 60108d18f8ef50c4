package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

/**
 * 开关配置，属性名与返回数据字段一致
 */
@Keep
data class CfdBean(
    val hot: Boolean = true,
    val mci: Boolean = true,
    val hn: Boolean = true,
    val rn: Boolean = true,

    val wn: Boolean = false,

    val lii: Boolean = false,
    val lsi: Boolean = false,
    val hli: Boolean = false,
    val hsi: Boolean = false,
    val clkDis: Boolean = false,
    val cli: Boolean = false,
    val cii: Boolean = false,
    val oli: Boolean = false,
    val oii: Boolean = false,
    val imi: Boolean = false,
    val idsi: Boolean = false,
    val ili: Boolean = false,
    val bki: Boolean = false
)
