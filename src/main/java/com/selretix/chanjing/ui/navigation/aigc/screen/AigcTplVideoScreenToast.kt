/*
 * Exposes the shared toast helper under the name showToast.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.ext.toast

fun showToast(message: String) = toast(message)
