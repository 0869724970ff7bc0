/*
 * Text watcher that refreshes the activity's character count after each edit; the before and
 * on-change callbacks are left empty.
 */
package com.selretix.chanjing.ui.activity.editor

import android.text.Editable
import android.text.TextWatcher

internal class ScriptEditorCharCountWatcher(private val activity: ScriptEditorActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        activity.updateCharCount()
    }
}
