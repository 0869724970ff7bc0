package com.selretix.chanjing.ui.navigation.oralcreation.proto

import android.icu.text.BreakIterator

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import java.util.Locale

// Limits the editor text by user-perceived characters (grapheme clusters) instead of UTF-16 units.
fun limitText(value: TextFieldValue): OralTextEdit {
    // Text still under IME composition is passed through unchanged and uncounted.
    if (value.composition != null) return OralTextEdit(value, -1, truncated = false)

    // CRLF is replaced before lone CR so that it becomes one newline, not two.
    val source = value.text.replace("\r\n", "\n").replace('\r', '\n')
    val iterator = BreakIterator.getCharacterInstance(Locale.ROOT)
    iterator.setText(source)
    iterator.first()
    var count = 0
    var end = 0
    // After the loop, end is the offset just past the 2000th grapheme cluster.
    while (count < 2000) {
        end = iterator.next()
        if (end == BreakIterator.DONE) return buildTextEdit(value, source, count, false)
        count++
    }
    // A further boundary means text was cut; exactly 2000 clusters is not truncated.
    val truncated = iterator.next() != BreakIterator.DONE
    return buildTextEdit(value, if (truncated) source.substring(0, end) else source, count, truncated)
}

// Maps the original selection onto the newline-normalized, possibly shortened text.
fun buildTextEdit(value: TextFieldValue, text: String, count: Int, truncated: Boolean): OralTextEdit {
    // The selection prefix is normalized the same way, so "a\r\nb" with the cursor at 4 maps to 3,
    // then is clamped to the shortened text.
    val start = value.text.take(value.selection.start)
        .replace("\r\n", "\n").replace('\r', '\n').length
        .coerceAtMost(text.length)
    val end = value.text.take(value.selection.end)
        .replace("\r\n", "\n").replace('\r', '\n').length
        .coerceAtMost(text.length)
    return OralTextEdit(
        value = TextFieldValue(text = text, selection = TextRange(start, end)),
        count = count,
        truncated = truncated,
    )
}
