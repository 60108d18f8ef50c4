/*
 * Carries update details: isForce kept as an Int, a message, a package name and a version number.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

@Keep
data class UpdateData(
    val isForce: Int,
    val message: String,
    val pkgName: String,
    val version: Int
)
