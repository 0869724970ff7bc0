/*
 * Removes emoji from typed or pasted text before it enters the field.
 */
package com.selretix.chanjing.ui.activity.editor

import android.text.InputFilter
import android.text.Spanned
import com.vdurmont.emoji.EmojiParser

/**
 * 处理输入中表情符号的过滤器
 */
internal class EmojiInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = source.toString()
        val output = EmojiParser.removeAllEmojis(input)
        // Returning null keeps the input as typed. Otherwise the emoji-free copy of the entire
        // source replaces it, ignoring start and end.
        return if (output == input) null else output
    }
}
