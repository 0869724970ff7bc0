/*
 * Sends a caller-supplied JSON string through userApi as a cold flow that emits true once the
 * response reports success.
 */
package com.selretix.chanjing.repo.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import unnamed.MissingViewReporter

fun UserRepository.postUserCollectInfo(JsonString: String): Flow<Boolean> = flow {
    val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaType(), JsonString)
    val dto = userApi.postUserCollectInfo(body = requestBody)
    if (dto.isSuccess().not()) {
        MissingViewReporter.report("postUserCollectInfo error e:${dto.msg} ")
        // When the call fails, the flow completes without emitting, so collectors get no value
        // rather than false.
        return@flow
    }
    emit(true)
}
