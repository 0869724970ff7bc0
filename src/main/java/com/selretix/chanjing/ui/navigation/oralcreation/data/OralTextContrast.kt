/*
 * Groups a rectangle type with a precomputed table, so channel linearisation is an array lookup
 * rather than a pow call.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import kotlin.math.pow

internal object OralTextContrast {
    data class Area(val left: Int, val top: Int, val width: Int, val height: Int)

    // sRGB channel value (0..255) to linear light
    @JvmField
    val linearTable = DoubleArray(256) { index ->
        val value = index / 255.0
        /**
         * Example: index 10 gives 10/255 ≈ 0.039, below the threshold, so the result is ≈ 0.0030.
         */
        if (value <= 0.04045) value / 12.92 else ((value + 0.055) / 1.055).pow(2.4)
    }
}
