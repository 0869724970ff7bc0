/*
 * Applies a semantics block that attaches the Measurer2 as a design-info provider on the node it
 * is used on, so readers of that semantics property can query this measurer.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

class VoiceCardSemanticsLambda(private val measurer: Measurer2) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        setDesignInfoProvider(semantics, measurer)
    }
}
