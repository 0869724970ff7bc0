/*
 * Asks the view model to delete the current creative task. If exactly one deletion succeeded, it
 * navigates back; otherwise it toasts the first reported error or a default failure text. Thrown
 * errors are logged and cancellation is rethrown. A user-facing message is toasted only for the AI
 * creative task scope.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.AigcMediaTaskScope
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcMediaRp

import java.util.concurrent.CancellationException

import timber.log.Timber

internal suspend fun confirmDeleteTask(
    vm: AigcMediaRp,
    navController: Navigator,
    args: AigcMedia,
) {
    runCatching {
        val result = vm.deleteCurrentCreativeTask()
        // A null result also fails this check and shows the default failure text.
        if (result?.successCount == 1) {
            navController.navigateBack()
        } else {
            toast(result?.errors?.firstOrNull() ?: "删除失败")
        }
    }
        .onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            Timber.d("AI创作详情作品删除失败", throwable)
            if (args.taskScope == AigcMediaTaskScope.AI_CREATIVE) {
                throwable.userMessage(CreativeLoadFailure.DELETE)?.let(::toast)
            }
        }
}
