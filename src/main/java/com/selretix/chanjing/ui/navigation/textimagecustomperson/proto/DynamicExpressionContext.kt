/*
 * Supplies the built-in fields that dynamic conditions read ahead of parameter values.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

data class DynamicExpressionContext(
    val referencesCount: Int = 0,
    val hasLastFrame: Boolean = false,
    val deepseek: Boolean = false,
)
