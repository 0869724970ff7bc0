/*
 * Binds a HomeTemplateFeedRp to the screen. It marks the feed active only while resumed and
 * visible, turns navigation events into NavController calls, shows messages as toasts, and shows
 * AiWarnDialog while the state asks for it. rp.active is the shared switch: it is written by the
 * lifecycle effect and read by the navigation collector.
 */
package com.selretix.chanjing.ui.navigation.home.v2.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.aigc.components.AiWarnDialog
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp

@Composable
fun HomeTemplateFeedEffects(
    rp: HomeTemplateFeedRp,
    visible: Boolean,
) {
    val navController = localNavController.current
    val uiState by rp.state.collectAsStateWithLifecycle()

    // Keyed on visible, so a visibility change disposes (setting active false) and then reapplies
    // the new value.
    LifecycleResumeEffect(rp, visible) {
        rp.active = visible
        onPauseOrDispose {
            rp.active = false
        }
    }

    // Keyed only on rp, so this collector keeps running across pauses; the check below gates
    // navigation rather than cancellation.
    LaunchedEffect(rp) {
        rp.navigations.collect { navigation ->
            // Only navigate while this feed is active and is the currently selected one
            if (
                rp.active &&
                navigation.action == rp.feedAction &&
                rp.feedKey == rp.currentFeedKey()
            ) {
                navController.navigate(navigation.route)
            }
        }
    }

    LaunchedEffect(rp) {
        rp.messages.collect { it.toast() }
    }

    // Reject and dismiss both call dismissDisclaimer, so any close other than approving is handled
    // the same way.
    if (uiState.showDisclaimer) {
        AiWarnDialog(
            isShowing = true,
            onApprove = rp::confirmDisclaimer,
            onReject = rp::dismissDisclaimer,
            onDismiss = rp::dismissDisclaimer,
        )
    }
}
