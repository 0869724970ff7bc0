/*
 * Sets the VIP management text's visibility from the given user info, then binds that info.
 */
package com.selretix.chanjing.ui.activity.vip

import androidx.core.view.isVisible
import com.airbnb.mvrx.withState
import com.selretix.chanjing.entity.user.UserInfoData

private fun VipSubscribeFragment.initSubscribe12(info: UserInfoData?) {
  if (null == info) {
    binding.tvVipManager.isVisible = false
  }
  info?.let {
    withState(viewModel) { state ->
      val needCheckGoods = state.needConfirm
      // Visible only for a cycle VIP user when confirmation is needed.
      val showGoods = info.isVipByCycle && needCheckGoods
      binding.tvVipManager.isVisible = showGoods
    }
    info.bindUserInfo()
  }
}
