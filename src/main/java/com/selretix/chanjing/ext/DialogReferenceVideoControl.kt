/*
 * Click handler for the reference-video bottom sheet. It dismisses the dialog on close, opens a
 * video's URL on click and reports which list position was clicked.
 */
package com.selretix.chanjing.ext

import android.content.Context
import com.selretix.chanjing.ext.itf.IReferenceVideoView
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DialogReferenceVideoControl(
    private val context: Context,
    private val clt: List<HotSpotListDto.HotSpot.Video>,
    private val dialog: BottomSheetDialog
) : IReferenceVideoView {
    override fun onCloseClick() {
        dialog.dismiss()
    }

    override fun onVideoClick(item: HotSpotListDto.HotSpot.Video) {
        context.openDouyinVideoFromUrl(item.videoUrl)
        // optValue is the 1-based position in clt: the third video reports "3". An item missing
        // from the list gives indexOf -1, which reports "0".
        reportEvent(
            homepage_topic_video_list_click.copy(optValue = clt.indexOf(item).plus(1).toString())
        )
    }

    /**
     * A list adapter whose rows send their clicks to this control.
     */
    fun adapter() = DialogReferenceVideoAdapter(this)
}
