/*
 * Tracks an app's task id and an expanded flag that defaults to false.
 */
package com.selretix.chanjing.ui.navigation.comfyui

data class StatusAppPage(val appId: Long, val taskId: String, val isExpand: Boolean = false)
