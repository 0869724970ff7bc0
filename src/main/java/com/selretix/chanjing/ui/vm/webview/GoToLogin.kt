/*
 * Effect set when the page sends a LOGIN message, asking for the login screen.
 */
package com.selretix.chanjing.ui.vm.webview

object GoToLogin : UIEffect()
