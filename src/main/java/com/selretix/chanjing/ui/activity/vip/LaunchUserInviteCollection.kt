/*
 * Starts a coroutine in the given scope that hands each invite-info emission to a
 * VipSubscribeInviteCollector for the fragment.
 */
package com.selretix.chanjing.ui.activity.vip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchUserInviteCollection(fragment: VipSubscribeFragment, scope: CoroutineScope) {
    scope.launch {
        fragment.userInviteViewModel.mUserInviteInfoWithUserInfo.collect(
            VipSubscribeInviteCollector(
                fragment
            )
        )
    }
}
