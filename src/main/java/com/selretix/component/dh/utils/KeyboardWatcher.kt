package com.selretix.component.dh.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the decor view
 * shrinks by more than a quarter of its height the keyboard counts as open, and its height is
 * reported; when it grows back it counts as closed.
 */
class KeyboardWatcher private constructor(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeight: Int) {}

        fun onSoftKeyboardClosed() {}
    }

    private val decorView: View = activity.window.decorView
    private var listener: SoftKeyboardStateListener? = null
    private var keyboardOpen = false

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun setListener(listener: SoftKeyboardStateListener?): KeyboardWatcher {
        this.listener = listener
        return this
    }

    /** Stops watching. */
    fun release() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        listener = null
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        val fullHeight = decorView.rootView.height
        val keyboardHeight = fullHeight - visible.bottom
        val open = keyboardHeight > fullHeight / 4
        if (open && !keyboardOpen) {
            keyboardOpen = true
            listener?.onSoftKeyboardOpened(keyboardHeight)
        } else if (!open && keyboardOpen) {
            keyboardOpen = false
            listener?.onSoftKeyboardClosed()
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): KeyboardWatcher = KeyboardWatcher(activity)
    }
}
