/*
 * Loads a template's community detail, stores both mapped forms, then runs onSuccess. When a token
 * is held, the follow request runs concurrently and its result is stored afterwards. onSuccess
 * runs once on both success and failure, and cancellation is rethrown rather than toasted.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.aigc.AigcTplModel2
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel1
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AiCommunityDetail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 拉取模板详情并入库，随后执行 [onSuccess]；已登录时同时拉取关注信息，成功后入库。
 * 失败时提示错误信息并执行 [onSuccess]。
 */
internal suspend fun AigcDialogRp.requestTplDetail(
    tplId: String,
    onSuccess: suspend CoroutineScope.() -> Unit,
) = coroutineScope {
    var successCalled = false
    runCatching {
        // The follow call starts before the detail request, so both run in parallel.
        val followDef: Deferred<Result<AigcTplModel2>>? = if (UserManager.hasToken()) {
            async { followDeferred(tplId) }
        } else {
            null
        }
        val detailResp = api.aiCommunityDetailAuthed(AiCommunityDetail.Request(tplId))
        if (!detailResp.success || detailResp.data == null) throw Throwable(detailResp.msg)
        val modelDetail = detailResp.data.toCommunityDetailModel()
        val modelDetail1 = detailResp.data.toCommunityDetailModel1()
        dao.upsertTplDetail(modelDetail, modelDetail1)
        // Set before onSuccess, so an exception from onSuccess or from the later follow upsert
        // does not call it again.
        successCalled = true
        onSuccess()
        // Follow data is awaited only after onSuccess, and a failed follow Result is dropped
        // without a toast.
        followDef?.let { deferred ->
            val detail2Result = deferred.await()
            detail2Result.getOrNull()?.let { dao.upsertTplModels2(it) }
        }
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        throwable.message?.let(::toast)
        if (!successCalled) onSuccess()
    }
}
