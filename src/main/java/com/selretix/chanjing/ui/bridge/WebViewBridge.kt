/*
 * Declares WebViewBridge, an interface with no members.
 */
package com.selretix.chanjing.ui.bridge

interface WebViewBridge
