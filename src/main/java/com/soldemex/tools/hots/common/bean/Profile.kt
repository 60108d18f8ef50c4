/*
 * Describes a single profile by port, protocol and timeout, any of which may be null.
 */
package com.soldemex.tools.hots.common.bean

import androidx.annotation.Keep

@Keep
data class Profile(
    val port: Int?,
    val protocol: Int?,
    val timeout: Int?
)
