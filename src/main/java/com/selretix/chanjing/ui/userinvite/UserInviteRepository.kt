/*
 * UserInviteRepository is the singleton object that the invite calls in this package extend, and
 * its one member looks up the details of an invite code.
 */
package com.selretix.chanjing.ui.userinvite

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.userinvite.bean.UserInviteCodeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object UserInviteRepository {

    suspend fun getInviteCodeInfo(inviteCode: String): DataResponse<UserInviteCodeInfo?> = withContext(Dispatchers.IO) {
        val request = HttpManager.newRequest("/activity/invite/code")
        request.get2(JSONObject().apply {
            put("invite_code", inviteCode)
        })
        // As with the invite config call, skipToken is set before fetching, while the relation and
        // bind calls leave it unset.
        request.skipToken = true
        request.fetchParsed(DataResponse::class.java, UserInviteCodeInfo::class.java, Any::class.java)
    }

}
