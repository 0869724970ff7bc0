/*
 * Models a price lookup. Loading and Failed carry the last known bean count if there is one, and
 * Ready carries the price with its validated snapshot.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

sealed interface PricingState {
    data class Loading(val previousBeans: Int? = null) : PricingState

    data class Ready(
        val beans: Int,
        val snapshot: TextImageValidatedSnapshot,
        val promotionLabel: String? = null,
    ) : PricingState

    data class Failed(
        val message: String,
        val previousBeans: Int? = null,
    ) : PricingState
}
