package com.soldemex.tools.hots.ui.activity

import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.MainBinding
import app.ui.listeners.MainPageChangeListener
import com.soldemex.core.VpnManager
import com.soldemex.core.helper.VpnStatusListener
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.StarApp
import com.soldemex.tools.hots.ext.app
import com.soldemex.tools.hots.ext.kv
import com.soldemex.tools.hots.gad.DaFactory
import com.soldemex.tools.hots.gad.IntDaProcess
import com.soldemex.tools.hots.manager.ServerListManager
import com.soldemex.tools.hots.ui.fragment.HomeFragment
import com.soldemex.tools.hots.ui.fragment.ToolFragment
import h6.DisconnectDialog
import kotlinx.coroutines.launch
import model.VpnServer

/**
 * The main screen after the splash: the Home and Tool tabs in a pager with the bottom menu in page
 * order. The Tool tab's proxy button connects here, or asks to disconnect when connected.
 */
class MainActivity : AppCompatActivity() {
    var binding: MainBinding? = null

    private val disconnectDialog by lazy { DisconnectDialog(this) }

    private val disconnectProcess by lazy {
        IntDaProcess(lifecycleScope, this, withAction = {
            startActivity(Intent(this, GoDisConnActivity::class.java))
        })
    }

    /**
     * The system's VPN consent screen; connecting goes on only when the user allows it.
     */
    private val vpnConsent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            connect()
        }
    }

    private val statusListener = VpnStatusListener { refreshTabs() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaFactory.loadMain()
        binding = MainBinding.inflate(layoutInflater)
        binding!!.apply {
            setContentView(root)
            navMainPage.adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment =
                    if (position == 0) HomeFragment() else ToolFragment()
            }
            navMainPage.registerOnPageChangeCallback(MainPageChangeListener(this@MainActivity))
            homeMenu.setOnItemSelectedListener { item ->
                val menu = homeMenu.menu
                navMainPage.currentItem = (0 until menu.size()).first { menu.getItem(it) == item }
                true
            }
        }
        VpnManager.stateManager.addStatusListener(statusListener)
    }

    override fun onResume() {
        super.onResume()
        // Set by the result and location screens when the user asked to connect there.
        if (kv.getBoolean("BACK_HOME_ACTION", false)) {
            kv.putBoolean("BACK_HOME_ACTION", false)
            binding!!.navMainPage.currentItem = 1
            onProxyButtonClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        VpnManager.stateManager.removeStatusListener(statusListener)
    }

    fun onProxyButtonClick() {
        if (VpnManager.connectState == 1) {
            if (disconnectDialog.isShowing) {
                disconnectDialog.dismiss()
            }
            disconnectDialog.show()
            disconnectDialog.binding!!.rightBtn.setOnClickListener(DisconnectClickListener(disconnectDialog, this))
            return
        }
        // No server is chosen until the list has been fetched.
        if (ServerListManager.currentServer.value == null) {
            Toast.makeText(this, getString(R.string.network_invalid), Toast.LENGTH_LONG).show()
            return
        }
        val consent = VpnService.prepare(this)
        if (consent != null) {
            vpnConsent.launch(consent)
        } else {
            connect()
        }
    }

    /**
     * Connects to the chosen server's group, the chosen server first, and shows the connecting
     * screen.
     */
    private fun connect() {
        val server = ServerListManager.currentServer.value ?: return
        val group = ServerListManager.vpsItemList.value?.find { it.dataList.contains(server) }?.dataList.orEmpty()
        val servers = VpnServer.fromGroup(listOf(server) + group.filter { it != server })
        lifecycleScope.launch {
            (app as StarApp).vpn.autoConnect(servers)
        }
        startActivity(Intent(this, GoConningActivity::class.java))
    }

    suspend fun askToDisconnect() {
        disconnectProcess.checkInterAdForNextPage(iAdKey = "clkDis")
    }

    fun onHomeMenuClick() {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    fun onPageChanged() {
        refreshTabs()
    }

    /**
     * Updates the tabs whose views exist to the current VPN state.
     */
    private fun refreshTabs() {
        supportFragmentManager.fragments.forEach {
            if (it.view == null) return@forEach
            when (it) {
                is HomeFragment -> it.updateConnectionText()
                is ToolFragment -> it.updateConnectIcon()
            }
        }
    }
}
