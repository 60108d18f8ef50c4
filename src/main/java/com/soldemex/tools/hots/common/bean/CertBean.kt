/*
 * A ResultStatus subclass that adds cerVer and oStore, kept by @Keep.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep
import model.ResultStatus

@Keep
data class CertBean(
    val cerVer: Int,
    val oStore: String?
) : ResultStatus()
