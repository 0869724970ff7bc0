/*
 * A clickable text span that runs an optional callback, then opens the service agreement URL from
 * EnvironmentManager in WebViewActivity, drawing its text in a given color.
 */
package com.selretix.chanjing.extension

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.selretix.chanjing.ui.activity.WebViewActivity
import com.selretix.lib_base.environment.EnvironmentManager

class UserAgreementClickableSpan(
    private val callback: (() -> Unit)?,
    private val context: Context,
    private val colorResId: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The callback runs before the page launches, and a null callback is skipped.
        callback?.invoke()
        WebViewActivity.launch(context, EnvironmentManager.serviceAgreementUrl, "用户服务协议")
    }

    override fun updateDrawState(ds: TextPaint) {
        // 设置颜色
        ds.color = context.getColor(colorResId)
        // 去掉下划线
        ds.isUnderlineText = false
    }
}
