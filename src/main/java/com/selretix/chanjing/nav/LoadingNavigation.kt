package com.selretix.chanjing.nav

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.nav.PopBackMatch

// Pops the back stack up to and including the last blocking loading dialog.
fun Navigator.openLoadingDialog() {
    popBackStack(BlockingLoadingDialogCheck::class, true, PopBackMatch.Last, null)
}

fun Navigator.openLoadingDialogFor(text: String) {
    navigate(BlockingLoadingDialogCheck(text)) {
        // Keeps repeated calls from stacking a second dialog when one is already on top.
        launchSingleTop = true
    }
}
