/*
 * Immutable value describing tab text: size in sp, colour and boldness.
 */
package com.selretix.chanjing.ext

data class TabTextStyle(
    val sizeSp: Float,
    val color: Int,
    val isBold: Boolean
)
