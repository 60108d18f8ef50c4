/*
 * Builds the home screen, showing the connection status and sending four tappable areas to other
 * screens. Each area's clicks go to its own actor in lifecycleScope on the main thread. The
 * server-list and status taps may go through lazily built IntDaProcess objects that are handed the
 * navigation to run, while the other taps act directly. The current server is observed for the
 * life of the view through ServerInfoObserver. binding is usable only once onCreateView has set
 * _binding.
 */
package com.soldemex.tools.hots.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.ext.kv
import com.soldemex.tools.hots.gad.IntDaProcess
import com.soldemex.tools.hots.manager.ServerListManager
import com.soldemex.tools.hots.ui.activity.ConnectsActivity
import com.soldemex.tools.hots.ui.activity.ListActivity
import com.soldemex.tools.hots.ui.activity.MainActivity
import com.soldemex.tools.hots.ui.activity.SpeedTestActivity
import app.binding.FragmentHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ServerInfoObserver
import com.soldemex.core.VpnManager

class HomeFragment : Fragment() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding, so
     * updateConnectionText must not run before then.
     */
    internal val binding get() = _binding!!

    /**
     * Built lazily on first use, when the fragment is attached, because requireActivity throws
     * otherwise; its lambda also finishes the host activity, so back does not return to it.
     */
    private val clickListProcess by lazy { IntDaProcess(lifecycleScope, requireActivity(), {
        val activity = requireActivity()
        activity.startActivity(Intent(activity, ListActivity::class.java))
        activity.finish()
    }) }
    /**
     * This lambda repeats the direct branch in the status actor (extras from=0, type=1), so a
     * change to one should be made to both.
     */
    private val clickStatusProcess by lazy {
        IntDaProcess(lifecycleScope, requireActivity(), {
            val activity = activity!!
            val intent = Intent(activity, ConnectsActivity::class.java)
            intent.putExtra("from", 0)
            intent.putExtra("type", 1)
            activity.startActivity(intent)
        })
    }

    /**
     * Any connectState other than 1 shows the not-connected texts.
     */
    fun updateConnectionText() {
        // status 1 marks an active connection
        if (VpnManager.connectState == 1) {
            binding.homeTxt.text = getString(R.string.main_connected)
            binding.homeBtn.text = getString(R.string.state_disconnected)
        } else {
            binding.homeTxt.text = getString(R.string.main_not_connect)
            binding.homeBtn.text = getString(R.string.state_go_connect)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater)
        binding.bgImg.setImageDrawable(activity!!.getDrawable(R.drawable.bg_home))

        // Each click goes through an actor, so a new click is handled only after
        // the previous one has finished and a one-second pause has passed.
        val listClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (view in channel) {
                clickListProcess.checkInterAdForNextPage("hli")
                delay(1000L)
            }
        }
        // An actor's channel has no buffer by default, so trySend fails while the actor is busy: a
        // second tap within the handler plus its one-second pause is dropped, not queued.
        binding.serverInfoBar.root.setOnClickListener { listClicks.trySend(it) }

        val menuClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (view in channel) {
                (activity as MainActivity).onHomeMenuClick()
                delay(1000L)
            }
        }
        binding.homeLl4.setOnClickListener { menuClicks.trySend(it) }

        val speedTestClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (view in channel) {
                val activity = activity!!
                activity.startActivity(Intent(activity, SpeedTestActivity::class.java))
                delay(1000L)
            }
        }
        binding.homeLl2.setOnClickListener { speedTestClicks.trySend(it) }

        val statusClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (view in channel) {
                // When the flag is absent, the false default sends the tap straight to
                // ConnectsActivity.
                if (kv.getBoolean("USER_IN_SOURCE", false)) {
                    clickStatusProcess.checkInterAdForNextPage("hsi")
                } else {
                    val activity = activity!!
                    val intent = Intent(activity, ConnectsActivity::class.java)
                    intent.putExtra("from", 0)
                    intent.putExtra("type", 1)
                    activity.startActivity(intent)
                }
                delay(1000L)
            }
        }
        binding.homeLl3.setOnClickListener { statusClicks.trySend(it) }

        // The first async has no body; only the second does work.
        lifecycleScope.launch(Dispatchers.Default) {
            awaitAll(
                async {
                },
                async {
                    // LiveData.observe must be called on the main thread, hence the switch from
                    // Dispatchers.Default; viewLifecycleOwner removes the observer when the view
                    // is destroyed.
                    withContext(Dispatchers.Main.immediate) {
                        ServerListManager.currentServer.observe(viewLifecycleOwner, ServerInfoObserver(this@HomeFragment))
                    }
                })
        }
        return binding.root
    }
}
