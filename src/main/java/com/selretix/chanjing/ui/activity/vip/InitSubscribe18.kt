/*
 * Shows the icon and display name for the given pay channel, or clears both when it is null.
 */
package com.selretix.chanjing.ui.activity.vip

import com.selretix.chanjing.entity.order.displayNameForChannel
import com.selretix.chanjing.entity.order.iconResIdForChannel

internal fun VipSubscribeFragment.initSubscribe18(channel: String?) {
  if (channel != null) {
    with(binding) {
      ivPayChannel.setImageResource(iconResIdForChannel(channel))
      tvPayChannel.text = displayNameForChannel(channel)
    }
  } else {
    with(binding) {
      // Clearing both avoids leaving a previous channel on screen.
      ivPayChannel.setImageDrawable(null)
      tvPayChannel.text = ""
    }
  }
}
