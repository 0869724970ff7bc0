/*
 * Supplies the length measure behind the 1500-character save limit.
 */
package com.selretix.chanjing.ui.script.positioning

import android.icu.text.BreakIterator
import java.util.Locale

// Counts user-perceived characters (grapheme clusters), not UTF-16 units.
internal fun countCharacters(text: String): Int {
    val breakIterator = BreakIterator.getCharacterInstance(Locale.ROOT)
    breakIterator.setText(text)
    var count = 0
    // Each next() moves to the next cluster boundary, so an empty string gives 0.
    while (breakIterator.next() != BreakIterator.DONE) count++
    return count
}
