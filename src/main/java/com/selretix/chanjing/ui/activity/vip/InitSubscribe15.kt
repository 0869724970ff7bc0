/*
 * Property reference selecting the cancelSubscribeRequest field from VipSubscribeViewState.
 */
package com.selretix.chanjing.ui.activity.vip

private val initSubscribe15 = VipSubscribeViewState::cancelSubscribeRequest
