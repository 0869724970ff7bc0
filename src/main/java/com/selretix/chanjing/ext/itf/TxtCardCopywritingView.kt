/*
 * Single click callback that receives a HotSpot Label.
 */
package com.selretix.chanjing.ext.itf

import com.selretix.chanjing.ext.net.HotSpotListDto

interface TxtCardCopywritingView {
    fun onRecommendClicked(item: HotSpotListDto.HotSpot.Label)
}
