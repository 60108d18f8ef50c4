/*
 * Background work that, when the application is a StarApp, disconnects the VPN if
 * VpnManager.connectState is 1 and then reports success.
 */
package com.soldemex.tools.hots.ui.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldemex.core.VpnManager
import com.soldemex.tools.hots.StarApp
import com.soldemex.tools.hots.ext.app

class TimberWork(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val application = app
        // Any other application type fails the work without touching the VPN.
        return if (application !is StarApp) {
            Result.failure()
        } else {
            // Its return value is ignored.
            VpnManager.getNotifyHelper()
            // Disconnects only when VpnManager.connectState equals 1. Any other state still reports
            // success.
            if (VpnManager.connectState == 1) {
                application.vpn.disconnect()
            }
            Result.success()
        }
    }
}
