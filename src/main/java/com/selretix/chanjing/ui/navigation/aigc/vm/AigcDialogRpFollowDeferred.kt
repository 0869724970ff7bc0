/*
 * Requests follow info for a template and maps it with followToModel2. Any failure is wrapped in a
 * Result, but CancellationException is rethrown so cancellation still reaches the caller.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel2
import com.selretix.chanjing.db.pojo.aigc.followToModel2
import kotlin.coroutines.cancellation.CancellationException

/** 拉取模板的关注信息并转换为 [AigcTplModel2]，失败时返回失败结果。 */
internal suspend fun AigcDialogRp.followDeferred(tplId: String): Result<AigcTplModel2> {
    return runCatching {
        val resp = requestCommunityFollow(tplId)
        resp.followToModel2(tplId)
    }.onFailure { if (it is CancellationException) throw it }
}
