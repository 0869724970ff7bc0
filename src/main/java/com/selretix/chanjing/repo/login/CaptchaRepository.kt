/*
 * Fetches and verifies captchas, each call returning a cold Flow. Each flow builds a JSON body,
 * posts it through an HttpManager JSON request and emits one parsed DataResponse. The network work
 * runs on the IO dispatcher. Failures are logged and then rethrown to the collector.
 */
package com.selretix.chanjing.repo.login

import android.util.Log
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.login.CaptchaData
import com.selretix.chanjing.entity.login.CaptchaVerifyData
import com.selretix.lib_base.environment.EnvironmentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Captcha 验证码相关仓库
 */
object CaptchaRepository {
    
    /**
     * 获取验证码
     * 接口地址：api/captcha/get
     * 
     * 不需要认证头
     */
    fun getCaptcha(): Flow<DataResponse<CaptchaData>> {
        // Nothing is sent until a collector subscribes, and each new collection sends a fresh
        // request.
        return flow {
            val jsonObject = JSONObject()
            jsonObject.put("aid", "YOUR_AID")
            jsonObject.put("ua", "demo-android/2.9.12")  // 添加ua字段
            jsonObject.put("refer", "https://www.studio.example/")
            
            Log.d("CaptchaRepository", "Getting captcha with params: $jsonObject")
            
            // Trimming both sides of the join leaves exactly one slash between the base and the
            // path, whether or not the base URL ends with "/".
            val request = HttpManager.jsonRequest(
                url = "${EnvironmentManager.getCaptchaBaseUrl().trimEnd('/')}/${"api/captcha/get".trimStart('/')}"
            )
            request.builder.addHeader("User-Agent", "demo-android/2.9.12")
            request.skipToken = true
            request.setBody(jsonObject)
            // The body is parsed as a DataResponse wrapping CaptchaData and emitted as the single
            // value. The code is logged, not checked, so a non-success code still reaches the
            // collector.
            val response = request.fetchParameterized<DataResponse<CaptchaData>>(DataResponse::class.java, CaptchaData::class.java, Any::class.java)
            
            Log.d("CaptchaRepository", "Captcha response: code=${response.code}, msg=${response.msg}")
            emit(response)
            
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                Log.e("CaptchaRepository", "Failed to get captcha", e)
                // This catch sits after flowOn, so it runs in the collector's context. Rethrowing
                // after logging means the collector still receives the error.
                LogPrinter.logWarning("Failed to get captcha", e)
                throw e
            }
    }
    
    /**
     * 校验验证码
     * 接口地址：api/captcha/verify
     * 
     * 不需要认证头
     */
    fun verifyCaptcha(
        sessId: String,
        collect: String,
        version: String,
        timestamp: Long,
        sign: String
    ): Flow<DataResponse<CaptchaVerifyData>> {
        return flow {
            val jsonObject = JSONObject().apply {
                put("aid", "YOUR_AID")
                put("ua", "demo-android/2.9.12")  // 添加ua字段
                put("sessId", sessId)
                put("collect", collect)
                // The timestamp is put as a Long, so the JSON carries it as a number rather than a
                // string.
                put("timestamp", timestamp)
                put("version", version)
                put("sign", sign)
                put("refer", "https://www.studio.example/")
            }
            
            val request = HttpManager.jsonRequest(
                url = "${EnvironmentManager.getCaptchaBaseUrl().trimEnd('/')}/${"api/captcha/verify".trimStart('/')}"
            )
            request.builder.addHeader("User-Agent", "demo-android/2.9.12")
            request.builder.addHeader("Content-Type", "application/json")
            request.skipToken = true
            // Unlike getCaptcha, this body goes through setJsonBody with an explicit Content-Type
            // header.
            request.setJsonBody(jsonObject)
            val response = request.fetchParameterized<DataResponse<CaptchaVerifyData>>(DataResponse::class.java, CaptchaVerifyData::class.java, Any::class.java)
            
            emit(response)
            
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                LogPrinter.logWarning("Failed to verify captcha", e)
                // Rethrown so the caller can react to the failed verification; the flow emits
                // nothing in that case.
                throw e
            }
    }
}
