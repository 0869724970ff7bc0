/*
 * Describes one model picker: its title, the model type to request, the cache feed key, and an
 * application type that defaults to empty.
 */
package com.selretix.chanjing.ui.navigation.dialog.aigcmodel

internal data class AigcModelSourceConfig(
    val title: String,
    val modelType: String,
    val feedKey: String,
    val applicationType: String = "",
)
