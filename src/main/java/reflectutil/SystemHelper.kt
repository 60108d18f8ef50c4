package reflectutil

import com.google.gson.JsonObject
import com.soldemex.tools.hots.utils.GsonUtil
import e6.AdConfigHolder
import http.HttpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.actor

object SystemHelper {

    /**
     * Posts {"andId": id, key: value, ...} to the backend's report sink; [pairs] alternate key and
     * value. The post runs on the IO dispatcher and a failed one is dropped.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun sendReport(id: String, vararg pairs: Any?) {
        val body = JsonObject().apply {
            addProperty("andId", id)
            for (i in 0 until pairs.size - 1 step 2) {
                add(pairs[i].toString(), GsonUtil.gson.toJsonTree(pairs[i + 1]))
            }
        }.toString()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                HttpUtil.request(AdConfigHolder.buildUrl(AdConfigHolder.REPORT_PATH), body)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The coroutines `actor`: runs [block] in [scope] on [context], reading the views sent to the
     * returned channel. The channel has no buffer, so a trySend while [block] is busy is dropped.
     */
    @OptIn(kotlinx.coroutines.ObsoleteCoroutinesApi::class)
    fun launchJob(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext,
        block: suspend kotlinx.coroutines.channels.ActorScope<android.view.View>.() -> Unit,
    ): kotlinx.coroutines.channels.SendChannel<android.view.View> =
        scope.actor(context, block = block)
}
