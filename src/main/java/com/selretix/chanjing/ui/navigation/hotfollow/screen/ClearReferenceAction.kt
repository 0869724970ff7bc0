/*
 * No-argument callback object; each invocation just forwards to the receiver's onClearReference.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowEntryItf

internal class ClearReferenceAction(private val receiver: HotFollowEntryItf):()->Unit{
    override fun invoke() {
        receiver.onClearReference()
    }
}
