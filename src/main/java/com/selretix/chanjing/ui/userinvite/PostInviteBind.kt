/*
 * Binds an invite code by POSTing it as invite_code on the IO dispatcher; fetch is given only one
 * type here, so the response data stays an untyped Any.
 */
package com.selretix.chanjing.ui.userinvite

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserInviteRepository.postInviteBind(inviteCode: String): DataResponse<Any?> = withContext(Dispatchers.IO) {
    val request = HttpManager.newRequest("/activity/invite/bind")
    request.post2(JSONObject().apply {
        put("invite_code", inviteCode)
    })
    request.fetch(DataResponse::class.java, Any::class.java)
}
