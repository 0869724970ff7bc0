/*
 * Finds the page for a tapped appearance by matching its skuId in the given list, then animates
 * the pager to that page in a coroutine on the given scope.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppearanceScrollHandler(
    private val appearances: List<PublicDetailAppearanceBinding>,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : (PublicDetailAppearanceBinding) -> Unit {
    override fun invoke(appearance: PublicDetailAppearanceBinding) {
        // An appearance that is not in the list gives -1, so nothing scrolls.
        val pagerIndex = appearances.indexOfFirst { it.skuId == appearance.skuId }
            .takeIf { it >= 0 }
            ?: return
        scope.launch {
            pagerState.animateScrollToPage(pagerIndex)
        }
    }

}
