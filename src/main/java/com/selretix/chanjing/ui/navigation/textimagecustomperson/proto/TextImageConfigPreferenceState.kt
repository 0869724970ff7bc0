/*
 * Preference loading status: Loading until read, then Ready with the owner id and a possibly null
 * preference.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

sealed interface TextImageConfigPreferenceState {
    data object Loading : TextImageConfigPreferenceState

    data class Ready(
        val ownerUserId: Long?,
        val config: TextImageConfigPreference?,
    ) : TextImageConfigPreferenceState
}
