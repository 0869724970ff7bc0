/*
 * Clears the focus manager's focus on any tap inside the area it is attached to, so the publish
 * dialog's name field loses focus when the sheet is tapped.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class DismissOnTapHandler(private val focusManager: FocusManager) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
