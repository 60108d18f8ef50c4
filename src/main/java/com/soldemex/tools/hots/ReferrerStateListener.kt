package com.soldemex.tools.hots

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.login.r
import com.soldemex.tools.hots.ext.kv
import com.google.gson.internal.h_2

import e4.ReferrerClientWrapper
import e6.AdConfigHolder

import zd.d0
import zd.j0_2

class ReferrerStateListener(private val referrerClient: ReferrerClientWrapper) : InstallReferrerStateListener {

    /**
     * Other response codes are ignored: nothing is logged and the client keeps its binding and
     * listener.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Connection established.
                try {
                    val response = referrerClient.installReferrer
                    val referrerUrl = response.installReferrer
                    val analytics = AdConfigHolder.analytics
                    analytics.logEvent("type", "install", "ref", referrerUrl)
                    referrerClient.connectionState = 3
                    if (referrerClient.serviceConnection != null) {
                        r.s("Unbinding from service.")
                        // The connection is cleared after unbinding so a later pass does not
                        // unbind it again.
                        referrerClient.context.unbindService(referrerClient.serviceConnection!!)
                        referrerClient.serviceConnection = null
                    }
                    referrerClient.listener = null

                    h_2.k(j0_2.r, d0.b, {

                        // The checks are case-sensitive. A referrer containing both words counts
                        // as facebook. Every referrer without "google" sets USER_IN_SOURCE.
                        if (referrerUrl.contains("facebook")) {
                            kv.putBoolean("USER_IN_SOURCE", true)
                        } else if (referrerUrl.contains("google")) {

                        } else {
                            kv.putBoolean("USER_IN_SOURCE", true)
                        }

                    }, 2)
                } catch (ex: Exception) {

                }

            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {

    }
}
