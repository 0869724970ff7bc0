/*
 * Holds a canvas size and the person's box on it, in whole numbers.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

data class OralCanvas(
    val width: Int,
    val height: Int,
    val personX: Int,
    val personY: Int,
    val personWidth: Int,
    val personHeight: Int,
)
