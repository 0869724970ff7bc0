/*
 * A no-argument callback usable as a () -> Unit lambda. It writes true into shared Compose state,
 * which recomposes the readers of that state.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.runtime.MutableState

import kotlin.jvm.functions.Function0

/** Sets [showDialog] to true. */
internal class ShowDialogFlagAction(
    private val showDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = true
    }
}
