/*
 * Points at the same payConfigResponse field as payConfigResponseProperty, so both read one value.
 */
package com.selretix.chanjing.ui.activity.vip

import com.airbnb.mvrx.Async
import com.selretix.chanjing.entity.order.GoodsItem
import kotlin.reflect.KProperty1

internal val payConfigResponseSelector: KProperty1<VipSubscribeViewState, Async<List<GoodsItem>>> =
    VipSubscribeViewState::payConfigResponse
