/*
 * Tells the server the first-registration gift step is done; emits true on success, otherwise
 * throws RetrofitThrowable with the server's code and message.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
* 首次注册完成
*/

fun UserRepository.notifyFirstRegister(): Flow<Boolean> =
    flow {
        val result =
            userApi.notifyRegisterGiftComplete()

        if(!result.isSuccess()){
            throw RetrofitThrowable(result.code, result.msg)
        }
        emit(true)
    }
