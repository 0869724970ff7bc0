/*
 * Carries the title, body text and confirm/cancel texts for a permission education prompt.
 */
package com.selretix.chanjing.ui.common.permission

/**
 * Only title and txt must be given; the confirm and cancel texts have defaults.
 */
data class PermissionEducationContent(
    val title: String,
    val txt: String,
    val txtConfirm: String = "允许",
    val txtCancel: String = "取消"
)
