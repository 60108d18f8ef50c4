/*
 * Builds the tools screen: onCreateView inflates the binding, wires a proxy button and three tool
 * rows to click listeners, shows a guide overlay when a stored flag is unset, and registers a
 * server observer. Each listener is paired with a coroutine started by SystemHelper.launchJob on
 * the main dispatcher, whose loop takes items from channel one at a time. The tool rows go through
 * lazily built IntDaProcess instances whose action opens a target activity and finishes the host.
 * Members read binding with !!, so updateConnectIcon and the click loops need onCreateView to have
 * run first.
 */
package com.soldemex.tools.hots.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentToolBinding
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.ext.kv
import com.soldemex.tools.hots.gad.IntDaProcess
import com.soldemex.tools.hots.gad.NavDaProcess
import com.soldemex.tools.hots.manager.ServerListManager
import com.soldemex.tools.hots.ui.activity.MainActivity
import com.soldemex.tools.hots.ui.activity.MyLocationActivity
import com.soldemex.tools.hots.ui.activity.SpeedTestActivity
import com.soldemex.tools.hots.ui.activity.WifyInfoActivity
import com.soldemex.core.VpnManager
import app.ui.listeners.ChannelClickListener
import listener.ServerObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reflectutil.SystemHelper

class ToolFragment : Fragment() {
    internal var binding: FragmentToolBinding? = null
    /**
     * Only a connectState of exactly 1 shows the connected image; 0 or any other value shows the
     * plain connect image.
     */
    fun updateConnectIcon() {
        if (VpnManager.connectState == 1) {
            binding!!.proxyBtn.setImageResource(R.mipmap.connected)
        } else {
            binding!!.proxyBtn.setImageResource(R.mipmap.connect)
        }
    }
    /**
     * Built lazily because requireActivity throws while the fragment is not attached, so it cannot
     * run when the fragment object is constructed; the first tap on the row builds it.
     */
    private val clickIpLocalProcess by lazy {
        IntDaProcess(
            lifecycleScope,
            requireActivity(),
            withAction = {
                val activity = requireActivity()
                activity.startActivity(
                    Intent(
                        activity,
                        MyLocationActivity::class.java
                    )
                )
                activity.finish()
            })
    }
    /**
     * Same pattern as clickIpLocalProcess, but its action opens WifyInfoActivity and then finishes
     * the current activity.
     */
    private val clickWifyProcess by lazy {
        IntDaProcess(
            lifecycleScope,
            requireActivity(),
            withAction = {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, WifyInfoActivity::class.java))
                activity.finish()
            })
    }
    /**
     * Same pattern again, with SpeedTestActivity as the target.
     */
    private val clickSpeedProcess by lazy {
        IntDaProcess(lifecycleScope,
            requireActivity(),
            withAction = {
                val activity = requireActivity()
                activity.startActivity(Intent(activity, SpeedTestActivity::class.java))
                activity.finish()
            })
    }

    companion object {
        const val defaultState = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentToolBinding.inflate(inflater)
        NavDaProcess(lifecycle, lifecycleScope, binding!!.adContainer)
        binding!!.bgImg.setImageDrawable(
            activity!!.getDrawable(R.drawable.bg_tool)
        )
        // Each click is handled once, then further clicks are ignored for a second
        binding!!.proxyBtn.setOnClickListener(
            ChannelClickListener(
                clicks = SystemHelper.launchJob(
                    lifecycleScope,
                    Dispatchers.Main.immediate,
                    block = {
                        for (view in channel) {
                            // Tapping the proxy button also dismisses the guide overlay, in case
                            // it is still showing.
                            binding!!.tGuideLl.visibility = View.GONE
                            binding!!.tGuideLl1.visibility = View.GONE
                            binding!!.tGuideLl2.visibility = View.GONE
                            (activity as MainActivity).onProxyButtonClick()
                            delay(1000L)
                        }
                    })
            )
        )
        binding!!.toolServerTips.text = activity!!.getString(R.string.tool_vpn_tip3)
        binding!!.toolLl1.setOnClickListener(
            ChannelClickListener(
                clicks = SystemHelper.launchJob(
                    lifecycleScope,
                    Dispatchers.Main.immediate,
                    block = {
                        for (view in channel) {
                            // Each tool row passes its own key, here "lii", with the matching
                            // lazily built process.
                            clickIpLocalProcess.checkInterAdForNextPage(iAdKey = "lii")
                            delay(1000L)
                        }
                    })
            )
        )
        binding!!.toolLl2.setOnClickListener(
            ChannelClickListener(
                clicks = SystemHelper.launchJob(
                    lifecycleScope,
                    Dispatchers.Main.immediate,
                    block = {
                        for (view in channel) {
                            clickWifyProcess.checkInterAdForNextPage(iAdKey = "lmi")
                            delay(1000L)
                        }
                    })
            )
        )
        binding!!.toolLl3.setOnClickListener(
            ChannelClickListener(
                clicks = SystemHelper.launchJob(
                    lifecycleScope,
                    Dispatchers.Main.immediate,
                    block = {
                        for (view in channel) {
                            clickSpeedProcess.checkInterAdForNextPage(iAdKey = "lsi")
                            delay(1000L)
                        }
                    })
            )
        )
        //handleGuidePage
        if (!kv.getBoolean("IS_GUIDE_THIS", false)) {
            kv.putBoolean("IS_GUIDE_THIS", true)
            // The loop only waits, but setting a click listener makes the overlay clickable, so
            // taps on it are taken here and do not reach the views underneath.
            binding!!.tGuideLl.setOnClickListener(
                ChannelClickListener(
                    clicks = SystemHelper.launchJob(
                        lifecycleScope,
                        Dispatchers.Main.immediate,
                        block = {
                            for (view in channel) {
                                delay(1000L)
                            }
                        }),
                )
            )
            binding!!.tGuideLl.visibility = View.VISIBLE
            binding!!.tGuideLl1.visibility = View.VISIBLE
            binding!!.tGuideLl2.visibility = View.VISIBLE
            binding!!.tView.setAnimation("guide/data.json")
            binding!!.tView.setImageAssetsFolder("guide/images")
            // Clears listeners left from an earlier run before playback starts, so none fire more
            // than once.
            binding!!.tView.removeAllAnimatorListeners()
            // A repeat count of -1 loops the guide animation with no end until the view goes away.
            binding!!.tView.setRepeatCount(-1)
            binding!!.tView.playAnimation()
        } else {
            binding!!.tGuideLl.visibility = View.GONE
            binding!!.tGuideLl1.visibility = View.GONE
            binding!!.tGuideLl2.visibility = View.GONE
        }    //end handleGuidePage
        // Sets the proxy icon from the current connection state when the view is created; later
        // updates depend on outside calls to updateConnectIcon.
        updateConnectIcon()

        lifecycleScope.launch(Dispatchers.IO) {
            // Only one deferred is passed, so awaitAll just waits for that observer registration
            // to finish.
            awaitAll(
                async { //总的调起所有的服务器显示text
                    // The registration runs on the main dispatcher even though the outer coroutine
                    // was launched on IO.
                    withContext(Dispatchers.Main.immediate) {
                        // The view is the lifecycle owner, so the observer goes with this
                        // fragment's view.
                        ServerListManager.currentServer.observe(viewLifecycleOwner,
                            ServerObserver(this@ToolFragment)
                        )
                    }
                },
            )
        }
        // The root is returned from a binding that stays set after the view is gone, so later
        // calls to updateConnectIcon still find a non-null binding.
        return binding!!.root
    }
}
