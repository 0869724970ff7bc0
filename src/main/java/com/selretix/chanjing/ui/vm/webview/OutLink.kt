/*
 * Effect carrying an outside link from an OUTLINK message, set only with a non-blank url.
 */
package com.selretix.chanjing.ui.vm.webview

data class OutLink(
    val url: String? = null
) : UIEffect()
