/*
 * Exercises code the app itself never reaches, calling each class directly with small known inputs
 * and checking the exact result. The encoder test swaps in a recording EncoderContext, so each
 * encoder's fields, tags and order can be compared as text. The other tests check equality and
 * hashes, shared instances, queuing order, started intents and thrown exceptions. The tests share
 * no state beyond the backend started once for the class.
 */
package internals

import android.app.Activity
import android.content.Intent
import app.metrics.encoders.*
import app.ui.listeners.ActionClickListener
import app.ui.listeners.CloseListener
import app.ui.listeners.SynchronizedEventListener
import com.google.firebase.encoders.proto.Protobuf
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.internal.AppHelper
import com.mopub.mobileads.FullscreenAdController
import com.soldemex.tools.hots.TestApp
import com.soldemex.tools.hots.utils.GsonUtil
import encoding.EncoderContext
import encoding.FieldInfo
import eventproxy.DeferredEventProxy
import eventsource.EventHandler
import eventsource.EventSource
import metrics.*
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import range.CharRange
import range.IntRange
import scope.ScopeCoroutine
import transform.Transformer
import transport.Encoding
import transport.Event
import kotlin.coroutines.EmptyCoroutineContext

/** The internals nothing in the app calls: each file's own job, run as a caller would. */
@RunWith(RobolectricTestRunner::class)
class InternalsTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() = TestApp.startBackend()
    }

    @Test
    fun encodersWriteTheirFieldsWithTags() {
        val log = mutableListOf<String>()
        val ctx = object : EncoderContext {
            // The tag is read from the field's Protobuf property; a field without one logs null,
            // as the root encoder's clientMetrics does.
            fun tag(f: FieldInfo) = f.getProperty(Protobuf::class.java)?.tag
            override fun add(field: FieldInfo, value: Any?) { log += "${field.name}#${tag(field)}=$value" }
            // Longs arrive through addLong and get an L, so the log shows which fields are written
            // as longs; reason goes through add and has none.
            override fun addLong(field: FieldInfo, value: Long) { log += "${field.name}#${tag(field)}=${value}L" }
        }
        val tw = TimeWindow(1, 2)
        val sm = StorageMetrics(3, 4)
        val gm = GlobalMetrics(sm)
        val dropped = listOf(LogEventDropped(5, 2))
        val lsm = LogSourceMetrics("src", dropped)
        val cm = ClientMetrics(tw, listOf(lsm), gm, "ns")
        // The context logs nested objects as they are rather than encoding them, so each encoder
        // is called here for its own fields.
        ClientMetricsEncoder.instance.encode(cm, ctx)
        TimeWindowEncoder.instance.encode(tw, ctx)
        GlobalMetricsEncoder.instance.encode(gm, ctx)
        StorageMetricsEncoder.instance.encode(sm, ctx)
        LogSourceMetricsEncoder.instance.encode(lsm, ctx)
        LogEventDroppedEncoder.instance.encode(dropped[0], ctx)
        ClientMetricsRootEncoder.instance.encode(ClientMetricsHolder { cm }, ctx)
        assertEquals(listOf(
            "window#1=$tw", "logSourceMetrics#2=${listOf(lsm)}", "globalMetrics#3=$gm", "appNamespace#4=ns",
            "startMs#1=1L", "endMs#2=2L",
            "storageMetrics#1=$sm",
            "currentCacheSizeBytes#1=3L", "maxCacheSizeBytes#2=4L",
            "logSource#1=src", "logEventDropped#2=$dropped",
            "eventsDroppedCount#1=5L", "reason#3=2",
            "clientMetrics#null=$cm"), log)
    }

    @Test
    fun sendRequestsWithEqualPartsAreEqual() {
        // One transformer is shared because an anonymous object equals only itself.
        val t = object : Transformer {}
        fun request(encoding: String) = SendRequest(TransportContext("cct"), "name", Event("p"), t, Encoding(encoding))
        assertEquals(request("proto"), request("proto"))
        assertEquals(request("proto").hashCode(), request("proto").hashCode())
        // Only the encoding differs, and that alone must make the requests unequal.
        assertNotEquals(request("proto"), request("json"))
    }

    @Test
    fun metricsComponentBuildsOneRuntime() {
        val component = MetricsComponent(RuntimeEnvironment.getApplication())
        val runtime = component.runtimeProvider.get()
        // A second call must give back the same runtime, and the stores checked below must be
        // single instances shared between their users.
        assertSame(runtime, component.runtimeProvider.get())
        assertSame(runtime.scheduler.eventStore, runtime.uploader.eventStore)
        assertSame(runtime.scheduler.workScheduler.eventStore, runtime.workInitializer.eventStore)
    }

    @Test
    fun rangesIterate() {
        assertEquals(listOf(2, 3, 4, 5), IntRange(2, 5).toList())
        // Both ranges are empty because start exceeds end, and empty ranges must compare equal
        // with equal hashes.
        assertEquals(IntRange(3, 1), IntRange(9, 0))
        assertEquals(IntRange(3, 1).hashCode(), IntRange(9, 0).hashCode())
        assertEquals(listOf('a', 'b', 'c'), CharRange('a', 'c').toList())
    }

    @Test
    fun appHelperSizesAndRunsInPlace() {
        assertEquals(17, AppHelper.growCapacity(12))
        val scope = ScopeCoroutine(EmptyCoroutineContext)
        // The block finishes in place, so its value comes straight back; an error thrown inside
        // comes out of the call too.
        assertEquals(42, AppHelper.runOrSuspend(scope, scope) { 42 })
        assertThrows(IllegalStateException::class.java) { AppHelper.runOrSuspend(scope, scope) { error("x") } }
    }

    @Test
    fun handlersBeforeTheSourceAreQueued() {
        val proxy = DeferredEventProxy()
        val listener = SynchronizedEventListener(proxy)
        val early = object : EventHandler {}
        val late = object : EventHandler {}
        // With no source set yet, the handler waits in pendingHandlers.
        listener.dispatch(early)
        assertEquals(listOf(early), proxy.pendingHandlers)
        val got = mutableListOf<EventHandler>()
        // Setting the source hands it the queued handler first; later dispatches then go straight
        // through, so order is kept and the queue empties.
        proxy.setSource(EventSource { got += it })
        listener.dispatch(late)
        assertEquals(listOf(early, late), got)
        assertTrue(proxy.pendingHandlers.isEmpty())
    }

    @Test
    fun adListenersClickAndClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = FullscreenAdController(activity, "http://localhost/ad")
        // null is enough for the view here; the click must open the controller's URL with
        // ACTION_VIEW.
        ActionClickListener(1, controller).onClick(null)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://localhost/ad", opened.dataString)
        // Closing must finish the activity that shows the ad.
        CloseListener(controller).onClose()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun canonicalTypeCanonicalizesAndRejectsPrimitives() {
        val type = GsonUtil.canonicalType(List::class.java, String::class.java)
        // The result must equal Gson's own parameterized type with no owner.
        assertEquals(`$Gson$Types`.newParameterizedTypeWithOwner(null, List::class.java, String::class.java), type)
        // A primitive such as int must be rejected.
        assertThrows(IllegalArgumentException::class.java) { GsonUtil.canonicalType(Int::class.javaPrimitiveType!!) }
    }
}
