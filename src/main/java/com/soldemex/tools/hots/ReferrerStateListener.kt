/*
 * Handles the result of connecting to the Play install referrer service. On a successful setup it
 * reads the referrer string, logs it as an install event through AdConfigHolder.analytics, and
 * closes the connection. It then stores USER_IN_SOURCE as true on an IO coroutine, unless the
 * referrer mentions google. An exception in this path also closes the connection. Other response
 * codes and disconnects are ignored.
 */
package com.soldemex.tools.hots

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.soldemex.tools.hots.ext.kv

import kotlinx.coroutines.launch
import e6.AdConfigHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class ReferrerStateListener(private val referrerClient: InstallReferrerClient) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Connection established.
                try {
                    val response = referrerClient.installReferrer
                    val referrerUrl = response.installReferrer
                    val analytics = AdConfigHolder.analytics
                    analytics.logEvent("type", "install", "ref", referrerUrl)
                    referrerClient.endConnection()

                    GlobalScope.launch(Dispatchers.IO) {

                        // Facebook referrers and unmatched referrers both set the flag. A google
                        // referrer leaves any stored value as it was.
                        if (referrerUrl.contains("facebook")) {
                            kv.putBoolean("USER_IN_SOURCE", true)
                        } else if (referrerUrl.contains("google")) {

                        } else {
                            kv.putBoolean("USER_IN_SOURCE", true)
                        }

                    }
                } catch (ex: Exception) {
                    referrerClient.endConnection()
                }

            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {

    }
}
