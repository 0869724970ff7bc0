/*
 * Input filter that strips every emoji from typed or pasted text using EmojiParser.
 */
package com.selretix.chanjing.ui.activity.editor

import android.text.InputFilter
import android.text.Spanned
import com.vdurmont.emoji.EmojiParser

private class EmojiStripFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val input = source.toString()
        val stripped = EmojiParser.removeAllEmojis(input)
        // Null keeps the edit as typed; otherwise the stripped string replaces the inserted text.
        return if (stripped == input) null else stripped
    }
}
