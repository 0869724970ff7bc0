/*
 * Reruns the login check on each VIP dialog flag value, cancelling any check still running.
 */
package com.selretix.chanjing.ui.userinvite

import kotlinx.coroutines.flow.collectLatest

suspend fun UserInviteViewModel.observeVipDialogFlag() =
    mutableVipDialogFlag.collectLatest { checkLoginState() }
