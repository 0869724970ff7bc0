package com.selretix.chanjing.ext.ui

import android.view.HapticFeedbackConstants
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.selretix.chanjing.compliance.utils.ComplianceLabelProjectUtil
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.ext.itf.PreviewEditVideoItf
import com.selretix.chanjing.ext.toast

import kotlinx.coroutines.launch

/**
 * Forwards the preview screen's UI events to the activity and its view model.
 */
internal class PreviewEditVideoCallbacks(
    private val activity: PreviewEditVideoActivity,
) : PreviewEditVideoItf {

    override fun onBackClicked() {
        activity.finish()
    }

    override fun onClickTipUp(v: View, projectId: String) {
        // A missing project counts as a like count of 0. Tapping up while already liked sends 0 to
        // clear the vote, and otherwise sends 1. Only setting a vote gives haptic feedback.
        if ((activity.vm.videoProjectPojo?.value?.likeCount ?: 0) > 0) {
            activity.vm.onClickTip(0, projectId)
        } else {
            activity.vm.onClickTip(1, projectId)
            v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }

    override fun onClickTipDown(v: View, projectId: String) {
        // This mirrors onClickTipUp. Tapping down while already disliked clears the vote to 0, and
        // otherwise sends -1.
        if ((activity.vm.videoProjectPojo?.value?.likeCount ?: 0) < 0) {
            activity.vm.onClickTip(0, projectId)
        } else {
            activity.vm.onClickTip(-1, projectId)
            v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }

    override fun onClickTipDownloadV2(project: VideoProjectPojo) {
        val doAction = { forceDownload(activity, project) }
        // Inside the display window the tips dialog only gates the download. A confirmed download
        // always keeps the special tips, and a cancel does nothing.
        if (ComplianceLabelUtil.isWithinDisplayWindow(activity.vm.currentVideoTime.value)) {
            ComplianceLabelUtil.showSpecialTipsDialog(activity) { confirm ->
                runIfConfirmed(confirm == true) { doAction() }
            }
        } else {
            // The user's choice decides whether the special tips are added to the download
            ComplianceLabelUtil.showAskRemoveDialog("video", activity) { confirm ->
                downloadWithChoice(activity, project, confirm == true)
            }
        }
    }

    override fun onShare0Clicked(project: VideoProjectPojo) {
        activity.lifecycleScope.launch { ShareDouyinTask(activity, project).run() }
    }

    override fun onShare1Clicked(project: VideoProjectPojo) {
        activity.lifecycleScope.launch { ShareKuaishouTask(activity, project).run() }
    }

    override fun onShare2Clicked(project: VideoProjectPojo) {
        activity.lifecycleScope.launch { ShareWechatTask(project, activity).run() }
    }

    override fun onEditClicked(project: VideoProjectPojo) {
        toast("模板编辑能力已下线")
    }

    override fun onMontageClicked(project: VideoProjectPojo) {
        toast("模板编辑能力已下线")
    }

    override fun onPlayPauseClicked() {
        activity.vm.isPlaying.value = activity.vm.isPlaying.value?.not()
    }

    override fun onCreateClicked(projectId: String) {
        // A create job that is still running blocks another launch, so repeated taps start one
        // job. A null job counts as not running.
        if (activity.vm.canCreateFromCurrentVideo.value == true &&
            activity.createFromWorkJob?.isActive != true
        ) {
            activity.createFromWorkJob = activity.lifecycleScope.launch { CreateCopyTask(activity, projectId).run() }
        }
    }

    private companion object {
        fun downloadWithChoice(
            activity: PreviewEditVideoActivity,
            project: VideoProjectPojo,
            addSpecialTips: Boolean,
        ) {
            ComplianceLabelProjectUtil.onPreviewDownBtnClick(activity, project, addSpecialTips)
        }

        fun runIfConfirmed(confirm: Boolean, action: () -> Unit) {
            if (confirm) action.invoke()
        }

        fun forceDownload(
            activity: PreviewEditVideoActivity,
            project: VideoProjectPojo,
        ) {
            // This always passes true, so the special tips are kept.
            downloadWithChoice(activity, project, true)
        }
    }
}
