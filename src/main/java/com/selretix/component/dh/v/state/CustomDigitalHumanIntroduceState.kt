/*
 * Immutable Mavericks state with a nullable loading flag, optional error text and an optional
 * AuthTextEntity.
 */
package com.selretix.component.dh.v.state

import com.airbnb.mvrx.MavericksState
import com.selretix.component.dh.entity.AuthTextEntity

data class CustomDigitalHumanIntroduceState(
    val isLoading: Boolean? = false,
    val error: String? = null,
    val authTextEntity: AuthTextEntity? = null
):MavericksState
