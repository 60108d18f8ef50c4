package scope

import coroutines.Failed
import kotlinx.coroutines.Job
import markers.Markers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope's completion: it records the state it completes with, unless the job in its
 * context still has active children.
 */
open class ScopeCoroutine(override val context: CoroutineContext) : Continuation<Any?> {
    @Volatile
    var state: Any? = null

    override fun resumeWith(result: Result<Any?>) {
        completeWith(result.fold({ it }, { Failed(it, false) }))
    }

    fun completeWith(proposed: Any?): Any? {
        if (context[Job]?.children?.any { it.isActive } == true) return Markers.WAITING_CHILDREN
        state = proposed
        return proposed
    }
}
