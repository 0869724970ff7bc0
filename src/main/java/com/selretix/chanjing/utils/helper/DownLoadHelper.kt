/*
 * Routes a tapped video project to the right screen. openProject checks for a violation first,
 * then switches on project.status to run the draft-opening action behind storage permission, show
 * a processing toast, or launch the editor. handleOldOrNew reads the current user, then either
 * previews a legacy template from its local file or passes other projects to
 * downloadAndExportWaterVideo. That method fetches the project detail on the IO dispatcher and
 * chooses between a plain preview and a template-backed one. handleDraft fetches the same detail
 * before launching the editor, and every coroutine runs in the activity's lifecycleScope, so it is
 * cancelled when the activity is destroyed.
 */
package com.selretix.chanjing.utils.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.net.VideoEditApi
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.ext.ui.PreviewViolationVideoActivity
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import com.selretix.chanjing.utils.PermissionSimpleUtils
import com.selretix.chanjing.utils.VideoProjectDaoUtils
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.io.File

object DownLoadHelper {
    /**
     * The violation check runs before the status switch, so a violating project opens the
     * violation preview whatever its status, for example even with status 1.
     */
    fun openProject(
        activity: FragmentActivity,
        fetchFileManager: FetchFileManager,
        project: VideoDraftProject,
        api: MaterialApi,
        previewRp: LoadingEditVideoRp,
        unshelvePolicyViewModel: UnshelvePolicyViewModel,
        waterViewModel: WaterViewModel
    ) {
        if (project.isViolation()) {
            PreviewViolationVideoActivity.start(activity, project.getViolationStatus())
            return
        }
        when (project.status) {
            // Statuses 1, 2, 30 and 32 all build the same OpenDraftAction, and it is handed to
            // PermissionSimpleUtils rather than run directly, so opening the draft depends on how
            // that helper handles storage permission.
            1, 2 -> {
                PermissionSimpleUtils.runWithStoragePermission(
                    activity,
                    OpenDraftAction(
                        activity,
                        fetchFileManager,
                        project,
                        api,
                        previewRp,
                        unshelvePolicyViewModel,
                        waterViewModel
                    )
                )
            }

            10 -> {
                Toaster.show("视频正在处理中...")
            }

            30, 32 -> {
                PermissionSimpleUtils.runWithStoragePermission(
                    activity,
                    OpenDraftAction(
                        activity,
                        fetchFileManager,
                        project,
                        api,
                        previewRp,
                        unshelvePolicyViewModel,
                        waterViewModel
                    )
                )
            }

            // Statuses 40 to 42 skip the permission step and open the editor directly, using
            // project.id and source mode 2.
            40, 41, 42 -> {
                val projectId = project.id
                VideoEditorLauncher.create()
                    .setProjectId(projectId)
                    .setSourceMode(2)
                    .start(activity)
            }

            else -> {
                // Any other status is only logged, so the user gets no on-screen feedback.
                Timber.tag("@QQ").e("意外的 project.status=${project.status}")
            }
        }
    }

    fun handleDraft(activity: FragmentActivity, video: VideoDraftProject) {
        // The detail request is keyed by video.getProjectId(), while the editor is launched with
        // video.id. The launch happens only after the IO call returns, so if the request throws,
        // the coroutine fails and no editor opens.
        activity.lifecycleScope.launch {
            val dto = withContext(Dispatchers.IO) {
                val videoEditApi = KoinJavaComponent.get<VideoEditApi>(VideoEditApi::class.java, null)
                videoEditApi.projectMobileDetail(
                    body = ProjectDetailRequest(video.getProjectId())
                )
            }
            VideoEditorLauncher.create()
                .setProjectId(video.id)
                .setSourceMode(2)
                .start(activity)
        }
    }

