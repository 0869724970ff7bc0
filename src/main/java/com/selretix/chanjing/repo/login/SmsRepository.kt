/*
 * Sends SMS verification codes and submits code or password logins to the passport service, each
 * as a cold Flow that emits one parsed response. Both methods build a JSON body, join the passport
 * base URL with a path, post it without a token and run the request on the IO dispatcher; failures
 * are logged and rethrown to the collector.
 */
package com.selretix.chanjing.repo.login

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.login.SendSmsResponse
import com.selretix.chanjing.entity.login.SmsVerifyData
import com.selretix.chanjing.ext.md5
import com.selretix.lib_base.environment.EnvironmentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * 短信登录仓库
 * 负责处理短信验证码的发送和验证逻辑
 */
object SmsRepository {

    /**
     * 发送短信验证码
     * @param mobile 手机号
     * @param ticket 发送验证码所需的ticket
     * @return 发送结果
     */
    fun sendSmsCode(mobile: String, ticket: String): Flow<SendSmsResponse> = flow {
        val body = JSONObject().apply {
            put("action", "authorizeWithRegister")
            put("appid", 38886)
            put("mobile", mobile)
            put("ticket", ticket)
        }

        // Trimming both sides leaves exactly one slash at the join, so a base of "x/" gives
        // "x/v2/cas/sendcode".
        val url = "${EnvironmentManager.getPassportBaseUrl().trimEnd('/')}/${"v2/cas/sendcode".trimStart('/')}"
        val response = HttpManager.createRequest(url).apply {
            // The request goes out without the token.
            skipToken = true
            post2(body)
        }.fetchParameterized<SendSmsResponse>(
            SendSmsResponse::class.java,
            Any::class.java,
            Any::class.java
        )

        // Emits once per collection; because the flow is cold, each new collector sends the
        // request again.
        emit(response)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.w("Failed to send sms code", e)
            // Rethrowing makes this block log only, so the collector still receives the failure.
            throw e
        }

    /**
     * 验证短信验证码或密码
     * @param mobile 手机号
     * @param code 验证码，不为空时按验证码方式登录
     * @param password 密码，不为空时以md5形式提交
     * @return 验证结果
     */
    fun verifySmsCode(
        mobile: String,
        code: String? = null,
        password: String? = null
    ): Flow<DataResponse<SmsVerifyData>> = flow {
        val body = JSONObject().apply {
            put("appId", 38886)
            put("device", "PC")
            // A non-null code picks "code" even when a password is also given, and then both
            // fields are sent; with both null the grant is "password" with no password field.
            put("grant_type", if (code != null) "code" else "password")
            put("mobile", mobile)
            if (code != null) {
                put("code", code)
            }
            if (password != null) {
                // Only the md5 of the password is sent, never the plain text.
                put("password", password.md5())
            }
        }

        val url = "${EnvironmentManager.getPassportBaseUrl().trimEnd('/')}/${"v2/cas/authorize".trimStart('/')}"
        val response = HttpManager.createRequest(url).apply {
            skipToken = true
            post2(body)
        }.fetchParsed<DataResponse<SmsVerifyData>>(
            DataResponse::class.java,
            SmsVerifyData::class.java,
            Any::class.java
        )

        emit(response)
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            LogPrinter.w("Failed to verify sms code", e)
            // As with sending, the error is logged and still reaches the collector.
            throw e
        }
}
