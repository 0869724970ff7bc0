/*
 * Wraps hasRankFilterPermission as a no-argument Boolean function. It keeps the State holders
 * rather than values read at construction, and each invoke runs the check again.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.nav.HotFollowRank

private class RankPermissionCheck(
    private val loggedInState: State<Boolean>,
    private val activity: FragmentActivity,
    private val limitedState: State<Boolean>,
    private val args: HotFollowRank,
) : () -> Boolean {

    override fun invoke(): Boolean =
        hasRankFilterPermission(
            loggedInState,
            activity,
            limitedState,
            args,
        )
}
