/*
 * Shows the pay-channel switcher only when more than one channel is offered, and enables clicks
 * only then.
 */
package com.selretix.chanjing.ui.activity.vip

import android.view.View
import com.selretix.chanjing.databinding.FragmentVipSubscribeBinding

internal fun VipSubscribeFragment.updatePayChannelVisibility(payChannels: List<String>) {
    val channelCount = payChannels.size
    // With one channel or an empty list the count is 1 or 0, so the row is gone and unclickable.
    val hasMultipleChannel = channelCount > 1

    with(binding) {
        // 支付渠道数量大于 1 时才展示渠道切换入口
        clPayChannel.apply {
            visibility = if (hasMultipleChannel) View.VISIBLE else View.GONE
            isEnabled = hasMultipleChannel
            isClickable = hasMultipleChannel
        }
    }
}
