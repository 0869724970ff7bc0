/*
 * Effect carrying a route name, passed on from the page, to open as an action.
 */
package com.selretix.chanjing.ui.vm.webview

data class OpenPageByNormalAction(val action: String) : UIEffect()
