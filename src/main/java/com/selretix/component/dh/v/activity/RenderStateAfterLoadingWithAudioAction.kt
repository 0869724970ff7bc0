/*
 * A callable object that hides the activity's loading view, then renders state, and also carries a
 * hasAudio flag.
 */
package com.selretix.component.dh.v.activity

internal class RenderStateAfterLoadingWithAudioAction(
    private val activity: CharacterSetupActivity,
    private val hasAudio: Boolean,
) {

    operator fun invoke() {
        activity.hideLoading()
        activity.renderState()
    }
}
