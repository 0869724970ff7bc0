/*
 * Zero-argument callback forwarding each call straight to the receiver's newApplication, with no
 * checks of its own.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.screen

import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp

private class NewApplicationAction(private val receiver: FaceAuthorizationRp) : () -> Unit {
    override fun invoke() {
        receiver.newApplication()
    }
}
