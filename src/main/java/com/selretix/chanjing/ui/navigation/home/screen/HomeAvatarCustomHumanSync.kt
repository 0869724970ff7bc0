/*
 * Suspends while collecting customHumanCreateFlow from AppBusinessFlow. Each emission goes to an
 * AvatarRefreshCollector built on the held HomeAvatarRp.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.app.manager.AppBusinessFlow
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp

/**
 * 定制人物创建成功刷新数字人列表。
 */
class HomeAvatarCustomHumanSync(private val avatarRp: HomeAvatarRp) {
    suspend fun invoke() {
        AppBusinessFlow.customHumanCreateFlow.collect(AvatarRefreshCollector(avatarRp))
    }
}
