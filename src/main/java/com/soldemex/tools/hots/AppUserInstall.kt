package com.soldemex.tools.hots

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient

object AppUserInstall {

    /** Connects to the Play install referrer service; ReferrerStateListener handles the answer. */
    fun initReferrerClient(context: Context) {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(ReferrerStateListener(referrerClient))
    }
}
