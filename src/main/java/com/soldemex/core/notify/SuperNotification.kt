/*
 * Builds the Android notification that shows the VPN connection status. Callers must set the three
 * icon resource ids on the companion before building, because building throws when any of them is
 * still zero. buildNotification passes zero traffic figures to buildStatusNotification. That
 * method takes the channel id from VpnManager's notification helper and picks the title, text and
 * small icon from the status code, where 1 adds a traffic line. It then shrinks the large icon on
 * Android versions before 8.1, adds a content intent when one is available, and returns the built
 * notification.
 */
package com.soldemex.core.notify

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import com.soldemex.core.VpnManager
import com.soldemex.tools.hots.R
import com.google.gson.internal.AppHelper

import androidx.core.app.NotificationCompat

import com.soldemex.core.helper.VpnNotificationIntents
import o5.NotificationFactory

class SuperNotification : NotificationFactory {

    companion object {

        /**
         * These are shared by every instance, and zero counts as not provided.
         */
        var largeIconResId = 0
        var connectedIconResId = 0
        var defaultIconResId = 0

        /**
         * Maps status codes 0 to 4 to status strings; any other code is returned as it is.
         */
        private fun getStatusResId(status: Int): Int {
            return when (status) {
                0 -> R.string.status_not_connected
                1 -> R.string.status_connected
                2 -> R.string.status_connecting
                3 -> R.string.status_disconnecting
                4 -> R.string.status_connect_fail
                else -> status
            }
        }
    }

    /**
     * With status 1, the text shows zero for both speeds and both totals.
     */
    override fun buildNotification(context: Context, status: Int): Notification {
        return buildStatusNotification(context, status, 0, 0, 0, 0)
    }

    /**
     * The large icon is checked first, so when every id is missing the message names the large
     * icon.
     */
    override fun buildStatusNotification(context: Context, status: Int, speedIn: Long, speedOut: Long, diffIn: Long, diffOut: Long): Notification {
        if (largeIconResId == 0) {
            throw NotificationResourceException("Notification bar large icon resource is not provided!!!")
        }
        if (connectedIconResId == 0 || defaultIconResId == 0) {
            throw NotificationResourceException("Notification bar small icon resource is not provided!!!")
        }

        // The `!!` throws a NullPointerException if the helper has no channel provider.
        val channelProvider = VpnManager.getNotifyHelper().vNotificationChannel
        val channelId = channelProvider!!.getChannelId(context)
        val builder = NotificationCompat.Builder(context, channelId)

        var largeIcon = BitmapFactory.decodeResource(context.resources, largeIconResId)
        val titleText: CharSequence
        val contentText: String
        // When connected, the text fills the byte-count format with each speed and half of each
        // diff. For example, diffIn 2048 is formatted as 1024.
        if (status == 1) {
            titleText = context.getString(getStatusResId(status))
            contentText = context.getString(
                R.string.statusline_bytecount, AppHelper.formatSize(speedIn, context, false), AppHelper.formatSize(diffIn / 2, context, true), AppHelper.formatSize(speedOut, context, false), AppHelper.formatSize(
                    diffOut / 2,
                    context,
                    true
                )
            )
        } else {
            // For any other status, the title is the app label and the text is the status string.
            titleText = context.applicationInfo.loadLabel(context.packageManager)
            contentText = context.getString(getStatusResId(status))
        }

        val smallIconResId = when (status) {
            1 -> connectedIconResId
            else -> defaultIconResId
        }

        builder.setSmallIcon(smallIconResId)

        // Scale the large icon down below Android 8.1
        if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            val r = builder.mContext.resources

            val largeIconWidth = r.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width)
            val largeIconHeight = r.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height)

            // Only resize if the suggested sizes are smaller than actual sizes
            if (largeIcon.width > largeIconWidth || largeIcon.height > largeIconHeight) {
                val iw = largeIcon.width.toDouble()
                val ih = largeIcon.height.toDouble()

                // The smaller ratio makes both sides fit while keeping the aspect ratio. For
                // example, a 256x128 bitmap with 128x128 limits gives a scale of 0.5 and a result
                // of 128x64. max(1, …) keeps the divisor from being zero.
                val scale = Math.min(largeIconWidth / Math.max(1, largeIcon.width).toDouble(), largeIconHeight / Math.max(1, largeIcon.height).toDouble())

                // ceil rounds each scaled side up to a whole pixel.
                largeIcon = Bitmap.createScaledBitmap(largeIcon, Math.ceil(iw * scale).toInt(), Math.ceil(ih * scale).toInt(), true)
            }
        }

        builder.apply {
            setLargeIcon(largeIcon)
            setContentTitle(titleText)
            setContentText(contentText)

            // The content intent is set only when the helper returns one.
            val configIntent = VpnNotificationIntents.buildContentIntent(context)
            if (configIntent != null) {
                setContentIntent(configIntent)
            }
        }
        return builder.build()
    }

    class NotificationResourceException(msg: String) : java.lang.RuntimeException(msg)
}
