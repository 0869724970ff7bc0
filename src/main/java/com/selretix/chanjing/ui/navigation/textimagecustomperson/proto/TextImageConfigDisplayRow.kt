/*
 * One labelled key-value row of configuration for display, all plain strings.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

data class TextImageConfigDisplayRow(
    val key: String,
    val label: String,
    val value: String,
)
