/*
 * Empty sealed base type; @Keep stops code shrinkers from removing it.
 */
package com.soldemex.tools.hots.common

import androidx.annotation.Keep

@Keep
sealed class SubsEvent {
}
