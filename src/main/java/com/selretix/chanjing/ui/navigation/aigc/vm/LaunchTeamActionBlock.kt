/*
 * Runs a team action block, reports any failure as a message event for the session, and always
 * clears the action loading flag afterwards.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateSession
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun AigcTplVideoRp.launchTeamActionBlock(block: suspend () -> Unit, session: TeamTemplateSession) {
    try {
        block()
    } catch (error: CancellationException) {
        throw error
    } catch (throwable: Throwable) {
        emitEvent(session, AigcTplVideoEvent.ShowMessage(throwable.message ?: "AI 视频模板暂不可用"))
    } finally {
        resetActionLoading()
    }
}

private fun AigcTplVideoRp.resetActionLoading() {
    if (!detached) {
        teamStateMutable.update { state ->
            state.copy(actionLoading = false)
        }
    }
}
