/*
 * A suspend block that calls rp.loadConfig each time it is invoked.
 */
package com.selretix.chanjing.ui.script.oral.vm

internal class RefreshConfigBlock(private val rp: OralAiRp) : suspend () -> Unit {

    override suspend fun invoke() {
        rp.loadConfig()
    }
}
