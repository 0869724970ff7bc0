/*
 * Holds a title, subtitle and total count for a summary.
 */
package com.selretix.chanjing.ui.navigation.home.generation

data class HomeGenerationSummary(val title: String, val subtitle: String, val total: Int)
