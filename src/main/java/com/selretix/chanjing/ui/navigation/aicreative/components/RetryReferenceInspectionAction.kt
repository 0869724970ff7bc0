/*
 * Retries from the current state: with no references it only refreshes the price, otherwise it
 * inspects the held references again.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp

internal class RetryReferenceInspectionAction(
    private val receiver: AICreativeRp,
) : () -> Unit {
    override fun invoke() {
        val references = receiver.state.value.references
        if (references.isEmpty()) receiver.refreshPrice() else receiver.inspectReferences(references)
    }
}
