/*
 * Property reference selecting the userInfo field from VipSubscribeViewState.
 */
package com.selretix.chanjing.ui.activity.vip

private val initSubscribe11 = VipSubscribeViewState::userInfo
