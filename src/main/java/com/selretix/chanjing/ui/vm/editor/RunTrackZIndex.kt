/*
 * Changes a track's stacking order by dispatching a TrackZIndexUpdater with the track key and new
 * zIndex, and logs before and after. A dispatch exception skips the success log and is logged and
 * shown as a message instead.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import unnamed.CommonUtils
import unnamed.TrackZIndexUpdater

    // 更新轨道 zIndex
    internal suspend fun VideoEditorViewModel.runTrackZIndex(trackKey: String, newZIndex: Int){

            try {
                LogPrinter.instance.logMessage(
                    "VideoEditorViewModel.updateTrackZIndex - Updating track zIndex: trackKey=$trackKey, newZIndex=$newZIndex"
                )
                dispatch(
                    TrackZIndexUpdater(trackKey, newZIndex, 1))

                // This line is reached only when dispatch returns without throwing.
                LogPrinter.instance.logMessage("VideoEditorViewModel.updateTrackZIndex - Track zIndex updated successfully")
            } catch (e: Exception) {
                LogPrinter.instance.logThrowable(
                    "VideoEditorViewModel.updateTrackZIndex - Error updating track zIndex",
                    e
                )
                CommonUtils.setModelText("更新轨道层级失败：", e.message, this)
            }
    }
