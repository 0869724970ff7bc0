/*
 * Text watcher that refreshes the character count and caps the script at 4200 characters.
 */
package com.selretix.chanjing.ui.activity.editor

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

internal class ScriptEditorLengthWatcher(private val activity: ScriptEditorActivity) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.updateCharCount()
        val len = s?.length ?: 0
        // Pasting 4205 characters cuts the text to the first 4200 and puts the cursor at 4200;
        // setText fires this watcher again, but the length is then 4200, so it stops.
        if (len > 4200) {
            Toast.makeText(activity, "最多输入4200个字", Toast.LENGTH_SHORT).show()
            activity.binding!!.etScript.setText(s?.subSequence(0, 4200)?.toString())
            activity.binding!!.etScript.setSelection(4200)
        }
    }
}
