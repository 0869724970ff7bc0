/*
 * Runs one of several fixed no-argument actions on a captured OralAiRp, chosen by kind. Kinds 0
 * through 7 forward a constant value: panel visibility, an empty input, a duration of 30 or 60, or
 * a tab index. Kind 8 is the resume path, which sets isResumed and may restart polling or refresh.
 * Every other kind is the pause path, which clears isResumed and cancels any polling job.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp

// No-argument callback that runs one of several actions on [rp], chosen by [kind].
class OralAiActionFunction(val rp: OralAiRp, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> { rp.setPanelVisible(false); return Unit }
            1 -> { rp.setPanelVisible(true); return Unit }
            2 -> { rp.updateInput(TextFieldValue()); return Unit }
            3 -> { rp.selectDuration(30); return Unit }
            4 -> { rp.selectDuration(60); return Unit }
            5 -> { rp.selectTab(1); return Unit }
            6 -> { rp.selectTab(0); return Unit }
            7 -> { rp.setPanelVisible(false); return Unit }
            // Each check rereads state.value rather than reusing one snapshot. So if pollTask
            // changes the state synchronously, that change is visible to the INPUT check below.
            8 -> { rp.isResumed = true
                val flow = rp.state
                val value = flow.value
                val task = (value as OralAiState).task
                if (task != null) {
                    val id = task.id
                    val status = task.status
                    // Only a task with status 1 is a candidate for polling again. Any other status
                    // skips polling.
                    if (status == 1) {
                        val currentValue = flow.value
                        val currentPhase = (currentValue as OralAiState).phase
                        // A task still waiting in the queue is polled again.
                        if (currentPhase == OralAiPhase.WAITING) {
                            rp.pollTask(id)
                        }
                    }
                }
                val phaseValue = flow.value
                val phase = (phaseValue as OralAiState).phase
                val configValue = flow.value
                val config = (configValue as OralAiState).config
                // Refresh runs only in the INPUT phase and only once a config is present. A null
                // config skips it.
                if (phase == OralAiPhase.INPUT && config != null) {
                    rp.refresh()
                }
                return Unit
            }
            else -> {
                // pollJob is cancelled when present but is not set to null here, and a null job
                // means there is nothing to stop.
                rp.isResumed = false
                val collectJob = rp.pollJob
                if (collectJob != null) {
                    collectJob.cancel(null)
                    return Unit
                } else {
                    return Unit
                }
            }
        }
    }
}
