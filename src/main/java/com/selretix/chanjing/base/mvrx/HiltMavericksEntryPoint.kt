/*
 * Exposes, from a per-ViewModel component, the multibound map from each ViewModel class to its
 * assisted factory.
 */
package com.selretix.chanjing.base.mvrx

import com.airbnb.mvrx.MavericksViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(MavericksViewModelComponent::class)
interface HiltMavericksEntryPoint {
    val viewModelFactories: Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>
}
