/*
 * Flow collector that calls refresh on the given HomeAvatarRp for every emitted string, whatever
 * the string contains.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp
import kotlinx.coroutines.flow.FlowCollector

class AvatarRefreshCollector(private val avatarRp: HomeAvatarRp) : FlowCollector<String> {
    override suspend fun emit(message: String) {
        avatarRp.refresh()
    }
}
