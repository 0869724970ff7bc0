/*
 * Reacts to each check response emitted by a flow, either opening a recharge prompt or submitting
 * the editor's project for video creation and routing the outcome. Project state and UI hooks come
 * from the wrapped VideoEditorViewModel, and the WorkspaceAccessSnapshot is checked with isCurrent
 * before acting and again after each suspending call. A successful creation registers the task
 * with HomeGenerationStore, signals the project list flow and posts navigation to the generation
 * home. Failures map server codes to a recharge dialog, a VIP subscription sheet, notices or a
 * toast.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.Event
import com.selretix.chanjing.app.manager.AppBusinessFlow
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.TtslenCheckData
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ext.net.ProjectVideoMobileCreate
import com.selretix.chanjing.ext.net.VideoEditApi
import com.selretix.chanjing.net.controller.createAuthHeaders
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import com.selretix.chanjing.ui.towx.WeChatAddCustomerUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * One instance serves one snapshot; the snapshot is fixed at construction and compared on every
 * emission.
 */
internal class GenerateResponseCollector(
    private val viewModel: VideoEditorViewModel,
    private val snapshot: VideoEditorViewModel.WorkspaceAccessSnapshot,
    private val videoEditApi: VideoEditApi,
) : FlowCollector<DataResponse<TtslenCheckData>> {
    override suspend fun emit(value: DataResponse<TtslenCheckData>) {
        with(viewModel) {
            // A stale snapshot returns silently, leaving the loading indicator and UI untouched.
            if (!isCurrent(snapshot, allowTeamSession = true)) return
            if (value.code == 0) {
                val data = value.data
                //如果没有权益
                if (data?.isUse != true) {
                    // Report labels name the editor entry and the bean shortfall; when data or
                    // duration is missing the duration reads 0.
                    val list = arrayOf(
                        "入口" to "视频编辑器",
                        "一级权益" to "校验蝉豆不足(${data?.duration?.toInt() ?: 0})"
                    )
                    val values = CommercializationReportData(*list)
                    // With no data at all, the dialog is shown with a deduction of 0.
                    NewBeanRechargeConfirmDialog.newInstance(
                        "视频合成权益不足",
                        data?.deductionBean ?: 0,
                        values
                    ).also { dialog ->
                        dialog.show(activity.supportFragmentManager, "recharge_confirm")
                    }
                    hideLoading()
                    return
                }
                val request = ProjectVideoMobileCreate.Request(projectId, "make")
                // Account and draft are read before the network call. The draft is used only if
                // its id still matches projectId; otherwise cover and preview URLs become empty
                // strings.
                val account = HomeGenerationStore.currentAccount()
                val draftData = detail.value?.takeIf { it.id == projectId }
                // A team session sends its own token; without one (or without a result) the default request is used
                val response = snapshot.teamSession?.let {
                    videoEditApi.createVideoProject(createAuthHeaders(it.token), request)
                } ?: videoEditApi.createVideoProject(body = request)
                // Rechecked after the suspending create call so a late response for a replaced
                // workspace is dropped.
                if (!isCurrent(snapshot, allowTeamSession = true)) return
                if (response.code == 0) {
                    val taskId = response.data?.taskId
                    // Without a task id there is nothing to track, so the user is told to check
                    // their works instead.
                    if (taskId.isNullOrBlank()) {
                        showNotice("服务端未返回生成任务标识，请在作品中确认结果")
                        hideLoading()
                        return
                    }
                    // When registration returns false, processing stops here with no flag, list
                    // update or navigation.
                    if (!HomeGenerationStore.registerProject(
                            projectId = projectId,
                            taskId = taskId,
                            projectName = projectName,
                            coverUrl = draftData?.previewImg.orEmpty(),
                            account = account,
                            previewUrl = draftData?.videoPath.orEmpty()
                        )
                    ) return
                    WeChatAddCustomerUtils.videoCreateStatue = true
                    AppBusinessFlow.projectVideoListUpdateFlow.emit(projectId)
                    navigationEvent.postValue(Event(VideoEditorViewModel.NavigationTarget.GenerationHome))
                    return
                }
                // User info is fetched only on the failure path, to choose between the recharge
                // dialog and the subscription sheet.
                val userInfo = HttpManager.controller.userInfo().data
                if (!isCurrent(snapshot, allowTeamSession = true)) return
                when (response.code) {
                    50000 -> {
                        // Only a 50000 whose message contains the insufficient-beans text takes
                        // the paywall route; any other 50000 is a plain failure notice.
                        if (response.msg.contains("用户蝉豆不足")) {
                            val list = arrayOf(
                                "入口" to "视频编辑器",
                                "一级权益" to "校验蝉豆不足(${data?.duration?.toInt() ?: 0})"
                            )
                            val values = CommercializationReportData(*list)
                            if (userInfo == null) {
                                showNotice("生成视频失败：" + response.msg)
                                hideLoading()
                                return
                            }
                            if (userInfo.isVip) {
                                // data is known non-null here, because reaching create required
                                // data?.isUse to be true.
                                NewBeanRechargeConfirmDialog.newInstance(
                                    "视频合成权益不足",
                                    data.deductionBean,
                                    values
                                ).also { dialog ->
                                    dialog.show(activity.supportFragmentManager, "recharge_confirm")
                                }
                            } else {
                                VipSubscribeFragment.show(
                                    activity.supportFragmentManager,
                                    reportData = values
                                )
                            }
                        } else {
                            showNotice("生成视频失败：" + response.msg)
                        }
                    }

                    // For 50010 a notice appears only when data is null; otherwise the loading
                    // indicator is just hidden.
                    50010 -> {
                        if (response.data == null) {
                            showNotice(response.msg)
                        }
                    }

                    50011 -> {
                        // Forbidden terms come from sensitiveErr first, falling back to the
                        // top-level list, joined with a full-width comma; if both are absent the
                        // toast shows "null" after the colon.
                        longToast("${response.msg}:${(response.data?.sensitiveErr?.forbiddingMsg?.joinToString("，") ?: response.data?.forbiddingMsg?.joinToString("，"))}")
                    }

                    else -> {
                        showNotice("生成视频失败：" + response.msg)
                    }
                }
                // Every 50010, 50011 and other-code path, and each 50000 path except the early
                // return for missing user info, ends here.
                hideLoading()
            } else {
                // A non-zero check code skips creation entirely and reports the check message.
                showNotice("时长校验失败：" + value.msg)
                hideLoading()
            }

        }
    }
}
