/*
 * No-argument callback that calls refresh on the given HomeAvatarRp each time it runs.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp

class RefreshAvatarAction(private val avatarRp: HomeAvatarRp) : () -> Unit {
    override fun invoke() {
        avatarRp.refresh()
    }
}
