/*
 * A suspend block that runs rp.runRecovery for the given id.
 */
package com.selretix.chanjing.ui.script.oral.vm

internal class RecoverBlock(private val rp: OralAiRp, private val id: String) : suspend () -> Unit {

    override suspend fun invoke() {
        rp.runRecovery(id)
    }
}
