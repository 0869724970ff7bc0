/*
 * Property reference that reads the check-subscribe Async result from the screen state.
 */
package com.selretix.chanjing.ui.activity.vip

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

internal val checkSubscribeResponseProperty: KProperty1<VipSubscribeViewState, Async<*>> =
    VipSubscribeViewState::checkSubscribeResponse
