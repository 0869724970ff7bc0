/*
 * Wraps a Kotlin lambda as a Runnable that calls the lambda on run.
 */
package com.selretix.chanjing.ui.activity.editor

private class PostDelayedRunnable(
    private val action: () -> Unit
) : Runnable {
    override fun run() {
        action()
    }
}
