package com.selretix.chanjing.app.kit

/**
 * Expose the result of an Event that has been handled.
 */
open class Event<out T>(private val content: T) {
    private var handled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call gets the content. Later calls return null, so a null content looks
        // the same as already handled.
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Returns whether the content has already been handled.
     */
    fun getHasBeenHandled() = handled
}