    fun handleOldOrNew(
        video: VideoDraftProject,
        activity: FragmentActivity,
        hasAgencyStatus: Boolean,
        previewRp: LoadingEditVideoRp,
        waterVm: WaterViewModel
    ) {
        activity.lifecycleScope.launch {
            // Without current user info the coroutine returns silently, and no preview or message
            // is shown.
            val currUserInfo = UserManager.userInfoState.value ?: return@launch
            if (video.isLegacyMeicamTemplate()) {
                val periousVideoProject = withContext(Dispatchers.IO) {
                    // The local project record is looked up by video.id on the IO dispatcher,
                    // because the database must not be read on the main thread.
                    KoinJavaComponent.get<VideoProjectDao>(VideoProjectDao::class.java, null).loadProject(video.id)
                }
                // The legacy template can only be previewed while its local video file still exists
                if (periousVideoProject?.videoPath.isNullOrEmpty() || !File(periousVideoProject?.videoPath ?: "").exists()) {
                    toast("模板已过期，无法预览")
                } else {
                    // The local record is bound to the current user before its preview starts.
                    VideoProjectDaoUtils.updateVideoProjectPojo(video.id) {
                        it?.copy(
                            userId = currUserInfo.userId,
                            epId = currUserInfo.epId
                        )
                    }
                    PreviewEditVideoActivity.start(
                        activity,
                        video.id,
                        false,
                        if (hasAgencyStatus) 3 else -1,
                        0,
                        videoType = video.project?.type
                    )
                }
            } else {
                // Non-legacy projects get a fresh in-memory record stamped with the current user
                // and handed on with mode 0. The shown code reads only its projectId.
                val videoProjectPojo = VideoProjectPojo(
                    projectId = video.id,
                    projectName = video.getName(),
                    userId = currUserInfo.userId,
                    epId = currUserInfo.epId,
                )
                downloadAndExportWaterVideo(
                    activity,
                    video,
                    hasAgencyStatus,
                    video.getVideoUrl(),
                    0,
                    videoProjectPojo,
                    currUserInfo
                )
            }
        }
    }

    private fun downloadAndExportWaterVideo(
        activity: FragmentActivity,
        video: VideoDraftProject,
        hasAgencyStatus: Boolean,
        url: String?,
        mode: Int,
        project: VideoProjectPojo,
        userInfo: UserInfoData
    ) {
        activity.lifecycleScope.launch {
            // Here project.projectId equals video.id, because handleOldOrNew built the record from
            // video.id.
            val dto = withContext(Dispatchers.IO) {
                val videoEditApi = KoinJavaComponent.get<VideoEditApi>(VideoEditApi::class.java, null)
                videoEditApi.projectMobileDetail(
                    body = ProjectDetailRequest(project.projectId)
                )
            }
            val detail = dto.data
            // If the request fails or returns no data, no screen is opened and nothing is shown.
            if (dto.isSuccess() && detail != null) {
                // The plain preview is used only when both aiTemplateId and draftVideoProjectModel
                // are null or empty. For example, an empty aiTemplateId with a non-empty
                // draftVideoProjectModel takes the template branch.
                if (detail.aiTemplateId.isNullOrEmpty() && detail.draftVideoProjectModel.isNullOrEmpty()) {
                    PreviewEditVideoActivity.start(
                        activity,
                        video.id,
                        false,
                        if (hasAgencyStatus) 3 else -1,
                        0,
                        url,
                        video.getName(),
                        video.getPreviewUrl(),
                        videoSource = detail.source,
                        videoType = video.project?.type ?: detail.type,
                    )
                } else {
                    // Template-backed projects are bound to the user and named before the preview
                    // opens. The preview is started with the second argument true, unlike the
                    // plain branch.
                    VideoProjectDaoUtils.updateVideoProjectPojo(video.id) {
                        it?.copy(
                            userId = userInfo.userId,
                            epId = userInfo.epId,
                            projectName = video.getName(),
                        )
                    }
                    // This launch passes the caller's mode through, which is 0 from
                    // handleOldOrNew, and omits the URL, name and preview arguments that the plain
                    // branch supplies.
                    PreviewEditVideoActivity.start(
                        activity,
                        video.id,
                        true,
                        if (hasAgencyStatus) 3 else -1,
                        mode,
                        videoType = video.project?.type ?: detail.type
                    )
                }
            }
        }
    }

}
