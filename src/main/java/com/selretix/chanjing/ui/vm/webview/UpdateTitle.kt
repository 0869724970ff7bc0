/*
 * One-off UI effect carrying a new title string.
 */
package com.selretix.chanjing.ui.vm.webview

data class UpdateTitle(val title: String) : UIEffect()
