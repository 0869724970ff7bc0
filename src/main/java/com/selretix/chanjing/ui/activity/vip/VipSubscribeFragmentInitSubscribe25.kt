/*
 * Acts as a property reference to VipSubscribeViewState.userInviteCode: get casts the receiver to
 * that state and returns the code.
 */
package com.selretix.chanjing.ui.activity.vip

import kotlin.jvm.internal.PropertyReference1Impl

private object VipSubscribeFragmentInitSubscribe25 : PropertyReference1Impl(
    VipSubscribeViewState::class.java, "userInviteCode",
    "getUserInviteCode()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as VipSubscribeViewState).userInviteCode
    }
}
