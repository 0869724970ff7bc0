/*
 * Pushes a loaded goods list into the fragment's product adapter and ignores every other Async
 * state.
 */
package com.selretix.chanjing.ui.activity.vip

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.selretix.chanjing.entity.order.GoodsItem

internal suspend fun applyGoodsItems(fragment: VipSubscribeFragment, goodsListState: Async<List<GoodsItem>>) {
    if (goodsListState is Success) {
        // A null adapter makes this a no-op.
        fragment.productAdapter?.setItems(goodsListState.invoke())
    }
}
