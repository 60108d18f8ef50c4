/*
 * Runs a network check screen. It inflates a view binding and may show an ad frame, then runs
 * view-model queries one at a time in a coroutine and reveals three result groups in turn. Back
 * presses, the OK button and the toolbar all lead to onBackPressed. That method either hands a key
 * to goToMainHolder or opens MainActivity directly, depending on a stored boolean. _binding is set
 * in onCreate and must be set before afterAnimListener is first read, because that lazy
 * initializer dereferences it.
 */
package com.soldemex.tools.hots.ui.activity

import e6.AdConfigHolder
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.ext.kv
import com.soldemex.tools.hots.gad.DaFactory
import com.soldemex.tools.hots.gad.IntDaProcess
import com.soldemex.tools.hots.gad.NavDaProcess
import app.binding.WifiInfoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.LottieAnimListener
import viewmodel.WifiInfoViewModel

class WifyInfoActivity: AppCompatActivity() {
    /**
     * Built lazily, only on the first back press while the stored flag is true. Its lambda starts
     * MainActivity and finishes this activity, the same end as the other branch of onBackPressed.
     */
    private val goToMainHolder : IntDaProcess by lazy {
      IntDaProcess(lifecycleScope,this){
          val intentMain = Intent(this, MainActivity::class.java)
          startActivity(intentMain)
          finish()
      }
    }

    /**
     * Null until onCreate inflates it, and read with !! everywhere, so it must be set before any
     * use.
     */
    var _binding: WifiInfoBinding? = null

    private val viewModel: WifiInfoViewModel by viewModels()

