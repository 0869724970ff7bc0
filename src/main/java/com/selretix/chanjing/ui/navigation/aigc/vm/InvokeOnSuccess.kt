/*
 * A file-private helper that calls the given callback once, synchronously, and returns nothing.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

private fun invokeOnSuccess(onSuccess: () -> Unit) {
    onSuccess()
}
