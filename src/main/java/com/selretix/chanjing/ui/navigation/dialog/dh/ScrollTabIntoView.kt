/*
 * Scrolls the tab into view only while it is active; otherwise returns immediately.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.relocation.BringIntoViewRequester

suspend fun scrollTabIntoView(active: Boolean, tabVisibility: BringIntoViewRequester) {
    if (active) {
        tabVisibility.bringIntoView()
    }
}
