/*
 * Clickable span that passes the clicked widget to a callback, with an optional link color and a
 * chosen underline setting.
 */
package com.selretix.lib_utils.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SpannableKtClickableSpan1(
    private val onClickAction: (View) -> Unit,
    private val linkColor: Int?,
    private val underline: Boolean
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickAction(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.apply {
            // A null linkColor keeps the paint's own link color.
            color = this@SpannableKtClickableSpan1.linkColor ?: ds.linkColor
            isUnderlineText = underline
        }
    }

}
