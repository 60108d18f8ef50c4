/*
 * Shows a waiting screen while the VPN disconnects, then opens ConnectsActivity. onCreate inflates
 * the layout, starts a looping animation and a one-second fade on an image, and launches waiting
 * on an IO coroutine. waiting asks the VPN to disconnect and checks the connection state once a
 * second, up to fifteen times. It opens the next screen as soon as the state stops reading 1, or
 * after the last check either way. The navigation is wrapped in launchWhenResumed, so it waits
 * until the activity is resumed.
 */
package com.soldemex.tools.hots.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.GoDisBinding
import com.soldemex.core.MyVpns
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.StarApp
import com.soldemex.tools.hots.ext.app
import com.soldemex.tools.hots.gad.DaFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listeners.AnimationEndHider
import com.soldemex.core.VpnManager

class GoDisConnActivity : AppCompatActivity() {
    internal var binding: GoDisBinding? = null
    /**
     * Taken from the application object when the activity is built; waiting reaches it through the
     * activity passed in.
     */
    private val vpns: MyVpns = (app as StarApp).vpn

    companion object {
        private const val zeroValue = 0
        suspend fun waiting(activity: GoDisConnActivity) {
            activity.vpns.disconnect()
            // Runs at most 15 checks one second apart, so the screen waits about 15 seconds at
            // most. An early exit returns, so the navigation below runs only once.
            repeat(15) {
                // State 1 means the VPN is still connected
                if (VpnManager.connectState != 1) {
                    activity.lifecycleScope.launchWhenResumed {
                        activity.startActivity(Intent(activity, ConnectsActivity::class.java))
                        activity.finish()
                        activity.finish()
                    }
                    return
                }
                delay(1000)
            }
            // Reached only when the state still read 1 on all 15 checks; the screen moves on
            // anyway.
            activity.lifecycleScope.launchWhenResumed {
                activity.startActivity(Intent(activity, ConnectsActivity::class.java))
                activity.finish()
                activity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaFactory.load(true)
        binding = GoDisBinding.inflate(layoutInflater)
        binding?.apply {
            setContentView(root)
            // Fades from full to 10% opacity over 1000 ms; the listener is given the activity for
            // when the fade ends.
            val alphaAnimation = AlphaAnimation(1.0f, 0.1f).apply {
                duration = 1000

                setAnimationListener(AnimationEndHider(this@GoDisConnActivity))
            }

            binding?.apply {
                bgImg.setImageDrawable(getDrawable(R.drawable.bg_home))
                aView.apply {
                    setAnimation("connect/ct.json")
                    setImageAssetsFolder("connect/images")
                    removeAllAnimatorListeners()
                    setRepeatCount(-1)
                    playAnimation()
                }
                iImg.startAnimation(alphaAnimation)
            }

            GlobalScope.launch(Dispatchers.IO) {
                waiting(this@GoDisConnActivity)
            }
        }

    }

    /**
     * An empty handler keeps the user here until waiting navigates away.
     */
    override fun onBackPressed() {
        // Do nothing when back button is pressed
    }
}
