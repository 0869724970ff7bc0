/*
 * Wraps the activity's hideLoading call as a callable object.
 */
package com.selretix.component.dh.v.activity

internal class HideLoadingAction(private val activity: CharacterSetupActivity) {

    operator fun invoke() {
        activity.hideLoading()
    }
}
