/*
 * Sealed base for UI effects, so a when over them can be exhaustive.
 */
package com.selretix.chanjing.ui.activity.vip

sealed class UIEffect
