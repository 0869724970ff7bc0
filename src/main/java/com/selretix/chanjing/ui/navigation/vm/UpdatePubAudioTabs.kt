/*
 * Replaces the tab titles with 全部, followed by 收藏 only when UserManager reports a stored token at
 * call time.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.update

fun PubAudioManViewModel.updatePubAudioTabs(info: UserInfoData?) {
    mutablePubAudioTabs.update {
        buildList {
            add("全部")
            if (UserManager.hasToken()) {
                add("收藏")
            }
        }
    }
}
