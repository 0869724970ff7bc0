/*
 * Card callbacks for the icon, edit and more buttons, each passing the clicked HotSpot item.
 */
package com.selretix.chanjing.ext.itf

import com.selretix.chanjing.ext.net.HotSpotListDto

interface CardCopywritingView {
    fun onIconClicked(item: HotSpotListDto.HotSpot)
    fun onEditClicked(item: HotSpotListDto.HotSpot)
    fun onMoreClicked(item: HotSpotListDto.HotSpot)
}
