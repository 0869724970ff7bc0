/*
 * A suspend block that passes id, true and rp.args.binding to rp.openTaskNow.
 */
package com.selretix.chanjing.ui.script.oral.vm

internal class OpenTaskBlock(private val rp: OralAiRp, private val id: String) : suspend () -> Unit {

    override suspend fun invoke() {
        rp.openTaskNow(id, true, rp.args.binding)
    }
}
