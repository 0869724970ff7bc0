package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import unnamed.ActionDispatcher2

internal fun OpenMoreDigitalHumanAction(
    activity: FragmentActivity,
    rp: HotFollowConfigRp,
    navigator: Navigator,
    text: String,
    flag1: State<Boolean>,
    flag2: State<Boolean>,
): () -> Unit = {
    activity.checkLoginAndDo {
        // This sends the same ActionDispatcher2 arguments as OpenDigitalHumanAction, including the
        // 8.
        ActionDispatcher2(rp, navigator, text, flag1, flag2, 8).invoke()
    }
}
