/*
 * Does the same as RenderStateAfterLoadingAction: hides loading, then renders state.
 */
package com.selretix.component.dh.v.activity

internal class RenderStateAfterLoadingSecondAction(private val activity: CharacterSetupActivity) {

    operator fun invoke() {
        activity.hideLoading()
        activity.renderState()
    }
}
