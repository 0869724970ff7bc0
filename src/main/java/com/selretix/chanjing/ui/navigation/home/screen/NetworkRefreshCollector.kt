/*
 * Reacts to network-type emissions. For any type other than NONE, it refreshes the avatars,
 * retries the template feed only when its current state holds an error or tagsError, and then
 * refreshes HomeGenerationStore.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp
import com.selretix.lib.network.v2.utils.NetworkUtil
import kotlinx.coroutines.flow.FlowCollector

class NetworkRefreshCollector(private val avatarRp: HomeAvatarRp, private val templateRp: HomeTemplateFeedRp) : FlowCollector<NetworkUtil.NetworkType> {
    override suspend fun emit(value: NetworkUtil.NetworkType) {
        if (value != NetworkUtil.NetworkType.NONE) {
            avatarRp.refresh()
            // The state is read at emission time, so a retry happens only for errors that are
            // present at that moment.
            val state = templateRp.state.value
            if (state.error != null || state.tagsError != null) {
                templateRp.onRetry()
            }
            HomeGenerationStore.refresh()
        }
    }
}
