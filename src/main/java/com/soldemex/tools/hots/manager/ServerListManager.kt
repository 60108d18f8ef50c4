/*
 * Fetches a server list from a remote endpoint, pings every server, picks one preferred server and
 * publishes grouped list items through LiveData. Control runs from refreshVpsData or
 * requestVpsData, through dealServerData, executePing and freeVpsListJob, to generateFreeVpsList,
 * and then saveToLocal writes the fetched data to a private file. The three LiveData fields and
 * the lists on AdConfigHolder are shared state that this object writes. The two certificate
 * routines run on their own and read bundled assets into OpenVpnCertUtil.
 */
package com.soldemex.tools.hots.manager

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.core.openvpn.provide.OpenVpnCertUtil
import com.soldemex.core.VpnManager
import com.soldemex.tools.hots.common.bean.BaseServer
import com.soldemex.tools.hots.common.bean.CertBean
import com.soldemex.tools.hots.common.bean.VpsBean
import com.soldemex.tools.hots.ext.getApp
import com.soldemex.tools.hots.ext.globalScope
import com.soldemex.tools.hots.ui.entity.VpsItemBean
import com.soldemex.tools.hots.utils.GsonUtil
import com.google.gson.Gson
import e6.AdConfigHolder
import device.DeviceInfo
import http.HttpUtil
import network.PingUtil
import reflectutil.SystemHelper
import stream.readUtf8
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

object ServerListManager {

    /**
     * Holds the grouped items. The group that contains the chosen server always sits at index 0
     * with both flags set to true.
     */
    val vpsItemList = MutableLiveData<List<VpsItemBean>>()

    /**
     * Posted false when a request starts and true only after list generation finishes, so a failed
     * fetch or a failed ping step leaves it false.
     */
    var loading = MutableLiveData<Boolean>(false)

    val currentServer = MutableLiveData<BaseServer>()

    /**
     * Requires currentServer to be posted before the VPN reports opening, because the !! throws if
     * it is still null.
     */
    fun currentHost(): String {
        return if (VpnManager.isOpening()) currentServer.value!!.host else ""
    }

    /**
     * Reads asset C1 as UTF-8 and parses it into a CertBean. An empty oStore ends the call
     * quietly, and a null profile1 after parsing is reported instead of thrown. Any exception is
     * also reported with its message.
     */
    suspend fun parseCertC1() = withContext(Dispatchers.IO) {
        try {
            // A failure to read the device id is ignored so that parsing still goes ahead.
            try {
                OpenVpnCertUtil.androidId = DeviceInfo.androidId
            } catch (_: Exception) {

            }

            val c1 = getApp().assets.open("C1").use { it.readUtf8() }
            val certBean = GsonUtil.gson.fromJson<CertBean>(c1, GsonUtil.certType())
            if (certBean.oStore.isNullOrEmpty()) {
                return@withContext
            }
            OpenVpnCertUtil.parseCert1(certBean.oStore)
            if (OpenVpnCertUtil.profile1 == null) {
                SystemHelper.sendReport(
                    DeviceInfo.androidId,
                    "msg", "c1 err!"
                )
            }
        } catch (e: Exception) {
            SystemHelper.sendReport(
                DeviceInfo.androidId,
                "msg", "c1 Err:" + e.message
            )
        }
    }

    /**
     * Works like parseCertC1 on asset C2 and profile2, but does not set the device id.
     */
    suspend fun parseCertC2() = withContext(Dispatchers.IO) {
        try {
            val c2 = getApp().assets.open("C2").use { it.readUtf8() }
            val certBean = GsonUtil.gson.fromJson<CertBean>(c2, GsonUtil.certType())
            if (certBean.oStore.isNullOrEmpty()) {
                return@withContext
            }
            OpenVpnCertUtil.parseCert2(certBean.oStore)
            if (OpenVpnCertUtil.profile2 == null) {
                SystemHelper.sendReport(
                    DeviceInfo.androidId,
                    "msg", "c2 err!"
                )
            }
        } catch (e: Exception) {
            SystemHelper.sendReport(
                DeviceInfo.androidId,
                "msg", "c2 Err:" + e.message
            )
        }
    }

    /**
     * Fire-and-forget: callers get no result or error, only the LiveData updates.
     */
    fun refreshVpsData() {
        globalScope.launch(Dispatchers.IO) {
            requestVpsData()
        }
    }

    suspend fun requestVpsData() = withContext(Dispatchers.IO) {
        loading.postValue(false)
        // Any network or parse failure turns into null, and the early return then leaves every
        // shared field as it was.
        val vpsBean = try {
            val deviceBean = DeviceInfo.buildDeviceInfo().toString()
            val rsp = HttpUtil.requestVpsEncResponse(AdConfigHolder.buildUrl("ogt/vListA"), deviceBean)
            val bean = Gson().fromJson(rsp, VpsBean::class.java)
            // fails here when the reply carries no server list
            bean.fastServerList!!.size
            bean
        }catch (_:Exception){
            null
        }
        vpsBean?:return@withContext
        // cfdBean is only replaced by a non-null value. hmdList is cleared first, so a null list
        // from the server throws inside this try and leaves it empty.
        try {
            if (vpsBean.cfdBean != null) {
                AdConfigHolder.cfdBean = vpsBean.cfdBean
            }
            AdConfigHolder.hmdList.clear()
            if (vpsBean.hmdList!!.size > 0) {
                AdConfigHolder.hmdList.addAll(vpsBean.hmdList)
            }
        } catch (e: Exception) {
        }

        // executePing writes ping values into the same server objects that fastServerList holds,
        // so saveToLocal serializes those objects after they have been pinged.
        dealServerData(vpsBean)
        withContext(Dispatchers.IO) {
            saveToLocal(vpsBean)
        }
    }

