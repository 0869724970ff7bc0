/*
 * Returns a callback that hands a chosen public digital-human selection to
 * rp.updatePublicSelection.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp

internal fun SelectPublicDigitalHumanAction(rp: HotFollowConfigRp): (PublicSelection) -> Unit = { selection ->
    rp.updatePublicSelection(selection)
}
