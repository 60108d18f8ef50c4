package notification

import android.app.NotificationChannel
import android.content.Context

/**
 * The channel the VPN status notification is posted on.
 */
interface VpnNotificationChannel {
    fun createChannel(context: Context): NotificationChannel
    fun getChannelId(context: Context): String
}
