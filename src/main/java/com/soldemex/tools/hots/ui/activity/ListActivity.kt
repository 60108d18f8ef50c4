/*
 * Shows the server list and lets the user pick or reload servers. onCreate binds the layout and
 * observes ServerListManager's item list and loading LiveData. It also sends back and refresh taps
 * through actors. Refresh checks for a usable network, then either reloads the list or, when the
 * VPN state reads 1, shows a dialog and leaves the reload to its OK button. Item taps follow the
 * same split in onServerItemClick, and onDestroy removes the observers that onCreate registered.
 */
package com.soldemex.tools.hots.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ServerAdapter
import adapter.VpsAdapter
import android.view.View
import app.ui.listeners.ServerSelectClickListener
import com.soldemex.core.VpnManager
import app.binding.ListBinding
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.gad.DaFactory
import com.soldemex.tools.hots.manager.ServerListManager
import dialog.ServerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listeners.LinearLayoutClickEmitter
import app.ui.listeners.LinearLayoutTapTrigger
import app.ui.listeners.ListObserver
import app.ui.listeners.LoadingVisibilityObserver
import app.ui.listeners.RecyclerSpacingDecoration
import app.ui.listeners.ServerListResetClickListener
import viewmodel.ServerListViewModel

class ListActivity : AppCompatActivity() {
    @JvmField var binding: ListBinding? = null
    internal val viewModel: ServerListViewModel by viewModels()

    /**
     * mAdapter delegates to this Lazy, so both names refer to the same VpsAdapter, created on
     * first access.
     */
    @JvmField val adapterLazy = lazy { VpsAdapter(null) }
    private val mAdapter by adapterLazy

    /**
     * One dialog, created on first use, is shared by refresh and item taps; each use sets its own
     * text and OK listener.
     */
    private val commonDialog  : ServerDialog  by lazy {
        ServerDialog(this)
    }

    companion object {
        private const val zeroValue = 0
    }

    /**
     * Back always opens MainActivity and closes this screen; onServerItemClick relies on this
     * after a selection.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaFactory.load(false)
        binding = ListBinding.inflate(layoutInflater).apply {
            // 将视图添加到布局中
            setContentView(root)
            // lifecycleScope runs on the main thread, which LiveData.observe requires; onDestroy
            // removes both observers.
            lifecycleScope.launch {
                ServerListManager.vpsItemList.observe(this@ListActivity, ListObserver(this@ListActivity))
                ServerListManager.loading.observe(this@ListActivity, LoadingVisibilityObserver(this@ListActivity))
            }
            //---- 返回按钮 -----
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Clicks are queued through an actor and handled at most once per second
            val backActor = lifecycleScope.actor<LinearLayout>(Dispatchers.Main.immediate) {
                // The one-second delay comes after handling each tap, before the next one is read,
                // so back handling runs at most once per second.
                for (layout in channel) {
                    onBackPressed()
                    delay(1000)
                }
            }
            backLl.setOnClickListener(
                LinearLayoutTapTrigger(
                    backActor
                ))

            //----- 刷新列表  ------
            val refreshActor = lifecycleScope.actor<LinearLayout>(Dispatchers.Main.immediate) {
                for (layout in channel) {
                    // The network is checked again on every tap; a null activeNetworkInfo means
                    // there is no active network.
                    val connectivityManager =
                        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                        Toast.makeText(
                            this@ListActivity,
                            getString(R.string.network_invalid),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // State 1 means the VPN is connected
                        if (VpnManager.connectState != 1) {
                            // The list is reloaded directly only when the VPN state is not 1.
                            ServerListManager.refreshVpsData()
                        } else {
                            // The dialog is dismissed and shown again, so an open dialog comes
                            // back with this text and listener.
                            if (commonDialog.isShowing) {
                                commonDialog.dismiss()
                            }

                            commonDialog.show()
                            // The text and OK listener are set after show(), each time, because
                            // the same dialog also serves item taps with different text.
                            commonDialog.binding!!.toastTxt.text =
                                commonDialog.context.getString(R.string.refresh_vpn_toast)
                            commonDialog.binding!!.okBtn.setOnClickListener(
                                ServerListResetClickListener(
                                    commonDialog
                                )
                            )
                        }
                    }
                    delay(1000)
                }
            }
            refreshLl.setOnClickListener(
                LinearLayoutClickEmitter(refreshActor))

            //-------- 背景--------
            bgImg.setImageResource(R.drawable.bg_tool)

            // Clicks are enabled on the adapter before it is attached to the RecyclerView.
            mAdapter.clickEnabled = true
            recycler.adapter = mAdapter
            recycler.layoutManager = LinearLayoutManager(
                this@ListActivity,
                LinearLayoutManager.VERTICAL, false
            )
            recycler.addItemDecoration(
                RecyclerSpacingDecoration()
            )
            // The method reference sends every item tap to onServerItemClick, with the adapter,
            // view and position.
            mAdapter.onItemClickListener = this@ListActivity::onServerItemClick
        }


    }

    /**
     * Not connected: the tapped group becomes the chosen server and the list closes. Connected:
     * the dialog asks first, and its OK does the same.
     */
    private fun onServerItemClick(adapter: ServerAdapter<*, *>, view: View, position: Int) {
        if (VpnManager.connectState != 1) {
            // The view model receives the position and adapter; onBackPressed then returns to
            // MainActivity.
            viewModel.selectServer(position, adapter)
            onBackPressed()
        } else {
            if (commonDialog.isShowing) {
                commonDialog.dismiss()
            }
            commonDialog.show()
            commonDialog.binding!!.toastTxt.text = getString(R.string.switch_vpn_toast)
            // The position and adapter are handed to the listener, so OK can apply the same
            // selection later.
            commonDialog.binding!!.okBtn.setOnClickListener(
                ServerSelectClickListener(commonDialog, this, position, adapter)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers are removed by owner, clearing both registrations made in onCreate.
        ServerListManager.vpsItemList.removeObservers(this)
        ServerListManager.loading.removeObservers(this)
    }
}
