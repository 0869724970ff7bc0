/*
 * Invokes onSuccess directly in the caller's coroutine context, without switching dispatchers.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

suspend fun runOnSuccess(onSuccess: () -> Unit)  {
    onSuccess()
}
