/*
 * Builds the screen shown after a connection attempt: the toolbar title and button label follow
 * VpnManager.connectState, and the traffic counters are filled from VpnManager byte-count
 * callbacks. The activity registers itself as a listener in onCreate and removes itself in
 * onDestroy. Each of the three buttons sends taps to its own actor. The tap is then handled either
 * by a lazily built IntDaProcess, whose callback opens the next activity and finishes this one, or
 * by a direct startActivity. Whether the rating bar shows depends on the launch "type" extra and
 * on stored kv flags.
 */
package com.soldemex.tools.hots.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.ConnectsBinding
import app.ui.listeners.ConnSureServerObserver
import app.ui.listeners.RatingSubmitListener
import com.soldemex.core.VpnManager
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.ext.kv
import com.soldemex.tools.hots.ext.deleteScoreKey
import com.soldemex.tools.hots.gad.DaFactory
import com.soldemex.tools.hots.gad.IntDaProcess
import com.soldemex.tools.hots.gad.NavDaProcess
import com.soldemex.tools.hots.manager.ServerListManager
import com.google.gson.internal.AppHelper
import e6.AdConfigHolder
import dialog.CommonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import api.ByteCountListener

class ConnSureActivity : AppCompatActivity(), ByteCountListener {
    private var connType: Int = 0
    @JvmField var binding: ConnectsBinding? = null

    /**
     * Each holder is created on first use, and its callback starts the target activity and then
     * finishes this one, so this screen does not stay on the back stack.
     */
    private val goToDisHolder by lazy {
        IntDaProcess(lifecycleScope, this) {
            startActivity(Intent(this, GoDisConnActivity::class.java))
            finish()
        }
    }

    private val goToMainHolder by lazy {
        IntDaProcess(lifecycleScope, this) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private val clickListHolder by lazy {
        IntDaProcess(lifecycleScope, this) {
            startActivity(Intent(this, ListActivity::class.java))
            finish()
        }
    }

    private val clickLocationHolder by lazy {
        IntDaProcess(lifecycleScope, this) {
            startActivity(Intent(this, MyLocationActivity::class.java))
            finish()
        }
    }

    private val commonDialog by lazy {
        CommonDialog(this)
    }

    /**
     * The callback is relaunched in lifecycleScope, which runs on the main thread, so the text
     * views are updated on the UI thread whichever thread reports the byte counts.
     */
    override fun onFlowChange(speedIn: Long, speedOut: Long) {
        lifecycleScope.launchWhenCreated {
            binding!!.infoBar.upload.text = getString(R.string.data_upload_n, AppHelper.formatSize(speedOut, this@ConnSureActivity, false))
            binding!!.infoBar.download.text = getString(R.string.data_download_n, AppHelper.formatSize(speedIn, this@ConnSureActivity, false))
        }
    }

    /**
     * Back always opens MainActivity and finishes, rather than returning to whatever screen was
     * below. The toolbar navigation icon takes the same path.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConnectsBinding.inflate(layoutInflater)
        val binding = binding ?: return
        setContentView(binding.root)
        // 加载广告数据
        DaFactory.load(true)
        // A missing "type" extra gives DEFAULT_CONN_TYPE (0), and only the value 1 hides the
        // rating bar further down.
        connType = intent.getIntExtra("type", DEFAULT_CONN_TYPE)
        VpnManager.addListener(this)
        ServerListManager.currentServer.observe(this, ConnSureServerObserver(this))

        //配置nav广告
        val openAd = AdConfigHolder.getBLContains("rn")
        if (openAd) {
            binding.adFra.visibility = View.VISIBLE
            NavDaProcess(
                lifecycle,
                lifecycleScope,
                binding.navAdLl
            )
        }

        // A connectState of 1 is treated as connected; any other value shows the disconnected
        // labels.
        if(VpnManager.connectState==1){
            binding.toolbar.setTitle(R.string.connected_title)
            binding.connectTxt0.setText(R.string.disconnect_title)
        }else{
            binding.toolbar.setTitle(R.string.disconnect_title)
            binding.connectTxt0.setText(R.string.main_not_connected)
        }
        // These are placeholders until the first onFlowChange call overwrites them.
        binding.infoBar.upload.text = "0KB"
        binding.infoBar.download.text = "0KB"

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.bgImg.setImageResource(R.drawable.bg_tool)

        // 单击防抖：处理中的再次点击会被丢弃，每次处理后等待1秒
        val connectClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (layout in channel) {
                if (VpnManager.connectState == 1) {
                    goToDisHolder.checkInterAdForNextPage("clkDis")
                }else {
                    // This flag is set only on the not-connected path, just before returning to
                    // MainActivity.
                    kv.putBoolean("BACK_HOME_ACTION",true)
                    startActivity(Intent(this@ConnSureActivity, MainActivity::class.java))
                    finish()
                }
                delay(1000)
            }
        }
        binding.connectLl0.setOnClickListener { connectClicks.trySend(it) }

        // This uses the same drop-while-busy pattern as the connect button: trySend fails while
        // the actor is still handling a tap or waiting out its delay.
        val listClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (layout in channel) {
                clickListHolder.checkInterAdForNextPage("oli")
                delay(1000)
            }
        }
        binding.connectLl1.setOnClickListener { listClicks.trySend(it) }

        val locationClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (layout in channel) {
                // When USER_IN_SOURCE is true, the tap goes through clickLocationHolder, which
                // also finishes this activity. Otherwise MyLocationActivity opens directly and
                // this screen stays open beneath it.
                if (kv.getBoolean("USER_IN_SOURCE", false)) {
                    clickLocationHolder.checkInterAdForNextPage("oii")
                }else {
                    startActivity(Intent(this@ConnSureActivity, MyLocationActivity::class.java))
                }
                delay(1000)
            }
        }
        binding.connectLl2.setOnClickListener { locationClicks.trySend(it) }

        if(connType!=1){
            var showScore = kv.getBoolean("SHOW_USER_SCORE", true)
            val reportNum = kv.getInt("INTO_REPORT_NUM", 0)
            // A stored count of 100 or more clears the score keys and forces the bar to show. For
            // example, reportNum 120 with SHOW_USER_SCORE false still shows the bar.
            if (reportNum >= 100) {
                kv.deleteScoreKey()
                showScore = true
            }
            binding.rateBar.root.visibility = if (showScore) View.VISIBLE else View.GONE
            if (showScore) {
                binding?.rateBar?.scoreView?.setOnRatingChangeListener(RatingSubmitListener(this,binding))
            }
        }else{
            binding.rateBar.root.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is paired with addListener in onCreate, so onFlowChange stops arriving once the
        // activity is destroyed.
        VpnManager.removeListener(this)
    }

    companion object {
        const val DEFAULT_CONN_TYPE = 0
    }

    override fun onResume() {
        super.onResume()
    }
}
