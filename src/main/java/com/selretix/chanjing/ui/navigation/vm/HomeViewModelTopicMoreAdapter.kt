package com.selretix.chanjing.ui.navigation.vm

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.databinding.ItemCopywritingRecommendOutBinding
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.HotSpotListDto

/**
 * Every row shares the same hot spot. Each binding gets its own control, created once.
 */
class HomeViewModelTopicMoreAdapter(private val activity: FragmentActivity, private val spot: HotSpotListDto.HotSpot) : LiteAdapter() {
    override fun onBind(binding: ViewDataBinding, position: Int) {
        with(binding as ItemCopywritingRecommendOutBinding) {
            // Assign only when the item differs, so an unchanged label triggers no binding update.
            if (item != getItem(position)) {
                item = getItem(position) as HotSpotListDto.HotSpot.Label
            }
        }
    }

    override fun onCreate(binding: ViewDataBinding, viewType: Int) {
        with(binding as ItemCopywritingRecommendOutBinding) {
            control = HomeViewModelTopicMoreControl(activity, spot)
        }
    }
}
