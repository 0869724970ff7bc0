/*
 * Property reference that reads the goods-list Async result, payConfigResponse, from the screen
 * state.
 */
package com.selretix.chanjing.ui.activity.vip

import com.airbnb.mvrx.Async
import com.selretix.chanjing.entity.order.GoodsItem
import kotlin.reflect.KProperty1

internal val payConfigResponseProperty: KProperty1<VipSubscribeViewState, Async<List<GoodsItem>>> =
    VipSubscribeViewState::payConfigResponse
