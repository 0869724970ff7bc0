package com.selretix.chanjing.ui.collect

/**
 * A failed form check; code tells which required answer is missing.
 */
data class FunctionUIEffect(
    val code: Int
) : UIEffect()
