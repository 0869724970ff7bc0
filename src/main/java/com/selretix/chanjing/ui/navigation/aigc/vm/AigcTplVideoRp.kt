/*
 * Fetches a template's community detail into shared state and local storage, and links apps to a
 * template within a team template session. With a token, the follow request runs alongside the
 * detail request, and its result is stored only after the detail and tags. Cancellation is
 * rethrown; other detail-path failures become a toast.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTplModel2
import com.selretix.chanjing.db.pojo.aigc.cross.AigcTplAppCross
import com.selretix.chanjing.db.pojo.aigc.followToModel2
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel1
import com.selretix.chanjing.db.pojo.aigc.toMobileDetailTags
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateSession
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

private suspend fun CoroutineScope.requestTplDetail(tplId: String) {
        try {
            // Started before the detail request so both calls overlap. A failed follow call yields
            // null instead of aborting the detail update.
            val followDeferred: Deferred<AigcTplModel2?>? = if (UserManager.hasToken()) {
                async {
                    try {
                        requestAiCommunityFollow(tplId).followToModel2(tplId)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (_: Throwable) {
                        null
                    }
                }
            } else {
                null
            }
            val dto = aigcController.aiCommunityDetailAuthed(
                AiCommunityDetail.Request(id = tplId)
            )
            // A failed response or missing data throws with the server message, so nothing is
            // stored and the outer catch shows a toast.
            if (!dto.success || dto.data == null) {
                throw Throwable(dto.msg)
            }
            val detail = dto.data as AiCommunityDetail.Response
            // Content stays null unless the returned id is non-blank and equals tplId; a reply for
            // another id clears it.
            shareStateMutable.update {
                it.copy(
                    content = detail.takeIf { content -> content.id.isNotBlank() && content.id == tplId },
                )
            }
            dao.upsertTplDetail(detail.toCommunityDetailModel(), detail.toCommunityDetailModel1())
            dao.upsertTplTags(tplId, detail.toMobileDetailTags())
            // If an earlier step throws, this await is never reached and the follow models are not
            // written.
            followDeferred?.await()?.let { models2 ->
                dao.upsertTplModels2(models2)
            }
        } catch (cex: CancellationException) {
            // Rethrown so cancellation propagates instead of showing a toast.
            throw cex
        } catch (e: Throwable) {
            e.message?.toast()
        }
    }

private suspend fun TeamTemplateSession.insertCrossAndCheckSession(cachedApp: AigcApp) {
        // Checked on both sides of the suspending insert, so the second call sees any change
        // during the write.
        assertSessionValid()
        dao.insertTplAppCrosses(
            AigcTplAppCross(
                tplId = args.tplId,
                appId = cachedApp.id
            )
        )
        assertSessionValid()
    }

private suspend fun TeamTemplateSession.replaceAppsAndInsertCross(
        apps: List<AigcApp>,
        cachedApp: AigcApp?
    ) {
        assertSessionValid()
        dao.upsertAppsIncrementally(apps)
        // With no cached app, only the app list is upserted.
        cachedApp?.let { app ->
            dao.insertTplAppCrosses(
                AigcTplAppCross(
                    tplId = args.tplId,
                    appId = app.id
                )
            )
        }
        assertSessionValid()
    }
