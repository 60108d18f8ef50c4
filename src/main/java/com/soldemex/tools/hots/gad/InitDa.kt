/*
 * Runs at app startup through androidx.startup and starts the ads settings manager. A first lock
 * decides whether this call joins an initialization already under way, reports a finished one to a
 * new listener, or claims the work for itself. A second lock then wires the service callbacks and
 * picks the thread that runs startInit.
 */
package com.soldemex.tools.hots.gad

import android.content.Context
import android.os.RemoteException
import b6.InitListener
import l2.InitBackgroundTask
import androidx.startup.Initializer
import z7.AdsClientConfig
import z7.AdsSettingsManager
import z7.InitRunnable
import z7.SettingsInitTask
import z8.AdsCallbackStub
import z8.AdsDebugFlags
import z8.AdsExecutors
import z8.AdsInitHelper
import z8.AdsLog

class InitDa : Initializer<Unit> {
    override fun create(context: Context) {
        val pending = InitListener()
        val manager = AdsSettingsManager.getInstance()

        // The check and the flag update share one lock, so two concurrent callers cannot both
        // claim initialization; a caller that finds it under way only queues its listener.
        synchronized(manager.lock) {
            if (manager.initializing) {
                manager.listeners.add(pending)
                return
            }
            if (manager.initialized) {
                pending.onInitialized(manager.initStatus)
                return
            }
            // Setting initializing before leaving the lock sends later callers into the first
            // branch, where they wait as listeners.
            manager.initializing = true
            manager.listeners.add(pending)
        }

        synchronized(manager.initLock) {
            try {
                manager.initialize(context)
                manager.service.registerCallback(SettingsInitTask(manager))
                manager.service.setAdsCallback(AdsCallbackStub())
            } catch (e: RemoteException) {
                // A failed remote call is only logged; the code still goes on to pick a thread and
                // start init.
                AdsLog.error("MobileAdsSettingManager initialization failed", e)
            }

            AdsInitHelper.init(context)
            // Chọn luồng khởi tạo theo cờ cấu hình
            if (AdsDebugFlags.threadBg.value && AdsClientConfig.instance.flags.get(AdsInitHelper.bgInitKey) as Boolean) {
                AdsLog.info("Initializing on bg thread")
                // Both the debug flag and the client config flag must be true for a background
                // start. Otherwise the next check may hand the work to the serial executor, and if
                // that check also fails, init runs synchronously on this thread.
                AdsExecutors.background.execute(
                    InitBackgroundTask(manager, context)
                )
            } else {
                if (AdsDebugFlags.threadCalling.value && AdsClientConfig.instance.flags.get(AdsInitHelper.bgInitKey) as Boolean) {
                    AdsExecutors.serial.execute(
                        InitRunnable(manager, context)
                    )
                } else {
                    AdsLog.info("Initializing on calling thread")
                    manager.startInit(context)
                }
            }
        }
    }
    override fun dependencies(): List<Class<out Initializer< * >>> {
        // No other initializer has to run before this one.
        return emptyList()
    }
}
