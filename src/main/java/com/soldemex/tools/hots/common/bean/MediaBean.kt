/*
 * Holds an icon, name and host with a mutable ping, and is Serializable; only ping can change
 * after construction.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MediaBean(
    val icon:Int,
    val name:String,
    val host:String,
    var ping:Float,
) : Serializable
