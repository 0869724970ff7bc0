/*
 * Returns a click handler that only sets showSubtitle to true.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.MutableState

internal fun ShowSubtitleAction(showSubtitle: MutableState<Boolean>): () -> Unit = {
    showSubtitle.value = true
}
