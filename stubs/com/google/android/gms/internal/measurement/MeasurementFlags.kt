// Stand-in for the flag store of Google's play-services-measurement (not served): only what
// com.google.gson.internal.AppHelper.count reads. A flag reports the value it holds; none is
// delivered from a server here, so each keeps the value it was created with.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object MeasurementFlags {
    class Flag(private val value: Long) {
        fun value(): Long = value
    }

    val supplier: Supplier<Flag> = Supplier { Flag(0L) }
}
