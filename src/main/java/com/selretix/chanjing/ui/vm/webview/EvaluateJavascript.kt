/*
 * Effect asking the web view to run the given JavaScript, built by the ViewModel's bridge replies.
 */
package com.selretix.chanjing.ui.vm.webview

data class EvaluateJavascript(val jsFunctionCode: String) : UIEffect()
