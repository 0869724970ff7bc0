/*
 * Preview callbacks. Share, edit, montage and download receive the whole VideoProjectPojo, create
 * gets only a project id, and the tip up and down callbacks get the tapped View plus a project id.
 * Back and play-pause take no arguments.
 */
package com.selretix.chanjing.ext.itf

import android.view.View
import com.selretix.chanjing.db.pojo.VideoProjectPojo

interface PreviewEditVideoItf {
    fun onBackClicked()
    fun onShare0Clicked(project: VideoProjectPojo)
    fun onPlayPauseClicked()
    fun onClickTipDown(view: View, projectId: String)
    fun onClickTipUp(view: View, projectId: String)
    fun onClickTipDownloadV2(project: VideoProjectPojo)
    fun onEditClicked(project: VideoProjectPojo)
    fun onCreateClicked(projectId: String)
    fun onMontageClicked(project: VideoProjectPojo)
    fun onShare1Clicked(project: VideoProjectPojo)
    fun onShare2Clicked(project: VideoProjectPojo)
}
