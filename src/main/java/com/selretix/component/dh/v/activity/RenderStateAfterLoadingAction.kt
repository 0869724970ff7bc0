/*
 * A callable object that hides the activity's loading view, then renders its state.
 */
package com.selretix.component.dh.v.activity

internal class RenderStateAfterLoadingAction(
    private val activity: CharacterSetupActivity,
) {

    operator fun invoke() {
        activity.hideLoading()
        activity.renderState()
    }
}
