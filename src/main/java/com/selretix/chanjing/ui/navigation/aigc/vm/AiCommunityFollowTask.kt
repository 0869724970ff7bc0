/*
 * When a token exists, requests a follow for one template id, converts the reply with
 * followToModel2 and upserts that single model; anything thrown inside runCatching is discarded.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.aigc.followToModel2

class AiCommunityFollowTask(
    private val rp: AigcInputRp,
    private val tplId: String,
) {
    suspend fun run() {
        // Without a token, no request or DAO write happens.
        if (!UserManager.hasToken()) return
        // Failures are silently ignored.
        runCatching {
            rp.dao.upsertTplModels2(
                arrayOf(
                    rp.requestAiCommunityFollow(tplId).followToModel2(tplId)
                )
            )
        }
    }
}
