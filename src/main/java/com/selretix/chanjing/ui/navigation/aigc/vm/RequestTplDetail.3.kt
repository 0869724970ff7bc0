/*
 * Fetches a template's community detail, plus its follow state when a token exists, and stores
 * both through dao. It then reads the cached template back and applies it on the main thread, and
 * any failure other than cancellation shows as a message.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.aigc.followToModel2
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel1
import com.selretix.chanjing.net.dto.AiCommunityDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * 并行拉取详情与关注状态，写入 Room 后读取模板，并在主线程交给 [onTpl] 处理。
 */
suspend fun AigcVideoGenerateRp.requestTplDetail(
    tplId: String,
    restoreInput: Boolean,
    onTpl: suspend (AigcTpl?) -> Unit,
) {
    coroutineScope {
        try {
            // The follow lookup runs alongside the detail request only for a logged-in user;
            // otherwise it stays null and no follow row is written.
            val followDefer = if (UserManager.hasToken()) async { followDeferred(tplId) } else null
            val response = api.aiCommunityDetailAuthed(AiCommunityDetail.Request(tplId))
            val communityDetail = response.data
            // A failed or empty response throws with the server message, which the catch below
            // shows; a null message shows nothing.
            if (!response.success || communityDetail == null) {
                throw Throwable(response.msg)
            }
            dao.upsertTplDetail(communityDetail.toCommunityDetailModel(), communityDetail.toCommunityDetailModel1())
            val followResult = followDefer?.await()
            // A follow row is stored only when getOrNull() yields a value, so a failed follow
            // lookup does not stop the detail from applying.
            followResult?.getOrNull()?.let { followRes ->
                dao.upsertTplModels2(arrayOf(followRes.followToModel2(tplId)))
            }
            // The template is read back from the cache once; if no row exists, onTpl is never
            // called.
            val tpl = dao.observeCreativeCache(tplId).first() ?: return@coroutineScope
            withContext(Dispatchers.Main.immediate) {
                requestTplDetailApply(tpl, restoreInput, followResult?.getOrNull(), onTpl)
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so it propagates instead of showing as an error message.
            if (t is CancellationException) throw t
            t.message?.let { showMessage(it, false) }
        }
    }
}
