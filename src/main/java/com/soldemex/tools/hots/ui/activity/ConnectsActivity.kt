/*
 * Shows a connection detail screen whose content depends on the "from" intent extra: mode 0 tracks
 * the live tunnel (state, traffic, current server), mode 1 shows a MediaBean's name, icon and
 * ping. Three rows are tapped through actors, each of which either opens a screen directly or
 * passes the choice to an IntDaProcess holder with a short tag. Traffic counts reach the view
 * through onFlowChange once this activity is registered with VpnManager, and onDestroy unregisters
 * it.
 */
package com.soldemex.tools.hots.ui.activity

import e6.AdConfigHolder
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.soldemex.core.VpnManager
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.common.bean.MediaBean
import com.soldemex.tools.hots.ext.kv
import com.soldemex.tools.hots.gad.DaFactory
import com.soldemex.tools.hots.gad.IntDaProcess
import com.soldemex.tools.hots.gad.NavDaProcess
import com.soldemex.tools.hots.manager.ServerListManager
import com.google.gson.internal.AppHelper
import app.binding.ConnectsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listeners.ConnectsClickListener
import app.ui.listeners.ConnectsServerObserver
import app.ui.listeners.LinearLayoutClickHandler
import app.ui.listeners.LinearLayoutClickTrigger
import app.ui.listeners.LinearLayoutTapHandler
import api.ByteCountListener

class ConnectsActivity : AppCompatActivity(), ByteCountListener {
    lateinit var binding: ConnectsBinding
    /**
     * Launch mode read from the intent in onCreate; only 0 and 1 get their own setup, and any
     * other value leaves just the toolbar, background and tap rows.
     */
    private var from = FROM_DEFAULT

    companion object {
        const val FROM_DEFAULT = 0
    }

