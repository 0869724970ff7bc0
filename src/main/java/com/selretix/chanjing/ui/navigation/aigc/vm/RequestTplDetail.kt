/*
 * Fetches a community template's detail, stores it and calls onSuccess, then stores the follow
 * data that was fetched alongside it in the given scope when a token exists.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.aigc.followToModel2
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel1
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AiCommunityDetail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** 请求社区模板详情并写入数据库；有 token 时并行请求同一模板的关注数据。 */
internal suspend fun AigcInputRp.requestTplDetail(
    scope: CoroutineScope,
    tplId: String,
    onSuccess: suspend CoroutineScope.() -> Unit = {},
) {
    // Makes sure onSuccess runs once: the catch block calls it after a failed request, but not
    // again if onSuccess or a later step throws.
    var successCalled = false
    try {
        // The follow request starts before the detail request so both run at the same time, and
        // runCatching keeps a failed follow request from failing the whole call.
        val followJob =
            if (UserManager.hasToken()) scope.async {
                runCatching { requestAiCommunityFollow(tplId).followToModel2(tplId) }
            } else null
        val detail = api.aiCommunityDetailAuthed(AiCommunityDetail.Request(tplId))
        if (detail.success && detail.data != null) {
            dao.upsertTplDetail(detail.data.toCommunityDetailModel(), detail.data.toCommunityDetailModel1())
            successCalled = true
            onSuccess(scope)
            // Follow data is written only after the detail is stored, and a failed follow request
            // gives null and writes nothing.
            followJob?.let { job ->
                job.await().getOrNull()?.let { dao.upsertTplModels2(arrayOf(it)) }
            }
        } else throw Throwable(detail.msg)
    } catch (e: Throwable) {
        // Cancellation is rethrown without a toast.
        if (e is CancellationException) throw e
        e.message?.let(::toast)
        if (!successCalled) onSuccess(scope)
    }
}
