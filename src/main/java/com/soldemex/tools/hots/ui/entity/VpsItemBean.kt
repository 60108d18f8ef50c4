/*
 * Groups BaseServer entries under a code and a group. The pick, fast and ping fields are mutable,
 * and code and group default to empty.
 */
package com.soldemex.tools.hots.ui.entity

import androidx.annotation.Keep
import com.soldemex.tools.hots.common.bean.BaseServer

@Keep
data class VpsItemBean(
        val code: String = "",
        val group: String = "",
        var pick: Boolean = false,
        var fast: Boolean = false,
        var ping: Float,
        val dataList: List<BaseServer>
)
