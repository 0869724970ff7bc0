/*
 * Turns a base typeface and the weight and style strings into a Typeface with the matching bold
 * and italic style. A null base falls back to Typeface.DEFAULT.
 */
package com.selretix.chanjing.ui.widget.editor

import android.graphics.Typeface

object TextTypefaceStyle {
    fun resolveTypeface(
        typeface: Typeface?,
        fontWeight: String?,
        fontStyle: String?,
    ): Typeface {
        val baseTypeface = typeface ?: Typeface.DEFAULT
        // The checks are case-sensitive substring matches, so any weight containing "bold", such
        // as "semibold", counts as bold.
        val shouldBold = fontWeight?.contains("bold") == true
        val shouldItalic = fontStyle?.contains("italic") == true
        val styleValue = when {
            shouldBold && shouldItalic -> Typeface.BOLD_ITALIC
            shouldBold -> Typeface.BOLD
            shouldItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.create(baseTypeface, styleValue)
    }
}
