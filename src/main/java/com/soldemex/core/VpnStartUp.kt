/*
 * Runs at app startup through the androidx Startup library. It finds every VpnProvider declared
 * for ServiceLoader, registers each under its name and initializes it with the application
 * context. It then makes sure the notification helpers exist and, on Android 8.0 and later,
 * creates the VPN notification channel.
 */
package com.soldemex.core

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.startup.Initializer
import api.VpnProvider
import com.soldemex.core.notify.SuperNotification
import notification.DefaultVpnNotification
import registry.ProviderRegistry
import java.util.ServiceLoader

class VpnStartUp : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        val providerRegistry = ProviderRegistry.providers
        val application = context.applicationContext
        val loader = ServiceLoader.load(
            VpnProvider::class.java
        ).iterator()
        if (loader.hasNext()) {
            while (loader.hasNext()) {
                val value = loader.next()
                providerRegistry.put(value.name, value)
                value.init(application)
            }
        }
        val helper = VpnManager.getNotifyHelper()
        // Defaults are filled in only when nothing was set before, so values assigned earlier are
        // kept.
        if (helper.vNotificationChannel ==null) helper.vNotificationChannel = DefaultVpnNotification()
        if (helper.vNotification ==null) helper.vNotification = SuperNotification()

        // Notification channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT>=26){
            val vNotificationChannel = (VpnManager.getNotifyHelper().vNotificationChannel
                ?: throw UninitializedPropertyAccessException("vNotificationChannel")).createChannel(application)
            val vNotificationManager = NotificationManagerCompat.from(application)
            vNotificationManager.createNotificationChannel(vNotificationChannel)
        }
    }

}
