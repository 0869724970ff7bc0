/*
 * Shows a network-failure toast only when the goods list came back empty.
 */
package com.selretix.chanjing.ui.activity.vip

import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.entity.order.GoodsItem

internal suspend fun showGoodsLoadFailure(list: List<GoodsItem>) {
    if (list.isEmpty()) {
        ToastUtil.showToast("获取订单信息失败，请检查网络")
    }
}
