/*
 * Iteration hook for a callback set whose constructor takes an outer object and a throwable but
 * stores neither.
 */
package com.selretix.widget.trim.preview;

class CloseableBase$1$1 implements SafeCallbackContainer.IterateCallback<CompletedCallback> {
    public CloseableBase$1$1(Object closeableBase$1, Throwable th) {
    }
}
