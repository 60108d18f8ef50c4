/*
 * Builds notifications for a status; the status variant also takes in/out speeds and diffs.
 */
package o5

import android.app.Notification
import android.content.Context

interface NotificationFactory {
    fun buildNotification(context: Context, status: Int): Notification
    fun buildStatusNotification(context: Context, status: Int, speedIn: Long, speedOut: Long, diffIn: Long, diffOut: Long): Notification
}
