/*
 * A suspend block that passes its SaveAttempt to rp.reconcileSave when invoked.
 */
package com.selretix.chanjing.ui.script.oral.vm

internal class RecoverResultSaveBlock(
    private val rp: OralAiRp,
    private val attempt: OralAiRp.SaveAttempt,
) : suspend () -> Unit {

    override suspend fun invoke() {
        rp.reconcileSave(attempt)
    }
}
