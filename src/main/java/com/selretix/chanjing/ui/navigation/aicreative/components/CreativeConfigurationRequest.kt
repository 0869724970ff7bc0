package com.selretix.chanjing.ui.navigation.aicreative.components

/**
 * As a data class, requests with equal focus and id compare equal.
 */
data class CreativeConfigurationRequest(
    val focus: CreativeConfigurationFocus,
    val id: Long,
)
