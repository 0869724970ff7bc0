/*
 * Fetches the user's duration and beans data and emits the raw response into a flow, with a
 * companion handler that logs errors and rethrows them.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.GetUserDurationData
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<DataResponse<GetUserDurationData>?>.emitUserDurationAndBeans() {
    LogPrinter.logWarningNoThrowable("Fetching user duration and beans")
    val request = HttpManager.newRequest("/user/duration")
    request.setJsonBody(JSONObject())
    // No success check follows: the whole response, failure codes included, is emitted for
    // collectors to inspect.
    val response = request.executeForResponse<DataResponse<GetUserDurationData>>(
        DataResponse::class.java,
        GetUserDurationData::class.java,
        Any::class.java
    )
    LogPrinter.logWarning("User duration and beans response: $response", null)
    emit(response)
}

internal fun handleUserDurationAndBeansError(e: Throwable) {
    LogPrinter.logWarning("Failed to fetch user duration and beans", e)
    // Rethrowing after logging keeps the failure visible to whoever calls this.
    throw e
}
