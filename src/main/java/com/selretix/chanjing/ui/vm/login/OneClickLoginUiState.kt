/*
 * Closed set of one-click login states, so a when over them needs no else branch.
 */
package com.selretix.chanjing.ui.vm.login

import com.squareup.moshi.JsonClass

sealed class OneClickLoginUiState {
    /**
     * Objects carry no data, unlike PhoneNumber and Error.
     */
    object Ready : OneClickLoginUiState()
    
    @JsonClass(generateAdapter = true)
    data class PhoneNumber(val phone: String) : OneClickLoginUiState()
    
    object Loading : OneClickLoginUiState()
    
    @JsonClass(generateAdapter = true)
    data class Error(val message: String) : OneClickLoginUiState()
    
    object LoginSuccess : OneClickLoginUiState()
}
