/*
 * The contract each ViewModel factory fulfils: build one ViewModel from a given Mavericks state.
 */
package com.selretix.chanjing.base.mvrx

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel

interface AssistedViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState> {
    fun createViewModel(state: S): VM
}
