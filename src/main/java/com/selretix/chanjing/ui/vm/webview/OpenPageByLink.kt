/*
 * Effect carrying the short link built for the create and clonehome routes.
 */
package com.selretix.chanjing.ui.vm.webview

data class OpenPageByLink(val url: String) : UIEffect()
