package com.soldemex.core.helper

internal suspend fun VpnStateManager.notifyVpnStatusJob(status: Int) {
    try {
        // A throwing listener is skipped so the rest still run, and no exception reaches the
        // caller.
        for (listener in statusListeners) {
            if (listener != null) {
                try {
                    listener.onVpnStatusChanged()
                } catch (_: Exception) {
                    //to make sure other calls on this list will complete.
                }
            }
        }
    } catch (_: Exception) {
        //no-op
    }

}
