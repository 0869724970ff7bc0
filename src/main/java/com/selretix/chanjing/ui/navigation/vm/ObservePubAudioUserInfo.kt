/*
 * Rebuilds the tab titles whenever the user's token changes, and collectLatest cancels an
 * unfinished rebuild once a newer value arrives.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.app.manager.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

private suspend fun PubAudioManViewModel.observeUserInfo(scope: CoroutineScope) {
    // 用户信息变化时刷新tab
    UserManager.userInfoState.distinctUntilChangedBy { it?.token }.collectLatest {
        updatePubAudioTabs(it)
    }
}
