/*
 * Loads the invite activity configuration with a GET on the IO dispatcher, marking the source as
 * android and parsing the reply into a DataResponse of UserInviteInfo.
 */
package com.selretix.chanjing.ui.userinvite

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.userinvite.bean.UserInviteInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun UserInviteRepository.getUserInviteInfoSuspend(): DataResponse<UserInviteInfo?> = withContext(Dispatchers.IO) {
    val request = HttpManager.newRequest("/activity/config/invite")
    request.get2(JSONObject().apply {
        put("source", "android")
    })
    // Set after the query is built but before fetchParsed, the call that returns the parsed
    // response.
    request.skipToken = true
    request.fetchParsed(DataResponse::class.java, UserInviteInfo::class.java, Any::class.java)
}
