/*
 * Loads a team template's editor data for the signed-in account, feeds it into loadProjectDetail
 * and reports the outcome through onResult. The caller-owned resultReported flag records that a
 * result was delivered, so a later session-change cancellation does not report a second time.
 * Results and the loading reset in finally happen only while requestGeneration is still current,
 * so a superseded request stays silent.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.net.controller.createAuthHeaders
import com.selretix.chanjing.net.dto.TeamTemplateInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

internal suspend fun VideoEditorViewModel.loadTeamTemplateDetail(
    teamTemplateId: Long,
    requestGeneration: Long,
    resultReported: Ref.BooleanRef,
    onResult: (Boolean, String?) -> Unit
) {
    val accountSwitchedMessage = "账号已切换，请重新进入团队模板"
    try {
        // A missing session key means no one is signed in. The thrown error lands in the generic
        // catch, and its message reaches onResult.
        val currentAccountSessionKey = UserManager.userStore.userFlow.first().accountSessionKey()
            ?: throw IllegalStateException("请先登录后使用团队模板")
        val response = teamTemplateController.editorInfo(currentAccountSessionKey.token.createAuthHeaders(), TeamTemplateInfo.Request(teamTemplateId))
        val editorData = response.data
        if (!response.success || editorData == null) {
            val message = response.msg.ifBlank { "获取团队模板详情失败" }
            if (isCurrentRequest(requestGeneration)) {
                resultReported.element = true
                onResult(false, message)
            }
            return
        }
        // Read again after the network call. If the account changed meanwhile, the fetched
        // template belongs to the old session and is rejected.
        val latestAccountSessionKey = UserManager.userStore.userFlow.first().accountSessionKey()
        if (currentAccountSessionKey != latestAccountSessionKey) {
            throw IllegalStateException(accountSwitchedMessage)
        }

        val loaded = loadProjectDetail(
            editorData,
            "",
            false,
            "loadTeamTemplateDetail",
            requestGeneration,
            null,
            currentAccountSessionKey
        )
        if (isCurrentRequest(requestGeneration)) {
            resultReported.element = true
            onResult(
                loaded,
                if (loaded) null else "团队模板工作区数据为空"
            )
        }
    } catch (error: CancellationException) {
        // Only a session-change cancellation that has not yet been reported produces the
        // account-switched message. Every cancellation is then rethrown.
        if ((error as? EditorWorkspaceCancellationException)?.reason == EditorWorkspaceCancellationReason.SESSION_CHANGED &&
            !resultReported.element
        ) {
            resultReported.element = true
            onResult(false, accountSwitchedMessage)
        }
        throw error
    } catch (error: Exception) {
        LogPrinter.logThrowable(
            "VideoEditorViewModel.loadTeamTemplateDetail - Error loading team template",
            error
        )
        if (isCurrentRequest(requestGeneration)) {
            resultReported.element = true
            onResult(false, error.message ?: "加载团队模板失败")
        }
    } finally {
        // Runs after the early return, after success, and after errors and cancellation alike.
        if (isCurrentRequest(requestGeneration)) {
            _isLoading.value = false
            finishLoading()
        }
    }
}
