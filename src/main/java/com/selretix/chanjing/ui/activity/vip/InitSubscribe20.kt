/*
 * Reflects the selected goods item: marks it in the adapter, reveals its goodsSn, enables
 * subscribe only when an item exists, and fills or clears the descriptions.
 */
package com.selretix.chanjing.ui.activity.vip

import androidx.core.view.isVisible
import com.airbnb.mvrx.withState
import com.selretix.chanjing.entity.order.GoodsItem

private fun VipSubscribeFragment.initSubscribe20(productItem: GoodsItem?) {
  productAdapter.setSelectedItem(productItem)
  productSelectionVisibility.reveal(productItem?.goodsSn)
  binding.tvSubscribe.isEnabled = null != productItem
  with(binding) {
    if (productItem == null) {
      tvSupplyDes1.text = ""
      tvSupplyDes2.text = ""
      tvSubscribeTip.text = ""
      checkBox.isVisible = false
    } else {
      tvSupplyDes1.text = productItem.supplyDesc1
      tvSupplyDes2.text = productItem.supplyDesc2
      // supplyDesc3 becomes the subscribe tip, and the checkBox shows only when the state needs
      // confirmation.
      val unsignedAgreementName = productItem.supplyDesc3
      withState(viewModel) { state ->
        tvSubscribeTip.text = unsignedAgreementName
        checkBox.isVisible = state.needConfirm
      }
    }
  }
}
