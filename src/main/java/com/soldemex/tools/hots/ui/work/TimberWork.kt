package com.soldemex.tools.hots.ui.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.soldemex.core.VpnManager
import com.soldemex.tools.hots.StarApp
import com.soldemex.tools.hots.ext.app
import encoder.HighLevelEncoder

class TimberWork(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val application = app
        // Fails without touching the VPN when the application object is not a StarApp, because vpn
        // is only reachable there.
        return if (application !is StarApp) {
            Result.failure()
        } else {
            VpnManager.notifyHelper
            // Disconnects only when HighLevelEncoder.state equals 1. Any other state still reports
            // success.
            if (HighLevelEncoder.state == 1) {
                application.vpn.disconnect()
            }
            Result.success()
        }
    }
}
