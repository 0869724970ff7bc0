/*
 * Property reference selecting the isCheckConfirm field from VipSubscribeViewState.
 */
package com.selretix.chanjing.ui.activity.vip

private val initSubscribe13 = VipSubscribeViewState::isCheckConfirm
