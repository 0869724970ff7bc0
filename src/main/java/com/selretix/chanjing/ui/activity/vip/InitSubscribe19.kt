/*
 * Property reference selecting the currentGoodsItem field from VipSubscribeViewState.
 */
package com.selretix.chanjing.ui.activity.vip

private val initSubscribe19 = VipSubscribeViewState::currentGoodsItem
