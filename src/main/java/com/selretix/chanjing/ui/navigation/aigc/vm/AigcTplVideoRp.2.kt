/*
 * Reloads a team template's video detail for the signed-in session. It first resets the draft and
 * team state to loading, waits on a ready signal, stores a scoped item, then fetches the detail
 * with auth headers. The response must match the requested id, template type 2 and args.tplId, and
 * must convert into a draft with a non-blank video. That template is saved through the dao and the
 * draft is published in draftState. State writes check isCurrentSession so a request started under
 * an older session cannot overwrite newer state. Failures become an error in the team state, and
 * cancellation passes through unchanged.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.toModel2
import com.selretix.chanjing.net.controller.createAuthHeaders
import com.selretix.chanjing.net.dto.TeamTemplateInfo
import com.selretix.chanjing.ui.navigation.aigc.proto.toCreationDraft
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal class AigcTplVideoRp() {

    suspend fun retryTeamDetail(teamTemplateId: Long?) {
        // The old draft is cleared first so it does not stay visible while the reload runs.
        draftState.value = null
        teamStateMutable.update {
            it.copy(
                isLoading = true,
                isReady = false,
                errorMessage = null,
                showEmptyState = true
            )
        }
        try {
            // No session or state is read until readySignal completes.
            readySignal.await()
            // With no session, error throws IllegalStateException, and the generic catch turns it
            // into an error state.
            val activeSession = sessionState.value ?: error("请先登录后使用团队模板")
            // The first session seen is kept; a different active session aborts this request.
            val session = currentSession ?: activeSession.also { currentSession = it }
            if (activeSession != session) {
                resetTeamState(false)
                throw CancellationException("team template session changed")
            }
            assertSessionValid(session)

            // A null teamTemplateId fails at !! and ends in the generic catch below.
            val item = loadScopedTeamItem(session, teamTemplateId!!)
            assertSessionValid(session)
            teamStateMutable.update {
                // Returning the unchanged value inside update drops this write if the session
                // changed in the meantime.
                if (!isCurrentSession(session)) return@update it
                it.copy(
                    cachedItem = item
                )
            }

            val headers = createAuthHeaders(session.token)
            val resp = teamTemplateController.aigcInfo(
                headers,
                TeamTemplateInfo.Request(teamTemplateId)
            )
            if (!resp.success || resp.data == null) {
                val msg = resp.msg.ifBlank { "获取团队模板详情失败" }
                throw IllegalStateException(msg)
            }

            val data = resp.data
            val apiTeamTemplateId = data.id
            // Requesting id 42 and receiving id 43 fails this require, and the mismatch then shows
            // up as an error message.
            require(teamTemplateId != null && apiTeamTemplateId == teamTemplateId) { "团队模板 ID 与详情不一致" }
            require(data.templateType == 2) { "团队模板类型与详情不一致" }
            require(data.aiCreationUniqueId == args.tplId) { "团队模板业务 ID 与详情不一致" }

            val draft = data.toCreationDraft()
            require(draft.tpl.isVideo) { "当前团队模板不是视频模板" }
            require(draft.tpl.video.isNotBlank()) { "团队模板视频为空" }
            assertSessionValid(session)
            // The template model is saved before the draft is published.
            dao.upsertTplModels2(draft.tpl.toModel2())
            assertSessionValid(session)
            draftState.value = draft
            // The draft is withdrawn again if the session changed during the save.
            if (!isCurrentSession(session)) {
                draftState.value = null
                assertSessionValid(session)
            }
            teamStateMutable.update {
                if (!isCurrentSession(session)) return@update it
                it.copy(
                    isLoading = false,
                    isReady = true,
                    errorMessage = null,
                    showEmptyState = false
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation, including the session-change abort above, is never
            // shown as an error.
            throw e
        } catch (t: Throwable) {
            val session = currentSession
            val msg = t.message?.takeIf { it.isNotBlank() } ?: "获取团队模板详情失败"
            // When no session was recorded, the error is shown only if not detached and still
            // nobody is signed in.
            if (session == null) {
                teamStateMutable.update {
                    if (detached || sessionState.value != null) return@update it
                    it.copy(
                        isLoading = false,
                        isReady = false,
                        errorMessage = msg,
                        showEmptyState = true
                    )
                }
                return
            }
            if (!isCurrentSession(session)) return
            teamStateMutable.update {
                if (!isCurrentSession(session)) return@update it
                it.copy(
                    isLoading = false,
                    isReady = false,
                    errorMessage = msg,
                    showEmptyState = it.cachedItem == null
                )
            }
            if (!isCurrentSession(session) || teamStateMutable.value.cachedItem == null) return
            emitEvent(session, AigcTplVideoEvent.ShowMessage(msg))
        }
    }
}
