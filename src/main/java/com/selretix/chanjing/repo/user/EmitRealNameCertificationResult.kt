/*
 * Fetches a face-verification status for one certify id and emits it into a flow, throwing
 * RetrofitThrowable when the server reports failure.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.user.RealNameCertificationResult
import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<RealNameCertificationResult?>.emitRealNameCertificationResult(certifyId: String) {
    // 调用 /voice_clone/face/status 接口
    val request = HttpManager.newRequest("/voice_clone/face/status")
    request.setJsonBody(JSONObject().put("certify_id", certifyId))
    // The outer and inner classes are passed separately to describe
    // DataResponse<RealNameCertificationResult>.
    val dto = request.executeForData<DataResponse<RealNameCertificationResult>>(DataResponse::class.java, RealNameCertificationResult::class.java)
    // Success with null data also throws, so null is never emitted despite the nullable flow type.
    if (dto.isSuccess && dto.data != null) {
        emit(dto.data)
    } else {
        throw RetrofitThrowable(dto.code, dto.msg)
    }
}
