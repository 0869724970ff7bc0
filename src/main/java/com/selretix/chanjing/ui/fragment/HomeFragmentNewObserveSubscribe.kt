/*
 * Recomputes the subscribe button state whenever the user info or the dismissed flag emits,
 * suspending while it collects.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.utils.DataStoreManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * 监听用户登录信息与订阅引导关闭状态，联动更新首页订阅按钮。
 */
internal suspend fun HomeFragmentNew.observeSubscribeState() {
    // combine starts only after both flows emit, then reruns the handler with the latest pair on
    // each later emission.
    combine(
        UserManager.preferenceStore.userFlow,
        dataStoreManager.getValue(DataStoreManager.SUBSCRIBE_DISMISSED_KEY, false)
    ) { userInfoData, dismissed ->
        onSubscribeStateChanged(userInfoData, dismissed)
    }.collect()
}
