/*
 * Pairs a pricing mode string with a remention flag.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

data class ImageCustomPersonModelContract(
    val pricingMode: String,
    val enableRemention: Boolean,
)
