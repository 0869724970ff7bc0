/*
 * Requests a verification code by posting the request's code type to the send-code endpoint, then
 * emits the result as DataResponse<String>; any error is logged and rethrown.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.user.SendVerificationCodeRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun UserRepository.sendVerificationCode(request: SendVerificationCodeRequest): Flow<DataResponse<String>> =
    flow {
        val json = JSONObject()
            .apply {
                // Only codeType from the request goes into the body.
                put("code_type", request.codeType)
            }
        val httpRequest = HttpManager.createRequest("/common/send_code")
        httpRequest.post2(json)
        // The cast cannot check the generic argument, so a non-String payload would only fail
        // where the data is read.
        val response = httpRequest.fetchData(DataResponse::class.java, String::class.java, Any::class.java)
            as DataResponse<String>

        emit(response)
    }.catch { e ->
        LogPrinter.logWarning("Failed to send verification code", e)
        throw e
    }
