/*
 * Wraps each RecordApi call in a cold Flow that makes the request only when collected, on the IO
 * dispatcher. All four methods share one pattern: a successful response emits its data once. A 401
 * code throws RetrofitThrowable(401). Any other failure is logged and the flow completes without
 * emitting.
 */
package com.selretix.chanjing.repo.record

import com.selretix.chanjing.entity.record.AuthRealNameInfoEntity
import com.selretix.chanjing.entity.record.UnderageLimitEntity
import com.selretix.chanjing.ext.api.RecordApi
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.component.dh.entity.LikeStateEntity
import com.selretix.component.dh.entity.LikeStateRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.MissingViewReporter

class RecordRepository @Inject constructor(
    val api: RecordApi
) {

    fun obtainAuthInfo(): Flow<AuthRealNameInfoEntity> = flow {
        val response = api.obtainAuthInfo()
        if (response.isSuccess()) {
            emit(response.data)
        } else if (response.code == 401) {
            // The 401 case ends the flow with an exception the collector must handle, unlike other
            // failures, which end quietly.
            throw RetrofitThrowable(401)
        } else {
            // Nothing is emitted after this, so a collector waiting for a first value gets none.
            MissingViewReporter.log("fetch novice guide task fail e:${response.msg}")
        }
    }.flowOn(Dispatchers.IO)

    fun obtainDurationCount(): Flow<UnderageLimitEntity> = flow {
        val response = api.obtainDurationCount()
        if (response.isSuccess()) {
            emit(response.data)
        } else if (response.code == 401) {
            throw RetrofitThrowable(401)
        } else {
            MissingViewReporter.log("fetch novice guide task fail e:${response.msg}")
        }
    }.flowOn(Dispatchers.IO)

    fun obtainLikeState(opusType: Int, opusId: String): Flow<out LikeStateEntity> = flow {
        // Only id and type are sent here; submitLikeState adds opinionType as a third argument to
        // the same request type.
        val request = LikeStateRequest(opusId, opusType)
        val response = api.obtainLikeState(params = request)
        if (response.isSuccess()) {
            emit(response.data)
        } else if (response.code == 401) {
            throw RetrofitThrowable(401)
        } else {
            MissingViewReporter.log("fetch novice guide task fail e:${response.msg}")
        }
    }.flowOn(Dispatchers.IO)

    fun submitLikeState(
        opusType: Int,
        opinionType: Int,
        opusId: String
    ): Flow<out String> = flow {
        val request = LikeStateRequest(opusId, opusType, opinionType)
        val response = api.submitLikeState(params = request)
        if (response.isSuccess()) {
            // The emitted value is the server's data string, not the resulting like state.
            emit(response.data)
        } else if (response.code == 401) {
            throw RetrofitThrowable(401)
        } else {
            MissingViewReporter.log("fetch novice guide task fail e:${response.msg}")
        }
    }.flowOn(Dispatchers.IO)
}
