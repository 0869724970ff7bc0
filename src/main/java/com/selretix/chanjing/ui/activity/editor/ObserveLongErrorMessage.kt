/*
 * Shows a long error dialog for each message the view model emits.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.ui.dialog.LongErrorDialog

internal suspend fun VideoEditorActivity.observeLongErrorMessage() {
    vm.longErrorMessage.collect { msg ->
        LongErrorDialog(this, msg).show()
    }
}
