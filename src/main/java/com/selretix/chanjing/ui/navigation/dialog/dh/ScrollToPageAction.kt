package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action that animates [pagerState] to [page] in [scope]. [kind] 0 is the only kind its
 * caller (the empty favourites list) uses.
 */
internal class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { PagerScrollAction(pagerState, page)(this) }
    }
}
