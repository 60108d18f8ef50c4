/*
 * Shows a looping connection animation while a background coroutine waits for
 * VpnManager.connectState to become 1, then reports the result and moves to the next screen.
 * onCreate inflates the binding, starts the animation and launches waiting on the IO dispatcher.
 * waiting polls for up to 20 seconds, calls DaFactory.load(true), pads the wait to at least 15
 * seconds, then branches on the state. If the state is 1 it sends a "connected" report and opens
 * ConnSureActivity; otherwise it sends "notConnect", disconnects and opens ConnectsActivity.
 */
package com.soldemex.tools.hots.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import anim.LottieListener
import app.binding.GoConnBinding
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.StarApp
import com.soldemex.tools.hots.ext.app
import com.soldemex.tools.hots.gad.DaFactory
import com.soldemex.tools.hots.manager.ServerListManager
import device.DeviceInfo
import com.soldemex.core.VpnManager
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reflectutil.SystemHelper

class GoConningActivity : AppCompatActivity() {
    var _binding: GoConnBinding? = null
    /**
     * The lazy block dereferences _binding with !!, so it must first be read after onCreate has
     * set the binding.
     */
    private val afterAnimListener by lazy {
        LottieListener(_binding!!.aView) {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
            it.setImageResource(R.mipmap.connected)
            startActivity(Intent(this,ConnectsActivity::class.java))
            finish()
            finish()
        }
    }
    /**
     * The empty body skips the default back handling, so back presses do not leave this screen
     * while it waits.
     */
    override fun onBackPressed() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = GoConnBinding.inflate(layoutInflater)
        setContentView(_binding?.root ?: return)
        _binding?.let { binding ->
            binding.bgImg.setImageDrawable(getDrawable(R.drawable.bg_home))
            binding.aView.setAnimation("connect/ct.json")
            binding.aView.setImageAssetsFolder("connect/images")
            binding.aView.removeAllAnimatorListeners()
            // A repeat count of -1 keeps the animation looping until the screen is replaced.
            binding.aView.setRepeatCount(-1)
            binding.aView.playAnimation()
        }
        GlobalScope.launch(Dispatchers.IO) {
            waiting()
        }
    }

    private suspend fun waiting() {
        val enTime = System.currentTimeMillis()
        var useMin = 0
        // Poll the VPN state once a second for up to 20 seconds
        var i = 0
        while (i < 20) {
            delay(1000)
            i++
            if (VpnManager.connectState == 1) {
                // useMin is the number of whole seconds until the state reached 1, and setting i to
                // 20 ends the loop. If the state never reaches 1, useMin stays 0.
                useMin = ((System.currentTimeMillis() -enTime)/1000).toInt()
                i = 20
            }
        }
        DaFactory.load(true)

        // For example, if the state reaches 1 after 4 seconds, useMin is 4 and the extra delay is
        // 11 seconds. If it never reaches 1, useMin is 0, so 15 more seconds follow the 20-second
        // poll.
        if (useMin < 15) {
            delay((15-useMin)*1000L)
        }

        // The state is checked again after the padding delay, so a change during that wait decides
        // the branch.
        if (VpnManager.connectState == 1) {
            GlobalScope.launch(Dispatchers.IO) {
                SystemHelper.sendReport(
                    DeviceInfo.androidId,
                    "type", "connected",
                    "ver", DeviceInfo.appVersionCode, "host", ServerListManager.currentServer.value!!.host,
                    "use_t", "$useMin"
                )
            }
            // launchWhenResumed holds the navigation until the activity is resumed, so a
            // backgrounded app navigates only when it returns.
            lifecycleScope.launchWhenResumed {
                val intent = Intent(this@GoConningActivity, ConnSureActivity::class.java)
                startActivity(intent)
                finish()
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                // Here use_t is the full elapsed time, including the padding delay, unlike useMin.
                SystemHelper.sendReport(
                    DeviceInfo.androidId,
                    "type", "notConnect",
                    "ver", DeviceInfo.appVersionCode, "host", ServerListManager.currentServer.value!!.host,
                    "use_t", "${(System.currentTimeMillis()-enTime)/1000}")
            }
            if (VpnManager.connectState != 1) {
                    // Any exception from disconnect is swallowed, so the navigation below still
                    // runs.
                    try {
                        (app as StarApp).vpn.disconnect()
                    } catch (e:Exception) {

                    }
            }

            lifecycleScope.launchWhenResumed {
                val intent = Intent(this@GoConningActivity, ConnectsActivity::class.java)
                startActivity(intent)
                finish()
                finish()
            }

        }
    }
}
