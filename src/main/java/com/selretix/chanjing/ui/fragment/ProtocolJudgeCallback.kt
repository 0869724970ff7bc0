/*
 * Handles the result of a protocol check for one draft project on the home fragment. When the
 * result reports expired persons and at least one item has agencyStatus 4, it fills an
 * UnshelvePolicyDialog with those items, stores the dialog on the fragment and shows it. Otherwise
 * it routes on project.status to the preview, the video editor, the draft opener or a debug log.
 */
package com.selretix.chanjing.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.entity.unshelvepolicy.ProtocolJudgeEntity
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 协议判断结果回调
 */
class ProtocolJudgeCallback(private val fragment:HomeFragmentNew,private val project:VideoDraftProject) :
    (ProtocolJudgeEntity?) -> Unit {
    override fun invoke(data: ProtocolJudgeEntity?) {
        // Only items with agencyStatus 4 go to the dialog. A null result or list gives null here,
        // which counts as zero below.
        val itemList = data?.respItem?.filter { it.agencyStatus == 4 }
        // True when any item has agencyStatus 3. It is only forwarded to openPreview, and a null
        // result gives false.
        val reviewReject = data?.respItem?.any { it.agencyStatus == 3 } ?: false
        val itemExpire = itemList?.size?:0
        // Both conditions must hold. If hasExpiredPerson is true but no item has status 4, control
        // falls through to the status routing.
        if (data?.hasExpiredPerson==true&&itemExpire>0){
            val dialog = UnshelvePolicyDialog()
            // The show call below goes through this fragment field rather than the local variable.
            fragment.unshelvePolicyDialog = dialog
            dialog.setPersonData(
                2,
                project.id,
                "", data?.respItem?.filter { it.agencyStatus ==4 } ?: emptyList(),
            )

            val totalCount = data?.respItem?.size ?: 0

            Timber.d("totalCount: $totalCount")
            if (totalCount >= 1) {
                fragment.unshelvePolicyDialog?.show(fragment.childFragmentManager, "unshelvePolicyDialog")

            }

        }else{
            when (project.status) {
                30, 32 -> {
                    // Reading viewLifecycleOwner needs the fragment's view to exist. The coroutine
                    // is cancelled if that view is destroyed before openPreview finishes.
                    fragment. viewLifecycleOwner.lifecycleScope.launch {
                        fragment.openPreview(project, reviewReject)
                    }
                }

                40, 41, 42 -> {
                    // Opens the editor on the existing project with sourceMode 2 and copy false,
                    // started from the application context.
                    val videoEditorLaunch = VideoEditorLauncher.create()
                    videoEditorLaunch.projectId = project.id
                    videoEditorLaunch.sourceMode = 2
                    videoEditorLaunch.copy = false
                    videoEditorLaunch.start(App.instance.applicationContext)
                }

                1, 2 -> {
                    // Sends a click event both to analytics and to Report before the draft is
                    // opened.
                    MobclickAgent.onEvent(fragment.requireContext(), "homepage_draft_click")
                    val attributes = DBAttributes("\u9996\u9875", "\u70b9\u51fb", "\u6211\u7684\u8349\u7a3f\u70b9\u51fb", "", "")
                    Report.instance.reportEvent(attributes)
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        DraftVideoOpener(project).open()
                    }
                }

                else -> {
                    // Any other status is only logged at debug level, and nothing is opened.
                    Timber.tag("@QQ")
                    Timber.d("意外的project.status=${project.status}")
                }
            }
        }

    }
}
