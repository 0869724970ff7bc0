/*
 * Wraps a price input together with an optional owner user id.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

data class TextImagePriceRequest(
    val ownerUserId: Long?,
    val input: TextImagePriceInput,
)
