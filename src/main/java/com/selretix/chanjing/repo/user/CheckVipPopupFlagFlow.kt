/*
 * Calls the user API for the VIP popup flag and emits the payload only when the call succeeded
 * with data.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.entity.user.ShowPopupResponse
import com.selretix.chanjing.ext.api.RetrofitThrowable
import kotlinx.coroutines.flow.FlowCollector

internal class CheckVipPopupFlagFlow(
    private val repository: UserRepository
) {
    suspend operator fun invoke(collector: FlowCollector<ShowPopupResponse>) {
        val response = repository.userApi.checkVipPopupFlag()

        // A successful call with null data counts as a failure too and is thrown with the server's
        // code and message.
        if (response.isSuccess() && response.data != null) {
            collector.emit(response.data)
        } else {
            throw RetrofitThrowable(response.code, response.msg)
        }
    }
}
