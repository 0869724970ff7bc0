/*
 * Zero-argument callback that, when invoked, only calls confirmDelete on the given
 * AICreativeAssetsRp.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp

private class ConfirmDeleteAction(
    private val rp: AICreativeAssetsRp,
) : () -> Unit {
    override fun invoke() {
        rp.confirmDelete()
    }
}
