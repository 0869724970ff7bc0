/*
 * Property reference selecting the currentPayChannel field from VipSubscribeViewState.
 */
package com.selretix.chanjing.ui.activity.vip

private val initSubscribe17 = VipSubscribeViewState::currentPayChannel
