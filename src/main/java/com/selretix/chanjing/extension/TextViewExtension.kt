/*
 * Turns the first 《…》 span of a string into a tappable, colored, non-underlined link in a
 * TextView, and sets the view up to handle link taps.
 */
package com.selretix.chanjing.extension

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.selretix.chanjing.R

/**
 * TextView相关扩展
 */
object TextViewExtension {

    /**
     * Shows [text] in [textView] with its 《…》 part as a link; a tap on it hands [context] to
     * [onClick] (which opens the agreement). Text without 《》 shows plain.
     */
    fun applyUserAgreement(textView: TextView, text: String, context: Context, onClick: (Context) -> Unit) {
        val startIndex = text.indexOf("《")
        // The +1 makes the exclusive end bound include 》. A missing 》 gives 0, which fails the
        // check below.
        val endIndex = text.indexOf("》") + 1
        val spannable = SpannableString(text)
        // Only the first 《 and the first 》 count. If either is absent, or 》 comes first, no span
        // is set. For example, "a《b》" gives start 1 and end 4.
        if (startIndex >= 0 && endIndex > startIndex) {
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick(context)

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = context.getColor(R.color.color_FF4885E5)
                        ds.isUnderlineText = false
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        textView.text = spannable
        // A ClickableSpan gets taps only with LinkMovementMethod set. It is set even when no span
        // was added.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A highlight color of 0 is transparent, so tapping the link shows no highlight.
        textView.highlightColor = 0
    }
}