    /**
     * Lazy because it needs the binding; the first read happens in onCreate after inflation. Its
     * callback hides the animation view.
     */
    private val afterAnimListener: LottieAnimListener by lazy {
        LottieAnimListener(_binding!!.checkAnimaView){
            it.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // An absent "USER_IN_SOURCE" key reads as false and takes the direct path to MainActivity.
        if (kv.getBoolean("USER_IN_SOURCE", false)){
            // The call runs in a coroutine in lifecycleScope, so it is cancelled along with the
            // activity's lifecycle.
            lifecycleScope.launch {
                goToMainHolder.checkInterAdForNextPage("bki")
            }
        }else{
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Called before the layout is inflated.
        DaFactory.load(true)
        _binding = WifiInfoBinding.inflate(layoutInflater)
        if (_binding == null) return
        setContentView(_binding!!.root)


        // When the config enables "wn", the ad frame takes the place of webItem. The NavDaProcess
        // is given the lifecycle, scope and container and is not kept in a field.
        if (AdConfigHolder.config.isEnabled("wn")){
            _binding!!.adFra.visibility = View.VISIBLE
            _binding!!.webItem.visibility = View.GONE
           NavDaProcess(lifecycle,lifecycleScope,_binding!!.adContainer)
        }
        _binding!!.bgImg.setImageResource(R.drawable.bg_tool)

        _binding!!.checkAnimaView.apply {
            // Loops without end until the last step of the checks sets repeatCount to 0.
            repeatCount = LottieDrawable.INFINITE
            addAnimatorListener(afterAnimListener)
        }
        // Each click goes to an actor that handles it and then waits a second,
        // so clicks arriving in between are dropped.
        val okClicks = lifecycleScope.actor<AppCompatButton>(Dispatchers.Main.immediate) {
            for (button in channel) {
                onBackPressed()
                delay(1000L)
            }
        }
        _binding!!.ok.setOnClickListener {
            okClicks.trySend(it as AppCompatButton)
        }
        val toolbarClicks = lifecycleScope.actor<RelativeLayout>(Dispatchers.Main.immediate) {
            for (layout in channel) {
                onBackPressed()
                delay(1000L)
            }
        }
        _binding!!.toolbarRel.setOnClickListener {
            toolbarClicks.trySend(it as RelativeLayout)
        }
        // Each async is awaited at once, so the view-model calls run one after another on
        // Dispatchers.Default while this main-thread coroutine suspends. The added delays make the
        // wait before the first two result groups at least 250 ms and then at least 400 ms in
        // total.
        lifecycleScope.launch {
            val typeJob = async(Dispatchers.Default) {
                delay(250L)
                viewModel.getNetworkType()
            }
            val typeInfo = typeJob.await()
            typeInfo.apply {
                _binding!!.statusValue.text = title
                // Color.parseColor throws on a string it cannot parse, which would end this
                // coroutine before any later group is shown.
                _binding!!.statusValue.setTextColor(Color.parseColor(color))
            }
            _binding!!.loading1.visibility = View.GONE
            _binding!!.result1.visibility = View.VISIBLE
            val signalInfo = async(Dispatchers.Default) {
                delay(150L)
                viewModel.getLatencyInfo()
            }
            val info = signalInfo.await()
            // Only latency and packetLoss come from the returned info; the DNS, connectivity and
            // bypassing rows always show R.string.success.
            info.apply {
                _binding!!.latencyValue.text = latency
                _binding!!.packetValue.text = packetLoss
                _binding!!.dnsValue.text = getString(R.string.success)
                _binding!!.connectivityValue.text = getString(R.string.success)
                _binding!!.bypassingValue.text = getString(R.string.success)
            }
            _binding!!.loading2.visibility = View.GONE
            _binding!!.result2.visibility = View.VISIBLE
            val googleJob = async(Dispatchers.Default) {
                delay(150L)
                viewModel.getPing("www.google.com")
            }
            val googlePing = googleJob.await()
            _binding!!.googleValue.text = "${googlePing}ms"
            // For example, 120 is green-normal, 350 is yellow and 600 is red. A ping of 0 or below
            // fails the first test but passes the second, so it shows yellow.
            if (googlePing > 0f && googlePing < 300f) {
                _binding!!.googleValue.setTextColor(ContextCompat.getColor(this@WifyInfoActivity, R.color.info_normal))
            } else if (googlePing < 500f) {
                _binding!!.googleValue.setTextColor(ContextCompat.getColor(this@WifyInfoActivity, R.color.yellow_ping))
            } else {
                _binding!!.googleValue.setTextColor(ContextCompat.getColor(this@WifyInfoActivity, R.color.red_ping))
            }
            val fbJob = async(Dispatchers.Default) {
                // Unlike the first two steps, the Facebook and TED pings start with no added
                // delay.
                viewModel.getPing("www.facebook.com")
            }
            val fbPing = fbJob.await()
            _binding!!.facebookValue.text = "${fbPing}ms"
            if (fbPing > 0f && fbPing < 300f) {
                _binding!!.facebookValue.setTextColor(
                    ContextCompat.getColor(this@WifyInfoActivity,
                    R.color.info_normal)
                )
            } else if (fbPing < 500f) {
                _binding!!.facebookValue.setTextColor(
                    ContextCompat.getColor(this@WifyInfoActivity, R.color.yellow_ping)
                )
            } else {
                _binding!!.facebookValue.setTextColor(ContextCompat.getColor(this@WifyInfoActivity, R.color.red_ping))
            }
            val tedJob = async(Dispatchers.Default) {
                viewModel.getPing("www.ted.com")
            }
            val tedPing = tedJob.await()
            _binding!!.webTedValue.text = "${tedPing}ms"
            if (tedPing > 0f && tedPing < 300f) {
                _binding!!.webTedValue.setTextColor(ContextCompat.getColor(this@WifyInfoActivity, R.color.info_normal))
            } else if (tedPing < 500f) {
                _binding!!.webTedValue.setTextColor(ContextCompat.getColor(this@WifyInfoActivity, R.color.yellow_ping))
            } else {
                _binding!!.webTedValue.setTextColor(ContextCompat.getColor(this@WifyInfoActivity, R.color.red_ping))
            }
            _binding!!.loading3.visibility = View.GONE
            _binding!!.result3.visibility = View.VISIBLE
            // A nested launch swaps in the second animation once all results are shown. A
            // repeatCount of 0 makes it play once instead of looping, so the listener added in
            // onCreate can see it finish.
            lifecycleScope.launch {
                _binding!!.checkAnimaView.apply {
                    setAnimation("anim/monitor/2/monitor_2.json")
                    setImageAssetsFolder("anim/monitor/2/images")
                    repeatCount = 0
                }
            }
        }
    }

}
