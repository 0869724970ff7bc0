/*
 * Acts as a property reference to VipSubscribeViewState.currentPayChannelList: get casts the
 * receiver to that state and returns the list.
 */
package com.selretix.chanjing.ui.activity.vip

import kotlin.jvm.internal.PropertyReference1Impl

private object VipSubscribeFragmentInitSubscribe23 : PropertyReference1Impl(
    VipSubscribeViewState::class.java, "currentPayChannelList",
    "getCurrentPayChannelList()Ljava/util/List;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as VipSubscribeViewState).currentPayChannelList
    }
}
