/*
 * Zero-argument callback forwarding each call straight to the receiver's showRecorder, with no
 * checks of its own.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.screen

import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp

private class ShowRecorderAction(private val receiver: FaceAuthorizationRp) : () -> Unit {
    override fun invoke() {
        receiver.showRecorder()
    }
}
