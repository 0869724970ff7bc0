/*
 * Callback wrapper that calls refresh on the given draft list receiver each time it is invoked.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp

internal class RefreshDraftListReference(private val receiver: OralDraftListRp): () -> Unit {
    override fun invoke() {
        receiver.refresh()
    }

}
