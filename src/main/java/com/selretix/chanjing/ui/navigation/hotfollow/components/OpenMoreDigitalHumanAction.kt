/*
 * Returns a click handler that runs after a login check and opens the digital-human picker through
 * openDigitalHumanDialog, with text as its result key.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp

internal fun OpenMoreDigitalHumanAction(
    activity: FragmentActivity,
    rp: HotFollowConfigRp,
    navigator: Navigator,
    text: String,
    selectedDigitalHuman: State<DigitalHumanResolvedModel?>,
    selectedPublicSelection: State<PublicSelection?>,
): () -> Unit = {
    activity.checkLoginAndDo {
        // This is the same path OpenDigitalHumanAction takes, so both entries clear the pending
        // public runtime request and preselect the current human and public selection.
        openDigitalHumanDialog(rp, navigator, text, selectedDigitalHuman, selectedPublicSelection)
    }
}
