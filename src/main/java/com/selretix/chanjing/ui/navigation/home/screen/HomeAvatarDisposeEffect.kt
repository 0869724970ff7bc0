/*
 * Clears the avatar Rp's active flag when the owning disposable effect leaves composition.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp

internal class HomeAvatarDisposeEffect(
    private val rp: HomeAvatarRp
) : DisposableEffectResult {
    override fun dispose() {
        rp.active = false
    }
}
