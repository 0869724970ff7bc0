/*
 * Shows a waiting spinner while the Boolean request loads, then hides it and shows a success or
 * failure toast.
 */
package com.selretix.chanjing.ui.activity.vip

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.selretix.chanjing.app.kit.ToastUtil

private fun VipSubscribeFragment.initSubscribe16(ask: Async<Boolean>) {
  // Uninitialized matches no branch, so nothing changes for it.
  when (ask) {
    is Loading -> showLoading("请稍候...")
    is Success -> {
      hideLoading()
      ToastUtil.showToast("取消成功")
    }
    is Fail -> {
      hideLoading()
      ToastUtil.showToast("取消失败，请重试")
    }
  }
}
