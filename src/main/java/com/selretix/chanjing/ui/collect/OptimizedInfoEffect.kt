/*
 * A UIEffect variant that carries only a tip string.
 */
package com.selretix.chanjing.ui.collect

data class OptimizedInfoEffect(
    val tip: String
) : UIEffect()
