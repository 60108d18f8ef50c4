/*
 * Groups unrelated stateless helpers in an object that also serves as a CountProvider and a
 * SetProvider: cancelling a context's Job, opening the app's shared preferences, formatting byte
 * counts as localized sizes or bit rates, running a suspend block directly on a ScopeCoroutine,
 * and growing a collection capacity. None of them depends on another, so call order does not
 * matter.
 */
package com.google.gson.internal

import markers.Markers
import android.content.Context
import android.content.SharedPreferences
import scope.ScopeCoroutine
import com.soldemex.tools.hots.R
import com.google.android.gms.internal.measurement.MeasurementFlags
import metrics.ItemsHolder
import metrics.SetProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.log
import kotlin.math.pow
import coroutines.Failed
import kotlinx.coroutines.Job

object AppHelper: CountProvider, SetProvider {

    /**
     * Does nothing when the context holds no Job.
     */
    fun cancelJob(context: CoroutineContext) {
        context[Job]?.cancel(cause = null)
    }

    fun prefs(context: Context): SharedPreferences {
        // Every Context of the app opens the same file, because its name is built from the package
        // name.
        return context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_MULTI_PROCESS
        )
    }

    fun formatSize(value: Long, context: Context, isBit: Boolean = false): String {
        val unit = if (isBit) 1000 else 1024
        // Bit rates turn bytes into bits and step by 1000, while sizes step by 1024.
        val size = if (isBit) (value * 8).toDouble() else value.toDouble()
        // The exponent is clamped to 0..3, so 0 bytes (log gives negative infinity) shows as plain
        // bytes and anything beyond giga stays giga. For example, 1536 bytes gives exponent 1 and
        // result 1.5, shown with volume_kbyte.
        var fUnit = log(size, unit.toDouble()).toInt()
        fUnit = when {
            fUnit > 3 -> 3
            fUnit <= 0 -> 0
            else -> fUnit
        }
        val result = size / unit.toDouble().pow(fUnit)
        return if (isBit) {
            when (fUnit) {
                0 -> context.getString(R.string.bits_per_second, result.toFloat())
                1 -> context.getString(R.string.kbits_per_second, result.toFloat())
                2 -> context.getString(R.string.mbits_per_second, result.toFloat())
                else -> context.getString(R.string.gbits_per_second, result.toFloat())
            }
        } else {
            when (fUnit) {
                0 -> context.getString(R.string.volume_byte, result.toFloat())
                1 -> context.getString(R.string.volume_kbyte, result.toFloat())
                2 -> context.getString(R.string.volume_mbyte, result.toFloat())
                else -> context.getString(R.string.volume_gbyte, result.toFloat())
            }
        }
    }

    override fun count(): Int {
        // The value read here is discarded.
        ItemsHolder.items
        return MeasurementFlags.supplier.get().value().toInt()
    }

    override fun newSet(): Any {
        // Keeps elements in insertion order.
        return LinkedHashSet<Any>()
    }

    /**
     * Runs the block in place on [receiver] and completes [completion] with its result. A thrown
     * exception becomes Failed and is rethrown once [completion] completes.
     */
    fun runOrSuspend(completion: ScopeCoroutine, receiver: ScopeCoroutine, block: suspend ScopeCoroutine.() -> Any?): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, completion)
        } catch (e: Throwable) {
            Failed(e, false)
        }
        // Nothing is completed when the block suspends.
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = completion.completeWith(result)
        // Still waiting for children: stay suspended
        if (state === Markers.WAITING_CHILDREN) return COROUTINE_SUSPENDED
        return when (state) {
            is Failed -> throw state.cause
            else -> Markers.unwrap(state)
        }
    }

    internal fun growCapacity(i: Int): Int {
        return when {
            i < 0 -> i
            i < 3 -> i + 1
            // Sizes from 3 up to this bound become size / 0.75 + 1, so 12 gives 17. Negative sizes
            // pass through unchanged, and larger sizes cap at Int.MAX_VALUE.
            i < 1073741824 -> (i / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }
    }
}
