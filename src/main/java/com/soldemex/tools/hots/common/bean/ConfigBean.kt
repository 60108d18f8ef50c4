/*
 * Holds a configuration response: an alias, nullable config sections and a server list, plus
 * status inherited from ResultStatus.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep
import model.ResultStatus
import java.io.Serializable

@Keep
data class ConfigBean(
    val alias: String,
    val configData: ConfigData?,
    val connectProfile: List<ConnectProfile>?,
    val updateData: UpdateData?,
    val serverData: List<String>?,
) : ResultStatus(), Serializable
