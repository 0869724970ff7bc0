/*
 * Exposes measurer2 as the layout's design info provider by storing it on the semantics receiver.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class PubAudioManListItemConstraintSemantics(
	private val measurer2: Measurer2
	) : Function1<SemanticsPropertyReceiver, Unit> {
	override fun invoke(receiver: SemanticsPropertyReceiver) {
		receiver.designInfoProvider = measurer2
	}
}