    /**
     * Each holder is lazy, so its IntDaProcess is built on first use; the lambda opens a screen
     * and finishes this one, but when it runs is decided inside IntDaProcess.
     */
    val goToDisHolder by lazy {
        IntDaProcess(lifecycleScope, this) {
            val intent = Intent(this@ConnectsActivity, GoDisConnActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
    val goToMainHolder by lazy {
        IntDaProcess(lifecycleScope, this) {
            val intent = Intent(this@ConnectsActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
    val clickList by lazy {
        IntDaProcess(lifecycleScope, this) {
            val intent = Intent(this@ConnectsActivity, ListActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
    val clickLocation by lazy {
        IntDaProcess(lifecycleScope, this) {
            val intent = Intent(this@ConnectsActivity, MyLocationActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * This callback can be invoked off the main thread, so the label updates go through
     * lifecycleScope, which dispatches on the main thread and waits until the activity is at least
     * CREATED.
     */
    override fun onFlowChange(speedIn: Long, speedOut: Long) {
        lifecycleScope.launchWhenCreated {
            binding.infoBar.upload.text =
                getString(
                    R.string.data_upload_n,
                    AppHelper.formatSize(speedOut, this@ConnectsActivity, false)
                )
            binding.infoBar.download.text =
                getString(
                    R.string.data_download_n,
                    AppHelper.formatSize(speedIn, this@ConnectsActivity, false)
                )
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Default back handling is replaced: with the USER_IN_SOURCE flag set, the return to
     * MainActivity goes through goToMainHolder with tag "bki"; otherwise MainActivity opens at
     * once and this screen finishes.
     */
    override fun onBackPressed() {
        val inSource = kv.getBoolean("USER_IN_SOURCE", false)
        if (inSource) lifecycleScope.launch {
            goToMainHolder.checkInterAdForNextPage("bki")
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConnectsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DaFactory.load(true)
        from = intent.getIntExtra("from", FROM_DEFAULT)

        when (from) {
            0 -> {
                // Only mode 0 registers for traffic callbacks and observes the current server, so
                // mode 1 never gets onFlowChange updates.
                VpnManager.addListener(this)
                ServerListManager.currentServer.observe(
                    this,
                    ConnectsServerObserver(
                        this
                    )
                )

            }

            1 -> {
                // If the extra is missing or null, the media bar stays hidden and the normal info
                // bar is kept.
                val mediaInfo = intent.getSerializableExtra("info") as MediaBean?
                if (mediaInfo != null) {
                    binding.infoBar.root.visibility = View.GONE
                    binding.mediaInfoBar.root.visibility = View.VISIBLE
                    binding.mediaInfoBar.flag.setImageResource(mediaInfo.icon)
                    binding.mediaInfoBar.mediaName.text = mediaInfo.name
                    var text = getString(R.string.time_value, mediaInfo.ping.toString())
                    binding.mediaInfoBar.value.text = text
                    // Ping colour bands: up to 300 is green, below 600 is yellow, 600 or more is
                    // red; for example 250 gives green, 450 yellow, 600 red.
                    binding.mediaInfoBar.value.setTextColor(
                        if (mediaInfo.ping <= 300f) ContextCompat.getColor(this, R.color.green_ping) else if (mediaInfo.ping < 600f) ContextCompat.getColor(
                            this, R.color.yellow_ping
                        ) else ContextCompat.getColor(this, R.color.red_ping)
                    )
                }
            }
        }

        if (from == 0) {
            if (AdConfigHolder.instance.isEnabled("rn")) {
                binding.adFra.visibility = View.VISIBLE
                NavDaProcess(
                    lifecycle, lifecycleScope, binding.navAdLl
                )
            }
            // A connectState of 1 counts as connected here and in the connect actor; any other
            // value shows the disconnected texts.
            val vpnServiceState = VpnManager.connectState
            if (vpnServiceState == 1) {
                binding.toolbar.setTitle(R.string.connected_title)
                binding.connectTxt0.setText(R.string.disconnect_title)
            } else {
                binding.toolbar.setTitle(R.string.disconnect_title)
                binding.connectTxt0.setText(R.string.main_not_connected)
            }

            // Start both counters at zero so the labels are filled before the first onFlowChange
            // arrives.
            binding.infoBar.download.text = "0KB"
            binding.infoBar.upload.text = "0KB"
        }
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(ConnectsClickListener(0, this))
        binding.bgImg.setImageResource(R.drawable.bg_tool)
        // Clicks are queued to an actor and handled one at a time, at most once per second
        val connectActor = lifecycleScope.actor<LinearLayout>(Dispatchers.Main.immediate) {
            for (view in channel) {
                // When connected, the tap goes to the disconnect screen through goToDisHolder;
                // otherwise it sets BACK_HOME_ACTION before returning to MainActivity.
                if (VpnManager.connectState == 1) {
                    goToDisHolder.checkInterAdForNextPage("clkDis")
                } else {
                    kv.putBoolean("BACK_HOME_ACTION", true)
                    val intent = Intent(this@ConnectsActivity, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                delay(1000)
            }
        }
        binding.connectLl0.setOnClickListener(LinearLayoutClickHandler(connectActor))
        // Same one-at-a-time pattern as the connect row, always routing to ListActivity through
        // clickList with tag "cli".
        val listActor = lifecycleScope.actor<LinearLayout>(Dispatchers.Main.immediate) {
            for (view in channel) {
                clickList.checkInterAdForNextPage("cli")
                delay(1000)
            }
        }
        binding.connectLl1.setOnClickListener(LinearLayoutTapHandler(listActor))
        val locationActor = lifecycleScope.actor<LinearLayout>(Dispatchers.Main.immediate) {
            for (view in channel) {
                // Without the USER_IN_SOURCE flag, MyLocationActivity opens directly and, unlike
                // the other paths, this activity is not finished.
                if (kv.getBoolean("USER_IN_SOURCE", false)) {
                    clickLocation.checkInterAdForNextPage("cii")
                } else {
                    val intent = Intent(this@ConnectsActivity, MyLocationActivity::class.java)
                    startActivity(intent)
                }
                delay(1000)
            }
        }
        binding.connectLl2.setOnClickListener(LinearLayoutClickTrigger(locationActor))
        binding.rateBar.root.visibility = View.GONE
    }

    /**
     * Any exception from removing the listener is caught and ignored, so tearing down the activity
     * does not fail here.
     */
    override fun onDestroy() {
        super.onDestroy()
        val stateManager = VpnManager.stateManager
        try {
            stateManager.removeListener(this)
        } catch (e: Exception) {
        }
    }
}
