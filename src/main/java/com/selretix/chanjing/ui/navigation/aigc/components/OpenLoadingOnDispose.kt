/*
 * Disposal result that opens the loading dialog through the navigator whenever the owning effect
 * is disposed.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.nav.openLoadingDialog

private class OpenLoadingOnDispose(
    private val navigator: Navigator,
) : DisposableEffectResult {
    override fun dispose() {
        navigator.openLoadingDialog()
    }

}
