/*
 * Runs the app's launch screen: it requests the install source on first launch, guarded by a
 * stored flag, starts ad loading through DaFactory, and either shows a privacy consent panel or
 * sets up the opening animation. Once consent is stored, onResume drives the root layout toward
 * its end state, and progressAction fills the progress bar while watching the ad cache. When the
 * bar is full, a cached interstitial is shown if there is one; its dismissal or failure, or the
 * lack of an ad, ends in jump, which opens or returns to MainActivity. onPause cancels the stored
 * continuation so the progress loop stops, and a later resume can start it again.
 */
package com.soldemex.tools.hots.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityOpenBinding
import privacy.DeclineClickListener
import app.ui.listeners.PolicyClickListener
import app.ui.listeners.PolicyLinkSpan
import app.ui.listeners.PrivacyAgreeClickListener
import c6.AdInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.soldemex.tools.hots.AppUserInstall
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.ext.appLifecycle
import com.soldemex.tools.hots.ext.getKv
import com.soldemex.tools.hots.ext.globalScope
import com.soldemex.tools.hots.gad.DaFactory
import d6.FullScreenCallback
import androidx.appcompat.app.AppCompatActivity
import dialog.CommonDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * @ClassName:      SplashOpenActivity
 */
class SplashOpenActivity : AppCompatActivity() {

    private val commonDialog by lazy { CommonDialog(this) }
    private lateinit var binding: ActivityOpenBinding
    /**
     * Read from the stored PRIVACY_AGREE flag in onCreate; onResume only drives the opening
     * transition when it is true.
     */
    private var privacyAgreed = false
    /**
     * Continuation of the current progressAction run; onPause cancels it and transitionOpenToEnd
     * checks isCancelled to decide whether to start a new run.
     */
    private var transitionCont: CancellableContinuation<Unit>? = null
    /**
     * Rough length of the progress fill in seconds: 2 for a hot open, otherwise the stored
     * OPEN_INTO_TIME or 6; the per-step delay is worked out in progressAction.
     */
    private var openIntoTime = 6

    /**
     * Searches the tracked running activities by class name: if a MainActivity is already alive
     * the splash just finishes and falls back to it, otherwise a new MainActivity is started
     * before finishing.
     */
    private fun jump(context: SplashOpenActivity) {
        val runningActivities = appLifecycle.activities

        val tempActivity = runningActivities.find {
            it.localClassName.contains("MainActivity")
        }

        tempActivity?.let { context.finish() } ?: run {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
            context.finish()
        }
    }

    /**
     * 加载进度条特殊动作
     */
    internal suspend fun progressAction() {
        // The continuation is kept in transitionCont so onPause can cancel it, which ends the
        // loop below, and transitionOpenToEnd can tell that it was cancelled.
        suspendCancellableCoroutine { cont ->
            transitionCont = cont

            binding.iconLotV.apply {
                setAnimation("splash/s1.json")
                scaleX = 2.0f
                scaleY = 2.0f
                setImageAssetsFolder("splash/images")
                removeAllAnimatorListeners()
                playAnimation()
            }

            cont.invokeOnCancellation {

            }

            lifecycleScope.launchWhenResumed {

                // 100/openIntoTime is integer division, so with 6 it is 16 and each step waits
                // 1000/16 = 62.5, cut to 62 ms; the 99 steps from 1 to 100 take about 6 s, and
                // with 2 each step is 20 ms, about 2 s. A value of 0 makes the division throw, and
                // one above 100 gives a divisor of 0 and an infinite delay.
                val delayTime = 1000f / (100/openIntoTime)
                var progress = 1
                binding.progressBar.setProgress(1)
                delay(delayTime.toLong())
                while (true) {
                    // Checked each step because onPause cancels the continuation; the coroutine
                    // then returns without jumping, and a later transitionOpenToEnd can start a
                    // fresh run.
                    if (cont.isCancelled) return@launchWhenResumed
                    // As soon as either ad slot is cached the bar is filled at once, so a ready ad
                    // cuts the wait short.
                    if (DaFactory.adCache["T1"] != null || DaFactory.adCache["T2"] != null) {
                        progress = 100
                        binding.progressBar.setProgress(100)
                    }

                    if (progress >= 100) break
                    binding.progressBar.setProgress(++progress)
                    delay(delayTime.toLong())
                }


                // Rechecked after the loop: with an ad cached the ad path runs in GlobalScope off
                // the main thread, otherwise the app moves straight on.
                if (DaFactory.adCache["T1"] != null || DaFactory.adCache["T2"] != null) {
                    GlobalScope.launch {
                        showCheckAd()
                    }
                } else {
                    jump(this@SplashOpenActivity)
                }

            }
        }
    }

