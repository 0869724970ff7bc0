/*
 * Forwards a profile click to the view model with the activity; a null model makes the click do
 * nothing.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.fragment.app.FragmentActivity

private class NewNoLoginCardProfileClick(private val model: MineCenterViewModel?, private val activity: FragmentActivity) {
    operator fun invoke() {
        model?.onProfileClick(activity)
    }
}
