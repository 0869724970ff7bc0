/*
 * Keeps a list of inspiration strings in a StateFlow and exposes it read-only to collectors.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SharedInspirationViewModel : ViewModel() {
    private val _inspirations = MutableStateFlow<List<String>>(emptyList())
    val inspirations: StateFlow<List<String>> = _inspirations

    fun setInspirations(list: List<String>) {
        // StateFlow emits nothing when the new list equals the current one.
        _inspirations.value = list
    }
}
