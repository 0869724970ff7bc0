/*
 * Shows a hot spot's labels as recommendation rows, and each row holds a control tied to that one
 * hot spot.
 */
package com.selretix.chanjing.ui.navigation.vm

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.databinding.ItemCopywritingRecommendOutBinding
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.HotSpotListDto

class HomeViewModelTopicMoreAdapter(private val activity: FragmentActivity, private val spot: HotSpotListDto.HotSpot) : LiteAdapter<HotSpotListDto.HotSpot.Label, ItemCopywritingRecommendOutBinding>() {
    override fun onBind(binding: ItemCopywritingRecommendOutBinding, position: Int) {
        with(binding) {
            // Assigns the label only when it differs from the bound one, so rebinding an equal
            // item skips a redundant binding update.
            if (item != this@HomeViewModelTopicMoreAdapter.getItem(position)) {
                item = this@HomeViewModelTopicMoreAdapter.getItem(position)
            }
        }
    }

    override fun onCreate(binding: ItemCopywritingRecommendOutBinding, viewType: Int) {
        with(binding) {
            // Set once per created view, since every row shares one hot spot.
            control = HomeViewModelTopicMoreControl(activity, spot)
        }
    }
}
