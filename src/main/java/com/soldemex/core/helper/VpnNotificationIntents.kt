package com.soldemex.core.helper

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.soldemex.core.VpnManager
import notification.VpnNotificationChannel
import o5.NotificationFactory

/**
 * The notification pieces VpnStartUp fills in, and the intent a tap on the notification sends.
 */
class VpnNotificationIntents {
    var vNotificationChannel: VpnNotificationChannel? = null
    var vNotification: NotificationFactory? = null

    companion object {
        /** Opens VpnManager.activityRef; null while none is set. */
        fun buildContentIntent(context: Context): PendingIntent? {
            val activity = VpnManager.activityRef ?: return null
            val intent = Intent(context, activity.java)
            return PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
