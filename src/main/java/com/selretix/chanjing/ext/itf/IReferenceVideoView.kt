/*
 * A close callback plus a click that passes a HotSpot video.
 */
package com.selretix.chanjing.ext.itf

import com.selretix.chanjing.ext.net.HotSpotListDto

interface IReferenceVideoView {
    fun onCloseClick()
    fun onVideoClick(video: HotSpotListDto.HotSpot.Video)
}