    /**
     * Takes one ad from DaFactory's cache and shows it on the main thread; no ad, or any exception
     * while polling or showing, falls back to jump.
     */
    private suspend fun showCheckAd() {
        try {
            DaFactory.pollCachedAd()?.apply {
                withContext(Dispatchers.Main.immediate) {
                    showInterAd(this@apply)
                }
            } ?: run {
                withContext(Dispatchers.Main.immediate) {
                    jump(this@SplashOpenActivity)
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main.immediate) {
                jump(this@SplashOpenActivity)
            }
        }
    }

    private fun showInterAd(adInfo: AdInfo) {
        try {
            // The cast throws if the cached ad is not an interstitial, which lands in the catch
            // and moves on through jump.
            val ad = adInfo.ad as InterstitialAd
            ad.show(this)
            // Leaving the ad, by dismissal or a failure to show, continues to MainActivity; shown
            // and clicked events change nothing here.
            ad.setFullScreenContentCallback(
                FullScreenCallback(
                    onDismiss = { jump(this@SplashOpenActivity) },
                    onFailedToShow = { jump(this@SplashOpenActivity) },
                    onShown = {  },
                    onClicked = {  }
                )
            )
        } catch (e: Exception) {
            jump(this)
        }
    }

    /**
     * 将隐私布局动画执行到结束
     */
    private fun transitionOpenToEnd() {
        // When the layout already sits at its end state the opening animation has run, so only a
        // run cancelled by onPause is restarted; if no run was ever stored, nothing happens here.
        if (binding.rootView.currentState == binding.rootView.endState) {
            if (transitionCont?.isCancelled == true) {
                lifecycleScope.launch {
                    progressAction()
                }
            }
        } else {
            // Otherwise the layout animates to its end state and OpenTransitionListener receives
            // the transition events.
            val listener = OpenTransitionListener(this)
            binding.rootView.transitionToEnd()
            binding.rootView.setTransitionListener(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag is stored before initReferrerClient runs, so the install referrer is requested
        // only on a launch that finds no flag.
        if (!getKv().decodeBool("IS_GET_USER_SOURCE", false)) {
            getKv().putBoolean("IS_GET_USER_SOURCE", true)
            AppUserInstall.initReferrerClient(this)
        }


        binding = ActivityOpenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ad loading starts here so the cache can fill while the progress bar runs.
        DaFactory.load(false)

        openIntoTime = if (getKv().getBoolean("IS_HOT_OPEN_THIS", false)) {
            2
        } else {
            getKv().decodeInt("OPEN_INTO_TIME", 6)
        }

        privacyAgreed = getKv().decodeBool("PRIVACY_AGREE", false)

        try {
            globalScope.launch {

            }
        } catch (e: Exception) {
            // startup work failures are ignored
        }

        // R.id.open is used when consent is stored; otherwise R.id.to_privacy is set and the
        // consent panel's agree button, close button and text are wired up.
        binding.rootView
            .apply {
                when (privacyAgreed) {
                    true -> {
                        setTransition(R.id.open)
                    }

                    false -> {
                        setTransition(R.id.to_privacy)
                        binding.privacyFrame.agree.setOnClickListener(PrivacyAgreeClickListener(this, this@SplashOpenActivity))

                        binding.privacyFrame.close.setOnClickListener(DeclineClickListener())

                        // The message is the plain privacy text followed by the policy title,
                        // which is coloured black, underlined and made clickable over its full
                        // length.
                        binding.privacyFrame.content.text = SpannableStringBuilder().apply {
                            arrayOf(
                                this@SplashOpenActivity.getString(
                                    R.string.content_privacy
                                ), SpannableString(this@SplashOpenActivity.getString(R.string.spannable_p_policy)).apply {
                                    setSpan(
                                        ForegroundColorSpan(
                                            ContextCompat.getColor(
                                                this@SplashOpenActivity,
                                                R.color.black
                                            )
                                        ),
                                        0,
                                        length,
                                        SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    setSpan(
                                        PolicyLinkSpan(this@SplashOpenActivity),
                                        0,
                                        length,
                                        SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    setSpan(UnderlineSpan(), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                            ).forEach { this.append(it) }
                        }

                        binding.privacyFrame.content.setOnClickListener(PolicyClickListener(this@SplashOpenActivity))

                        // Without LinkMovementMethod the TextView would not pass taps to the
                        // PolicyLinkSpan.
                        binding.privacyFrame.content.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
    }

    /**
     * Only an active continuation is cancelled, so pausing after a run finished or was already
     * cancelled does nothing.
     */
    override fun onPause() {
        super.onPause()

        // cancel the pending progress so that it is restarted on resume
        transitionCont?.takeIf { it.isActive }?.apply { cancel() }

    }

    override fun onResume() {
        super.onResume()
        if (privacyAgreed) {
            // launchWhenResumed holds the 100 ms wait and the transition check while the activity
            // is not resumed; without stored consent nothing starts here.
            lifecycleScope.launchWhenResumed {
                delay(100)
                transitionOpenToEnd()
            }
        }
    }

    /**
     * Back presses are swallowed, so the splash cannot be left before jump runs.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }
}
