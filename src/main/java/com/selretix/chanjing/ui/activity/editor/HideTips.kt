/*
 * After a three-second wait, hides the tips bar and clears tipsJob. Cancelling earlier skips both.
 */
package com.selretix.chanjing.ui.activity.editor

import androidx.core.view.isGone
import kotlinx.coroutines.delay

internal suspend fun VideoEditorActivity.hideTips() {
    delay(3000L)
    binding.llTips.isGone = true
    tipsJob = null
}
