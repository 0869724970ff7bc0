/*
 * Sends the profile change through userApi and emits true on success; an unsuccessful response
 * becomes a RetrofitThrowable carrying its code and message, which fails the flow.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.entity.user.UserProfileModifyRequest
import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun UserRepository.updateUserProfile(userProfileModifyRequest: UserProfileModifyRequest): Flow<Boolean> =
    flow {
        val dto = userApi.updateUserProfile(userProfileModifyRequest = userProfileModifyRequest)
        if (dto.isSuccess().not()) {
            throw RetrofitThrowable(dto.code, dto.msg)
        }
        emit(true)
    }
