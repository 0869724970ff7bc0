/*
 * Returns a click handler that resets the digital-human choice through rp.resetDigitalHuman.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp

internal fun SelectSmartDigitalHumanAction(rp: HotFollowConfigRp): () -> Unit = {
    rp.resetDigitalHuman()
}
