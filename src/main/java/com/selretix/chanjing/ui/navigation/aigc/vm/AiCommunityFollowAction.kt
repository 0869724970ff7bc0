/*
 * When a token exists, requests a community follow for tplId and upserts the result, mapped by
 * followToModel2, as template models through the dao.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.aigc.followToModel2

internal class AiCommunityFollowAction(
    private val rp: AigcDialogRp,
    private val tplId: String,
) {
    suspend fun run() {
        if (!UserManager.hasToken()) return
        // Any failure in the request, mapping or upsert is caught and dropped.
        runCatching {
            rp.dao.upsertTplModels2(rp.requestCommunityFollow(tplId).followToModel2(tplId))
        }
    }
}
