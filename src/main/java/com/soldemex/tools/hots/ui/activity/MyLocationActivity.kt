/*
 * Shows a location screen with a flag, country, city and IP, all read from AdConfigHolder.config
 * through MapValues.text, plus a connect row whose label follows VpnManager.connectState. Each
 * button sends its taps to its own actor, so taps are handled one at a time and each is followed
 * by a one-second wait. Leaving goes to ListActivity, GoDisConnActivity or MainActivity and
 * finishes this activity. When kv reports USER_IN_SOURCE as true, leaving instead goes through a
 * lazily built IntDaProcess via checkInterAdForNextPage. Refresh shows the loading overlay, waits
 * for DataManager.getLocationIp, then hides the overlay and redraws the fields.
 */
package com.soldemex.tools.hots.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import app.binding.LocationBinding
import com.facebook.login.MapValues
import com.soldemex.core.VpnManager
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.ext.kv
import com.soldemex.tools.hots.gad.DaFactory
import com.soldemex.tools.hots.gad.IntDaProcess
import com.soldemex.tools.hots.gad.NavDaProcess
import com.soldemex.tools.hots.manager.DataManager
import com.google.gson.internal.CountryFlags
import e6.AdConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyLocationActivity : AppCompatActivity() {
    /**
     * Null until onCreate inflates the layout; updateLocationInfo and setLocationLoadVisible
     * assert it with !!, so they must only run after that point.
     */
    private var binding: LocationBinding? = null

    /**
     * Built only on first use; its lambda opens ListActivity and finishes this screen, which is
     * the same result as the direct path in the list handler.
     */
    private val clickListProcess: IntDaProcess by lazy {
        IntDaProcess(lifecycleScope,this@MyLocationActivity){
            startActivity(Intent(this@MyLocationActivity, ListActivity::class.java))
            finish()
        }
    }
    private val clickToDisconnectProcess: IntDaProcess by lazy {
        IntDaProcess(lifecycleScope,this@MyLocationActivity){
            startActivity(Intent(this@MyLocationActivity, GoDisConnActivity::class.java))
            finish()
        }
    }
    private val goToMainHolderProcess: IntDaProcess by lazy {
        IntDaProcess(lifecycleScope,this@MyLocationActivity){
            startActivity(Intent(this@MyLocationActivity, MainActivity::class.java))
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DaFactory.load runs before the NavDaProcess below or any lazy IntDaProcess is created.
        DaFactory.load(true)
        binding = LocationBinding.inflate(layoutInflater)
        binding?.let {
            setContentView(it.root)
            // The NavDaProcess gets the lifecycle and the adContainer view; the instance is not
            // stored, so no later code here refers to it.
            NavDaProcess(lifecycle,lifecycleScope, it.adContainer)

            // A connectState equal to 1 selects the disconnect_title label; any other value
            // selects main_not_connected.
            if (VpnManager.connectState == 1) {
                it.connectTxt0.setText(R.string.disconnect_title)
            } else {
                it.connectTxt0.setText(R.string.main_not_connected)
            }
            it.bgImg.setImageResource(R.drawable.bg_tool)

            // Each click goes through an actor that waits a second after handling it,
            // so repeated taps within that second are not handled at once.
            val backClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
                for (clicked in channel) {
                    // Calls the overridden onBackPressed below, so this button and system back
                    // take the same route.
                    onBackPressed()
                    delay(1000L)
                }
            }
            it.locationBackImg.setOnClickListener { clicked -> backClicks.trySend(clicked) }

            val connectClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
                for (clicked in channel) {
                    // Uses the same test as the label, so a row showing disconnect_title leads
                    // toward GoDisConnActivity and any other row leads back to MainActivity.
                    if (VpnManager.connectState == 1) {
                        if(kv.getBoolean("USER_IN_SOURCE",false)){
                            lifecycleScope.launch {
                                // Runs in its own coroutine, so the actor's one-second delay
                                // starts without waiting for checkInterAdForNextPage to return.
                                clickToDisconnectProcess.checkInterAdForNextPage("idsi")
                            }
                        }else{
                            startActivity(Intent(this@MyLocationActivity, GoDisConnActivity::class.java))
                            finish()
                        }
                    } else {
                        // BACK_HOME_ACTION is written as true only on this path, just before
                        // MainActivity starts.
                        kv.putBoolean("BACK_HOME_ACTION",true)
                        startActivity(Intent(this@MyLocationActivity,MainActivity::class.java))
                        finish()
                    }
                    delay(1000L)
                }
            }
            it.connectLl0.setOnClickListener { clicked -> connectClicks.trySend(clicked) }

            val listClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
                for (clicked in channel) {
                    if(kv.getBoolean("USER_IN_SOURCE",false)){
                        lifecycleScope.launch {
                            clickListProcess.checkInterAdForNextPage("ili")
                        }
                    }else{
                        startActivity(Intent(this@MyLocationActivity, ListActivity::class.java))
                        finish()
                    }
                    delay(1000L)
                }
            }
            it.connectLl1.setOnClickListener { clicked -> listClicks.trySend(clicked) }

            val loadClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
                for (clicked in channel) {
                    // Tapping the overlay hides it even while a refresh is pending; that refresh
                    // hides it again when it finishes.
                    setLocationLoadVisible(false)
                    delay(1000L)
                }
            }
            it.locationLoadLl.setOnClickListener { clicked -> loadClicks.trySend(clicked) }

            val refreshClicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
                for (clicked in channel) {
                    setLocationLoadVisible(true)
                    this@MyLocationActivity.lifecycleScope.launch {
                        async {
                            // updateLocationInfo below runs only after getLocationIp returns.
                            DataManager.getLocationIp()
                            // Switches to Dispatchers.Main because the steps below change views
                            // through binding.
                            this@MyLocationActivity.lifecycleScope.launch(Dispatchers.Main) {
                                setLocationLoadVisible(false)
                                updateLocationInfo()
                            }
                        }.start()
                    }
                    delay(1000L)
                }
            }
            it.locationRefresh.setOnClickListener { clicked -> refreshClicks.trySend(clicked) }

            // First fill of the location fields, using whatever config holds at creation.
            updateLocationInfo()
        }

    }

    private fun updateLocationInfo() {
        binding!!.let {
            // The dcountry value is used both to look up the flag in assets and as the country
            // text.
            it.countryImg.setImageBitmap(CountryFlags.load(assets, MapValues.text("dcountry", AdConfigHolder.config.value)))
            it.countryTxt.setText(MapValues.text("dcountry", AdConfigHolder.config.value))
            it.cityTxt.setText(MapValues.text("dcity", AdConfigHolder.config.value))
            it.ipTxt.setText(MapValues.text("dip", AdConfigHolder.config.value))
        }

    }

    private fun setLocationLoadVisible(visible: Boolean) {
        binding!!.let {
            it.locationLoadLl.visibility = if (visible) View.VISIBLE else View.GONE
            // The outer locationLoadLl and the root of the included locationLoad layout are always
            // toggled together.
            it.locationLoad.root.visibility = if (visible) View.VISIBLE else View.GONE
        }

    }

    /**
     * Never calls super, so the base class does not pop the activity; back leads to MainActivity
     * either directly or through goToMainHolderProcess, whose lambda opens it.
     */
    override fun onBackPressed() {
        if(kv.getBoolean("USER_IN_SOURCE",false)){
            lifecycleScope.launch {
                goToMainHolderProcess.checkInterAdForNextPage("bki")
            }
        }else{
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }
    }

}
