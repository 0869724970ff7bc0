/*
 * Builds the home screen's server requests. Most methods return a cold flow that creates a request
 * through HttpManager, sets its parameters with get2, parses the reply into a DataResponse wrapper
 * and emits it once on Dispatchers.IO. The companion holds most of these requests, and the
 * instance methods forward to them; obtainMakeNotice also passes the instance along so the
 * companion can read its private sourceTypes table. Failures are handled two ways: the companion
 * flows log and rethrow, so the collector sees the error, while getBannerList and getHotspotList
 * log and emit null instead.
 */
package com.selretix.chanjing.repo

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.TimeConverter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.PageWrapper
import com.selretix.chanjing.entity.home.HomeBannerData
import com.selretix.chanjing.entity.home.HomeBannerEntity
import com.selretix.chanjing.entity.home.HomeHotspot
import com.selretix.chanjing.entity.home.WechatQrcodeResponse
import com.selretix.component.dh.entity.NavigationConfig
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class HomeRepository {

    /**
     * Looked up by the type index given to obtainMakeNotice: 0 gives "person" and 3 gives
     * "video_matting". Any other index throws ArrayIndexOutOfBoundsException inside that flow,
     * where it is logged and rethrown.
     */
    private val sourceTypes = arrayOf("person", "video", "audio", "video_matting")

    // The same requests through an instance, as the view models hold one.
    fun fetchNavigationConfig() = Companion.fetchNavigationConfig()

    fun obtainBindWechatState(sessionKey: String) = Companion.obtainBindWechatState(sessionKey)

    fun deleteMakeNotice(id: String, cacheType: String) = Companion.deleteMakeNotice(id, cacheType)

    /**
     * Passes this so the companion can read sourceTypes; a null type sends no source_type filter.
     */
    fun obtainMakeNotice(type: Int? = null) = Companion.obtainMakeNotice(this, type)

    fun obtainWechatQrcode() = Companion.obtainWechatQrcode()

    companion object {

        fun fetchNavigationConfig() = flow {
            val params = JSONObject().put("platform", "android")
            val navigationConfig = HttpManager.createRequest("/config/index").apply {
                get2(params)
                skipNetworkRequirement = true
            }.fetchParsed<DataResponse<NavigationConfig>>(DataResponse::class.java, NavigationConfig::class.java)
            emit(navigationConfig)
        }.flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to get navigation config", throwable)
                // Rethrowing after logging passes the error on, so each collector must handle
                // failures itself.
                throw throwable
            }

        fun obtainBindWechatState(sessionKey: String) = flow {
            val params = JSONObject().put("sessionKey", sessionKey)
            val navigationConfig = HttpManager.createRequest("/wechat/bind").apply {
                get2(params)
            }.fetchParsed<DataResponse<String>>(com.selretix.chanjing.entity.DataResponse::class.java, String::class.java)
            emit(navigationConfig)
        }.flowOn(Dispatchers.IO)
            .catch {
                LogPrinter.logWarning("Failed to get wechat bind state", it)
                throw it
            }

        // Unlike its neighbours this is not a flow. The request runs at once on the calling
        // thread, and any exception goes straight to the caller without being logged.
        fun requestBannerList() = HttpManager.createRequest("/banner/list").apply {
            get2(JSONObject())
            // Both banner requests, this one and getBannerList, send the same fixed version
            // header.
            headers.addHeader("version", "2.9.12")
            skipNetworkRequirement = true
        }.fetchParameterized<DataResponse<HomeBannerEntity>>(
            DataResponse::class.java,
            HomeBannerEntity::class.java,
            Any::class.java
        )

        fun deleteMakeNotice(id: String, cacheType: String) = flow {
            val params = JSONObject().put("id", id).put("cache_type", cacheType)
            val deleteState = HttpManager.createRequest("/workspace/del_new").apply {
                get2(params)
            }.fetchParsed<DataResponse<String>>(com.selretix.chanjing.entity.DataResponse::class.java, String::class.java)
            emit(deleteState)
        }.flowOn(Dispatchers.IO)
            .catch {
                LogPrinter.logWarning("Failed to get wechat bind state", it)
                throw it
            }

        // Emits the parsed list wrapper. An empty params object asks for all source types.
        fun obtainMakeNotice(repository: HomeRepository, type: Int? = null) = flow {
            val params = JSONObject()
            // Filter by source type only when one is given
            if (type != null) {
                params.put("source_type", repository.sourceTypes[type])
            }
            val noticeList = HttpManager.createRequest("/workspace/make_list").apply {
                get2(params)
            }.fetchParameterized<DataResponse<List<MakeNoticeItem>>>(
                DataResponse::class.java,
                List::class.java,
                MakeNoticeItem::class.java
            )
            emit(noticeList)
        }.flowOn(Dispatchers.IO)
            .catch {
                LogPrinter.logWarning("Failed to get wechat bind state", it)
                throw it
            }

        fun obtainWechatQrcode() = flow {
            val params = JSONObject()
            val wechatQrcodeResponse = HttpManager.createRequest("/wechat/qrcode").apply {
                get2(params)
            }.fetchParameterized<DataResponse<WechatQrcodeResponse>>(
                DataResponse::class.java,
                WechatQrcodeResponse::class.java,
                Any::class.java
            )
            emit(wechatQrcodeResponse)
        }.flowOn(Dispatchers.IO)
            .catch { throwable ->
                LogPrinter.logWarning("Failed to get wechat qrcode", throwable)
                throw throwable
            }
    }

    fun getBannerList(): Flow<DataResponse<HomeBannerData>?> = flow {
        // The inner try turns a failed request into a null result, so the flow still emits one
        // value instead of failing.
        val bannerList: DataResponse<HomeBannerData>? = try {
            val params = JSONObject()
            HttpManager.createRequest("/config").apply {
                headers.addHeader("version", "2.9.12")
                skipNetworkRequirement = true
                get2(params)
            }.fetchParameterized<DataResponse<HomeBannerData>>(
                DataResponse::class.java,
                HomeBannerData::class.java,
                Any::class.java
            )
        } catch (exception: Exception) {
            LogPrinter.logThrowable("Request banner list failed", exception)
            null
        }
        emit(bannerList)
    }.flowOn(Dispatchers.IO)
        .catch { throwable ->
            LogPrinter.logWarning("Failed to obtain banner list", throwable)
            // Handles anything the inner try did not catch. The flow then ends normally with a
            // single null, and collectors never see an exception.
            emit(null)
        }

    fun getHotspotList(page: Int, type: Int) = flow {
        val timestamp = TimeConverter.getNowTimestamp()
        // Page size is fixed at 5 items. The caller picks only the page number and the type.
        val payload = JSONObject()
            .put("page", page)
            .put("size", 5)
            .put("type", type)
            .put("day_type", "day")
        // The timestamp is treated as seconds and multiplied into milliseconds: 1_700_000_000
        // becomes 1_700_000_000_000 ms.
        val date = Date(timestamp * 1000L)
        // SimpleDateFormat formats in the device's default time zone. The locale does not change
        // the zone, so the date is the local calendar day of that timestamp.
        payload.put("date", SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date))
        payload.put("timestamp", timestamp)
        // Only the data field of the response is kept, so this flow emits the PageWrapper itself,
        // not the DataResponse around it.
        val hotspotList =
            HttpManager.createRequest("/hot_text/aweme/rank/hotSpot").apply {
                get2(payload)
            }.fetchParameterized<DataResponse<PageWrapper<HomeHotspot>>>(
                DataResponse::class.java,
                PageWrapper::class.java,
                HomeHotspot::class.java
            ).data
        emit(hotspotList)
    }.flowOn(Dispatchers.IO)
        .catch { throwable ->
            LogPrinter.logWarning("Failed to obtain hotspot list", throwable)
            // A failed request or parse is logged and emitted as null, so collectors must treat
            // null as "no hotspots".
            emit(null)
        }
}
