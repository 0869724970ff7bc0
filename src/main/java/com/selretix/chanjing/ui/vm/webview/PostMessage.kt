/*
 * One-off UI effect carrying JavaScript code to post, without a result.
 */
package com.selretix.chanjing.ui.vm.webview

data class PostMessage(val jsCode: String) : UIEffect()
