/*
 * Click handler that passes the activity to the view model's onSettingsClick. It does nothing when
 * the model is null.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.fragment.app.FragmentActivity

private class OpenSettingsAction(
    private val model: MineCenterViewModel?,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        model?.onSettingsClick(activity)
    }
}
