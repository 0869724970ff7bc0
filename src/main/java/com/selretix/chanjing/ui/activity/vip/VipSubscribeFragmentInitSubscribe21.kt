/*
 * Acts as a property reference to VipSubscribeViewState.uiEffect: get casts the receiver to that
 * state and returns its uiEffect field.
 */
package com.selretix.chanjing.ui.activity.vip

import kotlin.jvm.internal.PropertyReference1Impl

private object VipSubscribeFragmentInitSubscribe21 : PropertyReference1Impl(
    VipSubscribeViewState::class.java, "uiEffect",
    "getUiEffect()Lcom/selretix/chanjing/ui/activity/vip/UIEffect;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as VipSubscribeViewState).uiEffect
    }
}
