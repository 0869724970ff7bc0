/*
 * Copies the payload of each successful response into the model's invite info state, keeping the
 * state's other fields.
 */
package com.selretix.chanjing.ui.userinvite

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.userinvite.bean.UserInviteInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UserInviteInfoCollector(
    private val model: UserInviteViewModel
) : FlowCollector<DataResponse<*>> {
    override suspend fun emit(dataResponse: DataResponse<*>) {
        if (dataResponse.isSuccess()) {
            dataResponse.data.toString()

            (dataResponse.data as UserInviteInfo?)?.let {
                model._userInviteInfoState.update { oldValue ->
                    oldValue.copy(mUserInviteInfo = it)
                }
            }
        }
    }
}
