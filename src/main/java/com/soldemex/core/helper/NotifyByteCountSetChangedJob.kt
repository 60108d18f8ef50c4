package com.soldemex.core.helper

/**
 * Only speedIn and speedOut reach the listeners here; diffIn and diffOut are taken but not
 * forwarded.
 */
internal fun VpnStateManager.notifyByteCountSetChangedJob(speedIn: Long, speedOut: Long, diffIn: Long, diffOut: Long) {
    try {
        // The outer catch also covers failures while walking the list, so this function never
        // throws.
        for (listener in byteCountListeners) {
            if (listener != null) {
                try {
                    listener.onFlowChange(speedIn, speedOut)
                } catch (_ignored: Exception) {
                    //to make sure other calls on this list will complete.
                }
            }
        }
    } catch (_ignored: Exception) {
        //no-op
    }
}
