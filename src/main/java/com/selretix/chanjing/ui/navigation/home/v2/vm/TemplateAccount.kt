/*
 * Holds userId, epId, token and environment; equality compares all four fields.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm

data class TemplateAccount(
    val userId: Long,
    val epId: String,
    val token: String,
    val environment: String,
)
