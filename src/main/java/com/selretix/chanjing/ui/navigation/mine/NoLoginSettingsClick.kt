/*
 * Click handler that passes a settings click, along with the activity, to the view model, and does
 * nothing when the model is null.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.fragment.app.FragmentActivity

private class NoLoginSettingsClick(
    private val model: MineCenterViewModel?,
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        model?.onSettingsClick(activity)
    }
}
