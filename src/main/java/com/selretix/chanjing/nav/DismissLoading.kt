package com.selretix.chanjing.nav

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.nav.PopBackMatch

/** Closes the blocking loading dialog opened by [openLoadingDialogFor]; does nothing when none is shown. */
fun dismissLoading(navigator: Navigator) {
    navigator.popBackStack(BlockingLoadingDialogCheck::class, true, PopBackMatch.Last, null)
}
