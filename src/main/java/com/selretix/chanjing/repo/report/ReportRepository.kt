/*
 * Sends analytics events as JSON POST requests to the /v1/report path under
 * EnvironmentManager.reportBaseUrl. Each of the three reporters returns a cold Flow that does its
 * work only when collected. On collection it copies its attributes and the request envelope into
 * an org.json body, runs the blocking HttpManager call on Dispatchers.IO, and emits the single
 * BaseResponse2. They differ in what context rides along: the instance method attaches the lazily
 * built device info, the ad variant attaches Moshi-serialized ad and activation data and skips the
 * token, and the second variant attaches neither.
 */
package com.selretix.chanjing.repo.report

import android.os.Build
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.BaseResponse2
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.entity.report.DBReportRequest
import com.selretix.chanjing.entity.report.DBReportRequest2
import com.selretix.chanjing.ext.OAID
import com.selretix.chanjing.ext.buildActivationReportRequest
import com.selretix.chanjing.ext.net.ActivationReportRequest
import com.selretix.lib_base.environment.EnvironmentManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class ReportRepository {
    // 上报时附带的公共信息
    @JvmField
    val infoLazy = lazy {
        val obj = JSONObject()
        val obj1 = JSONObject()
        obj1.put("channel", App.instance.channel)
        obj1.put("app_version", "2.9.12")
        obj1.put("app_package", "com.selretix.chanjing")
        obj.put("app_info", obj1)
        val obj6 = JSONObject()
        obj6.put("os", "Android")
        obj6.put("brand", Build.BRAND)
        obj6.put("os_version", Build.VERSION.SDK_INT.toString())
        obj.put("system_info", obj6)
        val obj11 = JSONObject()
        obj11.put("device_model", Build.MODEL)
        obj.put("device_info", obj11)
        obj
    }
    /**
     * Reading this property triggers the lazy build above on first access and returns the cached
     * object after that.
     */
    val info: JSONObject
        get() = infoLazy.value as JSONObject

    /**
     * Nothing is sent until the flow is collected. Each collection reads a fresh OAID and sends a
     * new request, so collecting twice reports twice.
     */
    fun reportDB(attributes: DBAttributes): Flow<BaseResponse2?> = flow {
        val oaid = OAID()
        val request = DBReportRequest(attributes = attributes, oaid = oaid)
        Timber.d("普通上报数据:"+"OAID:"+oaid+":"+request.attributes.category)
        val body = JSONObject().apply {
            put("attributes", JSONObject().apply {
                put("category", request.attributes.category)
                put("action", request.attributes.action)
                put("opt_label", request.attributes.opt_label)
                put("opt_value", request.attributes.opt_value)
                put("ext", request.attributes.ext)
                put("info", info)
            })
            put("refer", request.refer)
            put("action", request.action)
            put("client_id", request.client_id)
            // distinct_id repeats client_id, so both fields carry the same identifier.
            put("distinct_id", request.client_id)
            put("platform", request.platform)
            put("site_id", request.site_id)
            put("token", request.token)
        }
        val httpRequest = HttpManager.newRequest("${EnvironmentManager.reportBaseUrl}/v1/report")
        httpRequest.isJson = true
        httpRequest.body(body)
        // The cast to the non-null BaseResponse2 throws inside the flow if execute returns null or
        // another type. The catch below then sees that exception, and a collector never receives
        // null despite the nullable Flow type.
        val response = httpRequest.execute(BaseResponse2::class.java, Any::class.java, Any::class.java) as BaseResponse2
        // 日志中不输出token
        Timber.d("普通上报数据JSON:"+Gson().toJson(JSONObject(body.toString()).apply { remove("token") }).toString())
        // The response is logged before being emitted. It is concatenated, so this line relies on
        // its toString.
        Timber.d("普通上报数据:" + request.attributes.category + ":" + request.attributes.action+":"+response)
        emit(response)
    }
    .flowOn(Dispatchers.IO)  // 上游运行在Dispatchers.IO
    // 添加异常捕获
    .catch { cause ->
            // 打印错误日志
            LogPrinter.logThrowable("Failed to report", cause)
            // Because catch sits after flowOn, it also handles exceptions raised on the IO thread,
            // and it runs in the collector's context. Rethrowing after logging means the collector
            // still has to handle the failure.
            throw cause  // 重新抛出异常
    }


    /**
     * These entry points are exposed as static methods to Java callers. They need no instance, so
     * neither one reads info.
     */
    companion object {
        @JvmStatic
        fun reportAdDB(attributes: DBAttributes): Flow<BaseResponse2?> = flow {
            val request = DBReportRequest(attributes = attributes, oaid = OAID())
            val body = JSONObject().apply {
                put("attributes", JSONObject().apply {
                    put("category", request.attributes.category)
                    put("action", request.attributes.action)
                    put("opt_label", request.attributes.opt_label)
                    put("opt_value", request.attributes.opt_value)
                    put("ext", request.attributes.ext)
                    // The Moshi JSON is parsed back into JSONObject so ad_info nests as an object,
                    // not a quoted string. buildActivationReportRequest runs again for info below,
                    // so the two fields come from separate builds.
                    put("ad_info", JSONObject(KoinJavaComponent.get<Moshi>(Moshi::class.java, null).adapter(ActivationReportRequest.Attributes.AdInfo::class.java)
                        .toJson(App.instance.applicationContext.buildActivationReportRequest().attributes.adInfo)))
                    put("info", JSONObject(KoinJavaComponent.get<Moshi>(Moshi::class.java, null).adapter(ActivationReportRequest.Attributes::class.java)
                        .toJson(App.instance.applicationContext.buildActivationReportRequest().attributes)))
                })
                put("refer", request.refer)
                put("action", request.action)
                put("client_id", request.client_id)
                put("distinct_id", request.client_id)
                put("platform", request.platform)
                put("site_id", request.site_id)
                put("token", request.token)
            }
            val httpRequest = HttpManager.newRequest("${EnvironmentManager.reportBaseUrl}/v1/report")
            // The register event is sent before the new account's session is stored: it needs none
            // (the token check would drop it and sign the new account out).
            httpRequest.skipToken = true
            httpRequest.isJson = true
            httpRequest.body(body)
            // As in reportDB, a null or mistyped result makes this cast throw, and the catch below
            // logs that exception and rethrows it.
            val response = httpRequest.execute(BaseResponse2::class.java, Any::class.java, Any::class.java) as BaseResponse2
            emit(response)
        }.flowOn(Dispatchers.IO)  // 上游运行在Dispatchers.IO
        // 添加异常捕获
        .catch { cause ->
            // 打印错误日志
            LogPrinter.logThrowable("Failed to report", cause)
            throw cause  // 重新抛出异常
        }

        @JvmStatic
        fun reportDB2(attributes: com.selretix.component.dh.utils.DBAttributes): Flow<BaseResponse2?> = flow {
            // This overload takes the DBAttributes type from the dh utils package. The OAID fills
            // client_id here instead of an oaid field.
            val request = DBReportRequest2(attributes = attributes, client_id = OAID())
            val body = JSONObject().apply {
                // Unlike the other two reporters, this one attaches neither the info nor the
                // ad_info context to the attributes object.
                put("attributes", JSONObject().apply {
                    put("category", request.attributes.category)
                    put("action", request.attributes.action)
                    put("opt_label", request.attributes.opt_label)
                    put("opt_value", request.attributes.opt_value)
                    put("ext", request.attributes.ext)
                })
                put("refer", request.refer)
                put("action", request.action)
                put("client_id", request.client_id)
                put("distinct_id", request.client_id)
                put("platform", request.platform)
                put("site_id", request.site_id)
                put("token", request.token)
            }
            val httpRequest = HttpManager.newRequest("${EnvironmentManager.reportBaseUrl}/v1/report")
            httpRequest.isJson = true
            httpRequest.body(body)
            val response = httpRequest.execute(BaseResponse2::class.java, Any::class.java, Any::class.java) as BaseResponse2
            // The token is sent as usual here, because skipToken is left unset on this request.
            emit(response)
        }.flowOn(Dispatchers.IO)  // 上游运行在Dispatchers.IO
        // 添加异常捕获
        .catch { cause ->
            // 打印错误日志
            LogPrinter.logThrowable("Failed to report", cause)
            throw cause  // 重新抛出异常
        }
    }


}
