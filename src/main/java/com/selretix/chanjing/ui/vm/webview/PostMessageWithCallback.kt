/*
 * One-off UI effect carrying JavaScript code and a callback that receives its string result.
 */
package com.selretix.chanjing.ui.vm.webview

import android.webkit.ValueCallback

data class PostMessageWithCallback(
    val jsCode: String,
    val resultCallback: ValueCallback<String>
) : UIEffect()
