/*
 * Builds a JSON body holding the new password, posts it to the reset-password endpoint through
 * HttpManager and emits the parsed BaseResponse once.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

fun UserRepository.resetPassword(password: String): Flow<BaseResponse> = flow {
    val json = JSONObject()
        .apply {
            put("password", password)
        }
    val request = HttpManager.createRequest("/user/reset_password")
    request.post2(json)
    val response = request.fetch(BaseResponse::class.java, Any::class.java, Any::class.java) as BaseResponse

    emit(response)
}.catch { e ->
    LogPrinter.logWarning("Failed to reset password", e)
    // Rethrowing after logging keeps the error visible to the collector; catch only sees upstream
    // exceptions, not ones thrown by the collector.
    throw e
}
