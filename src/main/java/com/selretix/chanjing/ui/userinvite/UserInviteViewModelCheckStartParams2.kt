/*
 * Each time the lifecycle reaches RESUMED it runs the clipboard invite check, cancelling that run
 * when it drops below RESUMED; the call returns only when the lifecycle is destroyed.
 */
package com.selretix.chanjing.ui.userinvite

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * 每次回到 RESUMED 状态时检查剪贴板中的邀请码
 */
internal suspend fun UserInviteViewModel.observeClipboardOnResume(lifecycle: LifecycleOwner) {
    lifecycle.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        checkClipboardInvite()
    }
}
