/*
 * Fetches user info with an explicit authorization value and emits the raw response into a flow;
 * the paired error handler logs and rethrows.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<DataResponse<UserInfoData>?>.emitUserInfo(authorization: String) {
    LogPrinter.logMessage("Fetching user info")
    // Unlike the duration request, this one carries the caller's authorization.
    val request = HttpManager.newRequest("/user/info", authorization = authorization)
    request.setJsonBody(JSONObject())
    val response = request.executeForResponse<DataResponse<UserInfoData>>(
        DataResponse::class.java,
        UserInfoData::class.java,
        Any::class.java
    )

    LogPrinter.logWarning("User info response: $response", null)
    // Emitted unchecked, so a failed response reaches collectors as data rather than as an
    // exception.
    emit(response)
}

internal fun handleUserInfoError(e: Throwable) {
    LogPrinter.logWarning("Failed to fetch user info", e)
    throw e
}
