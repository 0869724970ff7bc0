/*
 * Runs an AIGC action and turns any failure into a message event for the session, with default
 * text when the error has no message.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import java.util.concurrent.CancellationException

internal suspend fun TeamTemplateRp.runAigcActionBlock(
    session: TeamTemplateSession,
    block: suspend () -> Unit,
) = try {
    block()
} catch (error: CancellationException) {
    throw error
} catch (error: Throwable) {
    val message = error.message ?: "AI 视频模板暂不可用"
    emitBoundEvent(session, TeamTemplateEvent.ShowMessage(message))
}
