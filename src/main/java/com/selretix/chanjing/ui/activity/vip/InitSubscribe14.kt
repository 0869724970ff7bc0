/*
 * Copies the given flag into the checkBox's selected state.
 */
package com.selretix.chanjing.ui.activity.vip

private fun VipSubscribeFragment.initSubscribe14(async: Boolean) {
  with(binding) {
    checkBox.isSelected = async
  }
}
