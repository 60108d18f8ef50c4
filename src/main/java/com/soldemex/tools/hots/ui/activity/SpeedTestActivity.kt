/*
 * Shows upload and download rates from the device-wide TrafficStats counters for about 30 seconds.
 * A coroutine from onCreate records both counters, then once a second shows the bytes moved since
 * the previous sample and reads the counters again. The shared finished flag ends it, and is set
 * by the loop at 100% progress or early by onPause. Toolbar taps reach back navigation through an
 * actor.
 */
package com.soldemex.tools.hots.ui.activity

import android.net.TrafficStats
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.soldemex.tools.hots.R
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.ChannelClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.binding.SpeedTestBinding

class SpeedTestActivity : AppCompatActivity(){

    /**
     * Read by the sampling loop and testUrl; both stop once it is true.
     */
    private var finished = false

    private lateinit var binding: SpeedTestBinding


    /**
     * Set once the four jobs are started; progress counts from here.
     */
    private var startTime = 0L

    /**
     * Counter values at the previous sample; each shown rate is the difference from them.
     */
    private var txBaselineBytes = 0L
    private var rxBaselineBytes = 0L

    companion object {

        /**
         * Returns after at most 50 polls 10 ms apart, or sooner once finished is set.
         */
        suspend fun testUrl(context: SpeedTestActivity){
            withContext(Dispatchers.IO) {
                try {
                    for (i in 0 until 50) {
                        if (context.finished) return@withContext
                        delay(10)
                    }
                } catch (e: Exception) {
                }
            }
        }

    }


    @OptIn(ObsoleteCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpeedTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bgImg.setImageResource(R.drawable.bg_tool)
        val toolbarRel: View = binding.toolbarRel
        // taps are handed to an actor that waits a second after each one
        val clicks = lifecycleScope.actor<View>(Dispatchers.Main.immediate) {
            for (view in channel) {
                // Any view other than a RelativeLayout makes this cast throw.
                view as RelativeLayout
                onBackPressed()
                delay(1000)
            }
        }
        toolbarRel.setOnClickListener(ChannelClickListener(clicks))

        // Clears the flag and takes baselines before any rate is computed.
        lifecycleScope.launchWhenCreated {
            finished = false
            txBaselineBytes = TrafficStats.getTotalTxBytes()
            rxBaselineBytes = TrafficStats.getTotalRxBytes()




            val job1 = async {
                testUrl(this@SpeedTestActivity)
            }
            job1.start()


            val job2 = async {
                testUrl(this@SpeedTestActivity)

            }
            job2.start()

            val job3 = async {
                testUrl(this@SpeedTestActivity)

            }
            job3.start()

            val job4 = async {
                testUrl(this@SpeedTestActivity)
            }
            job4.start()



            startTime = System.currentTimeMillis()



            if (finished) {
                return@launchWhenCreated
            }
            delay(1000)

            while (true) {

                try {

                    val nowTime = System.currentTimeMillis()
                    // Elapsed time over the 30000 ms run as a percentage: after 15000 ms,
                    // 15000*100/30000 gives 50.
                    val progress = (nowTime - startTime) * 100 / 30000
                    binding.progressBar.progress = progress.toInt()
                    if (progress >= 100) {
                        finished = true
                    }
                } catch (e: Exception) {
                }




                // Bytes sent since the last sample, divided by 1000 with truncation, so 999 bytes
                // show as 0kb/s.
                var gap = (TrafficStats.getTotalTxBytes() - txBaselineBytes) / 1000

                // Kilobytes above 1000 use integer division, so 2500 shows as 2mb/s; exactly 1000
                // stays in the kb/s branch.
                if(gap > 1000) {
                    gap/=1000
                    binding.txTxt.text = "${gap}mb/s"
                }
                else {
                    binding.txTxt.text = "${gap}kb/s"


                }
                // Becomes the baseline for the next second's difference.
                txBaselineBytes = TrafficStats.getTotalTxBytes()


                var rxgap = (TrafficStats.getTotalRxBytes() - rxBaselineBytes) / 1000

                if(rxgap > 1000) {
                    rxgap /= 1000
                    binding.rxTxt.text = "${rxgap}mb/s"
                }
                else {
                    binding.rxTxt.text = "${rxgap}kb/s"

                }
                rxBaselineBytes = TrafficStats.getTotalRxBytes()


                // Checked after display, so the sample that reaches 100% is still shown before the
                // loop ends.
                if (finished) {
                    return@launchWhenCreated
                }
                delay(1000)

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the loop at its next check; only the onCreate coroutine clears the flag again.
        finished = true
    }


}
