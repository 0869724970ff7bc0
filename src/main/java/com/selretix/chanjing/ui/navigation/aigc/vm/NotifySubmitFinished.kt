/*
 * Suspending wrapper that just calls the finish callback on the caller's context.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

internal suspend fun notifySubmitFinished(
    onSubmitFinished: () -> Unit
) {
    //清除提交中的状态
    onSubmitFinished()
}
