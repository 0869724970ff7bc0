/*
 * Tag dialog listener that applies the chosen tags to the digital human filter only when a
 * presentation exists and either verification is skipped or the session verifies; every outcome
 * closes the dialog.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.State
import com.selretix.chanjing.ui.navigation.dialog.dh.DHTagDialogItf
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState

private class OralPersonFilterTagListener(
    private val close: () -> Unit,
    private val skipVerification: Boolean,
    private val rp: OralCreationRp,
    private val digitalHuman: DigitalHumanRp,
    private val viewState: State<OralCreationViewState>,
) : DHTagDialogItf {
    override fun onTagsSelected(tags: Set<String>) {
        val p = viewState.value.presentation
        // Because of short-circuit evaluation, verifySession runs only when a presentation exists
        // and skipVerification is false.
        if (p != null && (skipVerification || rp.verifySession())) {
            digitalHuman.setDialogFilterTags(tags)
        }
        // Closes even when the tags were not applied.
        close()
    }

    override fun onCancel() {
        close()
    }

    override fun onDismiss() {
        close()
    }
}
