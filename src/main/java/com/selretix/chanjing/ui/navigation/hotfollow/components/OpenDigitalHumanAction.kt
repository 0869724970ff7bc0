package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import unnamed.ActionDispatcher2

internal fun OpenDigitalHumanAction(
    activity: FragmentActivity,
    rp: HotFollowConfigRp,
    navigator: Navigator,
    text: String,
    flag1: State<Boolean>,
    flag2: State<Boolean>,
): () -> Unit = {
    activity.checkLoginAndDo {
        // A new ActionDispatcher2 is built on every click, inside checkLoginAndDo; the trailing 8
        // is passed unchanged.
        ActionDispatcher2(rp, navigator, text, flag1, flag2, 8).invoke()
    }
}
