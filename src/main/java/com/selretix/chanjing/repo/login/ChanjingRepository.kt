/*
 * Wraps three user-account HTTP calls as cold Kotlin flows; each builds a request through
 * HttpManager, parses the reply and emits it once, and nothing is sent until a flow is collected.
 * Each body runs on Dispatchers.IO, and any failure is logged and rethrown to the collector. Login
 * also stores the returned token in MMKV and records in UserManager whether the account was newly
 * registered, sending register reports when it was.
 */
package com.selretix.chanjing.repo.login

import com.bytedance.ads.convert.flat.f.b
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.BaseResponse
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.login.ChanjingLoginData
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.buildActivationReportRequest
import com.selretix.chanjing.ext.disposableSubscribeBy
import com.selretix.chanjing.ext.ioUp
import com.selretix.lib_base.util.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class ChanjingRepository {
    /**
     * 登录
     */
    fun login(
        casToken: String,
        inviteCode: String? = null,
        loginType: String = "cas",
        accessToken: String? = null,
        wxAuthCode: String? = null
    ): Flow<DataResponse<ChanjingLoginData>> = flow {
        // cas_token, client_id and login_type are always sent; the three optional fields are added
        // only when non-null.
        val verifyJson = JSONObject()
        verifyJson.put("cas_token", casToken)
        verifyJson.put("client_id", "YOUR_CLIENT_ID")
        verifyJson.put("login_type", loginType)
        if (inviteCode != null) {
            verifyJson.put("invite_code", inviteCode)
        }
        if(accessToken!=null){
            verifyJson.put("access_token", accessToken)
        }
        if(wxAuthCode!=null){
            verifyJson.put("wx_code", wxAuthCode)
        }
        val request = HttpManager.createRequest("/user/login")
        request.skipToken = true
        request.post(verifyJson)
        // The class arguments give the generic response type and its data type so the body parses
        // into DataResponse<ChanjingLoginData>.
        val response = request.fetchParameterized<DataResponse<ChanjingLoginData>>(
            DataResponse::class.java, ChanjingLoginData::class.java, Any::class.java
        )
        // The token is saved only when code is 0 and data carries a non-null token; any other
        // reply leaves the stored value untouched.
        if(response.code==0){
            response.data?.token?.let {
                MMKVUtils.encodeValue(it, "token")
            }
        }
        // The register flag becomes true only for code 0 with loginType "register"; a failed code,
        // null data or any other loginType sets it false.
        if(response.code==0){
            if(response.data?.loginType=="register"){
                //上报注册事件
                val eventParams = JSONObject()
                eventParams.put("method", "register")
                eventParams.put("is_success", true)
                val registerEvent = b("register")
                registerEvent.a = null
                registerEvent.b = eventParams
                registerEvent.a("Convert:Register")
                Report.instance.reportAdEvent(DBAttributes(
                    "app", "register", "用户注册成功", "", ""
                ))
                // 激活上报
                HttpManager.controllerAd.activationReport(
                    request = App.instance.applicationContext.buildActivationReportRequest("register")
                ).ioUp().disposableSubscribeBy({ })
                UserManager.setRegister(true)
            }else{
                UserManager.setRegister(false)
            }
        }else{
            UserManager.setRegister(false)
        }
        emit(response)
    }.flowOn(Dispatchers.IO).catch {
        // Rethrowing after logging keeps the error visible to the collector; this catch only sees
        // failures raised upstream of it, not in the collector.
        LogPrinter.logWarning("Failed to login exampleapp",it)
        throw it
    }

    /**
     * 更新 token
     */
    fun updateToken(token:String): Flow<BaseResponse> = flow {
        val updateJson = JSONObject()
        updateJson.put("token", token)
        // Unlike login, this request is not marked skipToken, and the token stored in MMKV is not
        // changed here.
        val request = HttpManager.createRequest("/user/update_token")
        request.post(updateJson)
        val response = request.fetchParameterized<BaseResponse>(
            BaseResponse::class.java, Any::class.java, Any::class.java
        )
        emit(response)
    }.flowOn(Dispatchers.IO).catch {
        LogPrinter.logWarning("Failed to update token",it)
        throw it
    }

    /**
     * 获取账户
     */
    fun getAccounts(token:String?=null):Flow<DataResponse<ChanjingLoginData>> = flow {
        val response = HttpManager.createRequest("/user/get_account").run {
            // The Authorization header is added only when an explicit non-empty token is passed;
            // null or empty adds nothing here.
            if(!token.isNullOrEmpty()){
                requestBuilder.addHeader("Authorization", token)
            }
            get(null)
            // This parsed response is the value of the run block and becomes the flow's single
            // emission.
            fetchParameterized<DataResponse<ChanjingLoginData>>(DataResponse::class.java, ChanjingLoginData::class.java, Any::class.java)
        }
        emit(response)
    }.flowOn(Dispatchers.IO).catch {
        LogPrinter.logWarning("Failed to get accounts",it)
        throw it
    }
}
