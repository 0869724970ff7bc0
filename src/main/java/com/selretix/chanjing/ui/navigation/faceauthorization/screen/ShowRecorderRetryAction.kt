/*
 * Forwards each call to the receiver's showRecorder, behaving exactly as ShowRecorderAction with
 * nothing added.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.screen

import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp

private class ShowRecorderRetryAction(private val receiver: FaceAuthorizationRp) : () -> Unit {
    override fun invoke() {
        receiver.showRecorder()
    }
}
