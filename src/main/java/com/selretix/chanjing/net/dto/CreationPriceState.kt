/*
 * A price lookup is either loading, ready with a snapshot, or failed with a message.
 */
package com.selretix.chanjing.net.dto

sealed interface CreationPriceState {
    data object Loading : CreationPriceState
    data class Ready(val snapshot: CreationPriceSnapshot) : CreationPriceState
    data class Failed(val message: String) : CreationPriceState
}
