/*
 * Adds no behaviour of its own; it only binds BaseMviViewModel to CustomDigitalHumanIntroduceState
 * as screen state.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.base.BaseMviViewModel
import com.selretix.component.dh.v.state.CustomDigitalHumanIntroduceState

class CustomDigitalHumanIntroduceViewModel(initialState : CustomDigitalHumanIntroduceState) : BaseMviViewModel<CustomDigitalHumanIntroduceState>(initialState)
