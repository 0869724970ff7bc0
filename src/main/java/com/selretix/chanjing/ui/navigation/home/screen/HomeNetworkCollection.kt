/*
 * Observes network state for the activity's application context and hands each change to a
 * NetworkRefreshCollector built with the avatar and template feed Rps.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp
import com.selretix.lib.network.v2.utils.NetworkUtil
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun FragmentActivity.collectHomeNetwork(
    avatarRp: HomeAvatarRp,
    feedRp: HomeTemplateFeedRp,
) {
    // distinctUntilChanged stops repeated equal states from reaching the collector, and the call
    // suspends for as long as the flow keeps emitting.
    NetworkUtil.observeNetworkState(applicationContext).distinctUntilChanged().collect(
        NetworkRefreshCollector(
            avatarRp = avatarRp,
            templateRp = feedRp
        )
    )
}
