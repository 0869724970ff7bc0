/*
 * Immutable value holding seven integers, named as resource ids and colour counts.
 */
package com.selretix.chanjing.ext

data class StyleColor(
    val bgRes: Int,
    val iconRes: Int,
    val topBgRes: Int,
    val bottomBgRes: Int,
    val nameRes: Int,
    val colorCount: Int,
    val colorUnit: Int
)