    private suspend fun dealServerData(data: VpsBean) = withContext(Dispatchers.IO) {
        try {
            val pingJob = async {
                executePing(data.fastServerList?.toMutableList())
            }
            val certUpdate = async {
                checkCert()
            }
            certUpdate.start()
            // Generating the list needs the ping results, so it waits for them first.
            val pingedServers = pingJob.await()
            val freeVpsListJob = async {
                freeVpsListJob(pingedServers,data)
            }
            freeVpsListJob.join()
            if (freeVpsListJob.isCompleted) {
                loading.postValue(true)
            }
        } catch (_: Exception) {
        }
    }

    private suspend fun checkCert() = withContext(Dispatchers.IO) {
    }

    private suspend fun freeVpsListJob(freeServer: MutableList<BaseServer>?,data: VpsBean) {
        // A null ping result means the reply had no server list, so nothing is published.
        freeServer?:return
        withContext(Dispatchers.Default){
            generateFreeVpsList(freeServer,data.region)
        }
    }

    /**
     * Starts one ping per host at once. Results are awaited in list order, so the returned list
     * keeps the input order.
     */
    private suspend fun executePing(list: MutableList<BaseServer>?): MutableList<BaseServer>? {
        list?:return null
        return withContext(Dispatchers.IO) {
            list.map {
                async {
                    it.ping = PingUtil.ping(it.host)
                    it
                }
            }.map { it.await() }.toMutableList()
        }
    }

    private fun generateFreeVpsList(servers: MutableList<BaseServer>, region: String?) {
        if(servers.isEmpty()){
            return
        }
        val finalList = mutableListOf<BaseServer>()
        // Region is split on commas with no trimming and is compared to the upper-cased country.
        // "USA,CAN" matches both, but in "USA, CAN" the tag " CAN" matches nothing. A null or
        // empty region falls back to "USA".
        val tagList = (region.takeIf { it.isNullOrEmpty() == false }?:"USA").split(",")
        tagList.forEach { tag->
            servers.forEach {
                if (tag == it.country.uppercase(
                        Locale.ENGLISH
                    )) {
                    finalList.add(it)
                }
            }
        }
        // When no server matches a tag, every server becomes a candidate.
        if (finalList.isEmpty()) {
            finalList.addAll(servers)
        }
        if (finalList.size > 1) {
            finalList.sortWith(PingComparator())
        }
        // keep the servers within 20% of the best ping
        val pingLimit = finalList[0].ping * 1.2
        val nearBest = mutableListOf<BaseServer>()
        finalList.forEach {
            if (it.ping < pingLimit) {
                nearBest.add(it)
            }
        }
        if (nearBest.size > 1) {
            // Picks the lowest ostype among the near-best servers. sortWith is stable, so ties
            // keep their ping order.
            nearBest.sortWith(OstypeComparator())
        }
        val finalItem = nearBest[0]

        // Groups every server, not only the filtered ones, by alisaname. mutableMapOf keeps the
        // order in which each name is first seen.
        val map = mutableMapOf<String, MutableList<BaseServer>>()
        servers.forEach {
            if (map.containsKey(it.alisaname) == false) {
                val list = mutableListOf<BaseServer>()
                list.add(it)
                map.put(it.alisaname, list)
            } else {
                map[it.alisaname]?.add(it)
            }
        }
        val listBean = mutableListOf<VpsItemBean>()
        map.onEach {
            // Each item shows the ping of the first server in its group in input order, which is
            // not always the group's lowest ping.
            if (it.value.contains(finalItem)) {
                listBean.add(
                    0,
                    VpsItemBean(
                        it.value.first().countrycode,
                        it.key,
                        true,
                        true,
                        it.value.first().ping,
                        it.value
                    )
                )
            } else {
                listBean.add(
                    VpsItemBean(
                        it.value.first().countrycode,
                        it.key,
                        false,
                        false,
                        it.value.first().ping,
                        it.value
                    )
                )
            }
        }
        // postValue is used because this runs on a background dispatcher.
        vpsItemList.postValue(listBean)
        currentServer.postValue(finalItem)
    }


    /**
     * Sorts by ping, lowest first.
     */
    private class PingComparator : Comparator<BaseServer> {
        override fun compare(o1: BaseServer, o2: BaseServer): Int {
            return compareValues(o1.ping, o2.ping)
        }
    }


    /**
     * Sorts by ostype, lowest first.
     */
    private class OstypeComparator : Comparator<BaseServer> {
        override fun compare(o1: BaseServer, o2: BaseServer): Int {
            return compareValues(o1.ostype, o2.ostype)
        }
    }


    private fun saveToLocal(data: VpsBean) {
        val context = getApp()
        val json = GsonUtil.gson.toJson(data)
        try {
            // MODE_PRIVATE replaces any earlier contents, so only the latest fetched data is kept.
            // Write failures are ignored.
            val fileOutputStream = context.openFileOutput("super_s", Context.MODE_PRIVATE)
            fileOutputStream.write(json.toByteArray())
            fileOutputStream.close()
        } catch (_: Exception) {
        }
    }

}
