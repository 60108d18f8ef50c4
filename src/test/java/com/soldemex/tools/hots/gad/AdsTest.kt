/*
 * Checks the ad loader keyed by tier names T1 to T4. Loading walks each tier's queue and caches
 * the first usable unit; a cached entry is reused for at least 49 minutes and reloaded at 51.
 * pollCachedAd hands out the older of the two interstitial tiers. An interstitial appears before
 * the next page only when its switch is on. The native slot takes the tier with the higher level
 * while resumed, and empties when stopped. Each test starts from a new process state with an empty
 * cache and no loading flags.
 */
package com.soldemex.tools.hots.gad

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import c6.AdInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.soldemex.tools.hots.R
import com.soldemex.tools.hots.TestApp
import com.soldemex.tools.hots.ui.activity.ConnSureActivity
import com.soldemex.tools.hots.ui.activity.ListActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ads: the tiers' waterfall and cache, the interstitial between pages, the native slot. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = TestApp.startBackend()
    }

    @Before
    fun queuesFilled() {
        TestApp.newProcess()
        // StarApp fills the four queues once per process, in the background; the cache is ours.
        assertTrue(TestApp.runUntil { DaFactory.adQueues.containsKey("T4") })
        // Tests set their own queues and cache, so nothing left over from the background fill or
        // an earlier test may remain.
        DaFactory.adCache.clear()
        DaFactory.loadingFlags.clear()
    }

    private fun cached(vararg tiers: String) = DaFactory.adCache.keys.containsAll(tiers.toList())

    /**
     * The interstitial objects of the cached T1 and T2 entries, in that order, with missing
     * entries skipped.
     */
    private fun cachedInterstitials() = listOf("T1", "T2").mapNotNull { DaFactory.adCache[it]?.ad }

    /** Forgets the screens started so far (a return to the foreground opens the splash). */
    private fun forgetStarted() {
        // Each read removes one recorded start, so the loop ends with none left.
        while (shadowOf(TestApp.app).nextStartedActivity != null) continue
    }

    @Test
    fun waterfallTakesFirstUsableUnitAndCacheLasts50Minutes() {
        val now = System.currentTimeMillis()
        // The result shows that an entry with an empty id and one that failed 10 s ago are passed
        // over, while one that failed 31 s ago is usable again, ahead of the last unit.
        DaFactory.adQueues["T1"] = listOf(
            AdInfo("T1", "", 10),
            AdInfo("T1", "unit-failed-10s-ago", 9).apply { failTime = now - 10_000 },
            AdInfo("T1", "unit-failed-31s-ago", 8).apply { failTime = now - 31_000 },
            AdInfo("T1", "unit-last", 7),
        )
        DaFactory.adQueues["T2"] = listOf(AdInfo("T2", "unit-b", 8))
        DaFactory.load(true)
        assertTrue(TestApp.runUntil { cached("T1", "T2") })
        assertEquals("unit-failed-31s-ago", DaFactory.adCache["T1"]!!.adId)

        // With a load time 49 minutes back T1 must be kept; with 51 minutes back T2 must be
        // reloaded.
        val kept = DaFactory.adCache["T1"]!!.apply { loadTime = now - 49 * 60_000 }
        val expired = DaFactory.adCache["T2"]!!.apply { loadTime = now - 51 * 60_000 }
        DaFactory.load(true)
        assertTrue(TestApp.runUntil { DaFactory.adCache["T2"].let { it != null && it !== expired } })
        // Runs one more second so that a late reload of T1 would have time to replace the kept
        // object.
        TestApp.runUntil(1) { false }
        assertSame(kept, DaFactory.adCache["T1"])
        assertTrue(DaFactory.adCache["T2"]!!.loadTime >= now)
    }

    @Test
    fun pollCachedAdHandsOutTheOlderInterstitial() {
        // loadTime alone decides the order here, not tier or level.
        val newer = AdInfo("T1", "unit-a", 10).apply { loadTime = 2_000 }
        val older = AdInfo("T2", "unit-b", 8).apply { loadTime = 1_000 }
        DaFactory.adCache["T1"] = newer
        DaFactory.adCache["T2"] = older
        // The older entry comes out first and each poll removes what it returns, so the third poll
        // finds nothing and returns null.
        assertSame(older, DaFactory.pollCachedAd())
        assertSame(newer, DaFactory.pollCachedAd())
        assertNull(DaFactory.pollCachedAd())
    }

    /** The callback the interstitial got from IntDaProcess right after show(); the stand-in keeps it private. */
    private fun callbackOf(ad: InterstitialAd): Any? = InterstitialAd::class.java
        .getDeclaredField("fullScreenContentCallback").apply { isAccessible = true }.get(ad)

    @Test
    fun interstitialComesBeforeTheNextPageOnlyWhenItsSwitchIsOn() {
        val screen = Robolectric.buildActivity(ConnSureActivity::class.java).setup()
        val activity = screen.get()
        assertTrue(TestApp.runUntil { cached("T1", "T2") }) // the screen's own load(true)
        // Both interstitial tiers must be cached before the check, so either one could be shown.
        val ads = listOf("T1", "T2").map { DaFactory.adCache[it]!!.ad as InterstitialAd }

        // On ("hot" is on by default and in the server reply): an interstitial is shown first.
        val results = mutableListOf<Boolean>()
        activity.lifecycleScope.launch {
            // The callback collects each result, so the test can tell "not yet" (empty) apart from
            // the value delivered.
            IntDaProcess(activity.lifecycleScope, activity) { results += it }.checkInterAdForNextPage("hot")
        }
        // One main-looper task at a time, up to the one that showed an ad and set its callback.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        // Runs one task at a time, so it stops right after the show and before any later task.
        // When the looper is idle it sleeps, to let background work post to it, for at most 10
        // seconds.
        while (ads.none { callbackOf(it) != null } && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        // single() fails unless exactly one of the two ads was shown.
        val shown = ads.single { callbackOf(it) != null }
        // No result yet: the result arrives only after the ad has been shown.
        assertTrue(results.isEmpty())
        assertTrue(TestApp.runUntil { results.isNotEmpty() })
        assertEquals(listOf(true), results)
        // The shown ad is no longer in the cache; the other interstitial is still there.
        assertEquals(ads - shown, cachedInterstitials())

        // Off ("oli" for a user not from an ad source): the list click opens the list at once.
        forgetStarted()
        activity.binding!!.connectLl1.performClick()
        assertEquals(ListActivity::class.java.name, TestApp.nextStarted(5)?.component?.className)
        // The screen finishes as it opens the list.
        assertTrue(activity.isFinishing)
        // The cache is unchanged, so no interstitial was used for this click.
        assertEquals(ads - shown, cachedInterstitials())
        screen.pause().stop().destroy()
    }

    @Test
    fun nativeSlotTakesTheHigherTierWhileResumedAndEmptiesOnStop() {
        // T3 has level 9 and T4 level 8, so T3 ranks higher.
        DaFactory.adQueues["T3"] = listOf(AdInfo("T3", "unit-c", 9))
        DaFactory.adQueues["T4"] = listOf(AdInfo("T4", "unit-d", 8))
        DaFactory.load(true)
        assertTrue(TestApp.runUntil { cached("T3", "T4") })
        val screen = Robolectric.buildActivity(ConnSureActivity::class.java).setup()
        val slot = screen.get().binding!!.navAdLl
        fun shown() = slot.findViewById<TextView>(R.id.small_head_line)?.text?.toString()

        assertTrue(TestApp.runUntil { shown() != null })
        println("[ConnSureActivity] " + TestApp.shownTexts(screen.get()).joinToString(" | "))
        assertEquals("unit-c", shown())
        // Showing removes the used entry from the cache and leaves the other tier in place.
        assertNull(DaFactory.adCache["T3"])
        assertNotNull(DaFactory.adCache["T4"])
        screen.pause().stop()
        // On stop the slot loses its ad view and becomes GONE.
        assertTrue(TestApp.runUntil { slot.childCount == 0 })
        assertEquals(View.GONE, slot.visibility)

        // Equal levels: T4 wins.
        DaFactory.adQueues["T3"] = listOf(AdInfo("T3", "unit-c2", 8))
        // Only T3 is refilled, now at level 8, the same as the T4 entry still cached.
        DaFactory.load(false)
        assertTrue(TestApp.runUntil { cached("T3") })
        screen.restart().resume()
        assertTrue(TestApp.runUntil { shown() != null })
        assertEquals("unit-d", shown())
        screen.pause().stop().destroy()
    }
}
