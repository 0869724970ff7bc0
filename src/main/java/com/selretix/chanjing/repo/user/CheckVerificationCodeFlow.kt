/*
 * Posts a verification-code check to the server and emits the parsed response as the flow's single
 * value.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.user.CheckVerificationCodeRequest
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class CheckVerificationCodeFlow(
    private val request: CheckVerificationCodeRequest
) {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<String>>) {
        // Each request field is added only when it is non-null, so a request with all three null
        // sends an empty JSON object.
        val body = JSONObject().apply {
            request.codeType?.let { codeType ->
                put(
                    "code_type",
                    codeType
                )
            }
            request.mobile?.let { mobile -> put("mobile", mobile) }
            request.code?.let { code -> put("code", code) }
        }
        // The class arguments tell the parser to read the payload as a String, and the cast
        // restores the generic type.
        val response = HttpManager.createRequest("/common/check_code")
            .apply { post2(body) }
            .fetchParsed(DataResponse::class.java, String::class.java, Any::class.java) as DataResponse<String>
        collector.emit(response)
    }
}
