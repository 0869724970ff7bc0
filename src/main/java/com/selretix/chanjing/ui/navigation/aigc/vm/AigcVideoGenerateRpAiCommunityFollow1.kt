package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.aigc.followToModel2

/**
 * Follows an AI community template and stores the result locally.
 * Only runs for logged-in users; failures are ignored.
 */
internal suspend fun AigcVideoGenerateRp.aiCommunityFollow1(tplId: String) {
    if (!UserManager.hasToken()) return
    // Any failure in the request, conversion or upsert is swallowed; the upsert runs only after
    // both earlier steps succeed.
    runCatching {
        val tplDao = dao
        val selectedModel = requestAiCommunityFollow(tplId).followToModel2(tplId)
        tplDao.upsertTplModels2(selectedModel)
    }
}
