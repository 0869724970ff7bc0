/*
 * Forwards each call to the receiver's queryCurrent, doing exactly what QueryCurrentAction does
 * with no extra step.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.screen

import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp

private class QueryCurrentRefreshAction(private val receiver: FaceAuthorizationRp) :
    () -> Unit {
    override fun invoke() {
        receiver.queryCurrent()
    }
}
