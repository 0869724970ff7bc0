/*
 * Submits a complaint through userApi and emits true on success; otherwise it throws
 * RetrofitThrowable with the response code and message, so collectors must catch it.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.entity.user.UserComplaintRequest
import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun UserRepository.uploadUserComplaint(userComplaintRequest: UserComplaintRequest): Flow<Boolean> = flow {
    val dto = userApi.uploadUserComplaint(userComplaintRequest = userComplaintRequest)
    if (dto.isSuccess().not()) {
        throw RetrofitThrowable(dto.code, dto.msg)
    }
    emit(true)
}
