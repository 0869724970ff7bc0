package com.selretix.chanjing.ui.script.oral.vm

internal class OpenInspirationBlock(private val rp: OralAiRp) : suspend () -> Unit {

    override suspend fun invoke() {
        val list = rp.repository.fetchInspiration(rp.sessionId)
        rp.finishInspirationLoad()

        // Store the loaded list in the state, retrying until the compare-and-set succeeds.
        val mutableState = rp.mutableState
        do {
            // Each retry rereads the current state, so fields changed concurrently survive and
            // only inspiration is replaced.
            val value = mutableState.value
            val updated = value.copy(inspiration = list)
        } while (!mutableState.compareAndSet(value, updated))
    }
}
