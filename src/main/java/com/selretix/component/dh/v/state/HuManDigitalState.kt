/*
 * Mavericks state with only a loading flag and optional error text.
 */
package com.selretix.component.dh.v.state

import com.airbnb.mvrx.MavericksState

data class HuManDigitalState(
    val isLoading: Boolean = false,
    val error: String? = null
) : MavericksState
