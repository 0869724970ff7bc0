package com.selretix.chanjing.ui.script.oral.vm

import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrepareApplicationBlock(
    private val application: OralAiApplication,
    private val rp: OralAiRp,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Runs the coordinator check on the main dispatcher, without redispatching when already
        // there; the text comparison below runs whatever Boolean it returns.
        withContext(Dispatchers.Main.immediate, PrepareApplicationReplaceBlock(rp, application))

        // Unchanged original text goes through readyApplication, changed text is sent as a new application.
        if (application.text == rp.state.value.originalText) {
            rp.readyApplication(application)
        } else {
            rp.sendNewApplication(application)
        }
    }
}
