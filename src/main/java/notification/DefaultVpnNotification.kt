package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/**
 * A low-importance channel named after the app: the status notification is posted again with
 * every traffic report, so it must not make a sound.
 */
class DefaultVpnNotification : VpnNotificationChannel {
    override fun createChannel(context: Context): NotificationChannel {
        return NotificationChannel(
            getChannelId(context),
            context.applicationInfo.loadLabel(context.packageManager),
            NotificationManager.IMPORTANCE_LOW
        )
    }

    override fun getChannelId(context: Context): String {
        return "vpn_status"
    }
}
