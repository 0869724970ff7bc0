/*
 * Publishes the given Measurer2 as the semantics designInfoProvider, so constraint layout design
 * information becomes reachable through the semantics tree.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/** 将测量器作为设计信息提供者写入语义属性。 */
private class DesignInfoSemantics(
    private val measurer: Measurer2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
