package com.soldemex.core.helper

internal suspend fun VpnStateManager.notifyVpnStatusJob(status: Int) {
    try {
        // A throwing listener is skipped so the rest still run, and no exception reaches the
        // caller.
        for (_statusList in statusListeners) {
            if (_statusList != null) {
                try {
                    _statusList.onVpnStatusChanged()
                } catch (_: Exception) {
                    //to make sure other calls on this list will complete.
                }
            }
        }
    } catch (_: Exception) {
        //no-op
    }

}
