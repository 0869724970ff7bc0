package com.selretix.chanjing.ui.navigation.faceauthorization.screen

import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp

import kotlinx.coroutines.flow.update

private class AgreeAction(private val receiver: FaceAuthorizationRp) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        // The agreement can only change while a video may still be chosen
        if (receiver.state.value.canChooseVideo && receiver.isSessionValid()) {
            // update re-applies the copy if the state changes concurrently, so only agreed
            // changes.
            receiver.mutableState.update { it.copy(agreed = agreed) }
        }
    }
}
