package com.selretix.lib_utils.spannable

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Text with styles: the receiver (or base) is copied into a SpannableStringBuilder and the given
 * spans are put on it. A span argument may be one span, an array or a list of spans, or a Typeface
 * (set as its style); null puts none.
 */
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    applySpans(builder, what, 0, builder.length, flags)
    return builder
}

/** Appends [text] with the spans [what] on the appended part only. */
fun CharSequence.addSpan(text: CharSequence, what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): SpannableStringBuilder {
    val builder = if (this is SpannableStringBuilder) this else SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    applySpans(builder, what, start, builder.length, flags)
    return builder
}

/** Appends [text] to [base] with every one of [what] on the appended part. */
fun appendStyledText(base: CharSequence, text: CharSequence, vararg what: Any?): CharSequence =
    base.addSpan(text, what)

private fun applySpans(builder: SpannableStringBuilder, what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is Array<*> -> what.forEach { applySpans(builder, it, start, end, flags) }
        is Iterable<*> -> what.forEach { applySpans(builder, it, start, end, flags) }
        is Typeface -> builder.setSpan(StyleSpan(what.style), start, end, flags)
        else -> builder.setSpan(what, start, end, flags)
    }
}
