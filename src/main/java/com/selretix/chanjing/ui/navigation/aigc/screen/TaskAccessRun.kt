/*
 * Runs an action only when the repository confirms that the current task belongs to the current
 * enterprise; otherwise it shows a notice.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.AigcMediaTaskScope
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp

import java.util.concurrent.CancellationException

import timber.log.Timber

internal suspend fun AigcMediaRp.runIfTaskAccessible(
    media: AigcMedia,
    action: () -> Unit,
) {
    // runCatching also catches exceptions thrown by action itself, so they get the same logging
    // and toast as a failed access check.
    runCatching {
        if (canAccessCurrentTask()) {
            action()
        } else {
            toast("任务不属于当前企业，请返回后重试")
        }
    }.onFailure { cause ->
        if (cause is CancellationException) throw cause
        // After logging, only AI_CREATIVE tasks show the TASK_ACCESS message; other scopes fail
        // silently.
        Timber.d(cause, "AI创作详情任务归属检查失败")
        (if (media.taskScope == AigcMediaTaskScope.AI_CREATIVE) cause.userMessage(CreativeLoadFailure.TASK_ACCESS) else null)
            ?.let { message -> toast(message) }
    }
}
