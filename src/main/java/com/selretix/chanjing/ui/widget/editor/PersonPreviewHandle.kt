/*
 * Passes bitmap frames to the manager's preview view, but only while the manager still holds this
 * exact handle and that view is a NativeAlphaFrameView.
 */
package com.selretix.chanjing.ui.widget.editor

import android.graphics.Bitmap
import com.selretix.chanjing.ui.widget.editor.alpha.NativeAlphaFrameView

class PersonPreviewHandle(
    var manager: CanvasManager?
) {
    fun setFrame(bitmap: Bitmap) {
        val manager = manager ?: return
        if (manager.personPreviewHandle != this) return
        (manager.personPreviewView as? NativeAlphaFrameView)?.setFrame(bitmap)
    }
}
