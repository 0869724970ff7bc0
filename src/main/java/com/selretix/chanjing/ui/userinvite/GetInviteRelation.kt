/*
 * Looks up the invite relation for an optional invite code, sending a GET on the IO dispatcher and
 * parsing the reply into a DataResponse of UserInviteCodeRelationInfo.
 */
package com.selretix.chanjing.ui.userinvite

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.userinvite.bean.UserInviteCodeRelationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserInviteRepository.getInviteRelation(inviteCode: String?): DataResponse<UserInviteCodeRelationInfo?> = withContext(Dispatchers.IO) {
    val request = HttpManager.newRequest("/activity/invite/get_relation")
    request.get2(JSONObject().apply {
        // A null code leaves the query object empty instead of sending invite_code with no value.
        if (inviteCode != null) {
            put("invite_code", inviteCode)
        }
    })
    request.fetchParsed(DataResponse::class.java, UserInviteCodeRelationInfo::class.java, Any::class.java)
}
