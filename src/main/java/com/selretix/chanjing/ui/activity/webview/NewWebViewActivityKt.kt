/*
 * Declares an empty class with no members in this package.
 */
package com.selretix.chanjing.ui.activity.webview

class NewWebViewActivityKt
