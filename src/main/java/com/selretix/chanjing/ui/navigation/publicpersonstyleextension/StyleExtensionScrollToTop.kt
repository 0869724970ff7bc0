package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.foundation.ScrollState

/**
 * Scrolls the given scroll state back to its top.
 */
internal suspend fun scrollToTop(scrollState: ScrollState) {
    // Jumps without animation; offset 0 is the top of the scroll range.
    scrollState.scrollTo(0)
}
