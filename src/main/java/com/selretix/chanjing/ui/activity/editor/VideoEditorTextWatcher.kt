/*
 * Mirrors an EditText's content into the view model's script after every change.
 */
package com.selretix.chanjing.ui.activity.editor

import android.text.Editable
import android.text.TextWatcher

internal class VideoEditorTextWatcher(
    private val activity: VideoEditorActivity
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Sends the whole current text, not the delta. A null editable becomes an empty script.
     */
    override fun afterTextChanged(editable: Editable?) {
        activity.viewModel.updateScript(editable?.toString().orEmpty())
    }
}
