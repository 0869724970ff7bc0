/*
 * Collects user-invite state values and turns each one into a UI action, based on its steps stage
 * and its inviteType and errorType codes. Stage 0 shows an invite dialog. Stage 1 moves state
 * forward through the view model, or calls onFallback when there is no token. Stage 2 binds the
 * invite code, and stage 3 shows the result UI and then parks the state at steps 100. canProceed
 * gates each emission and is checked again after the image preload suspends, and dialogs are shown
 * or queued through DialogTaskManager.
 */
package com.selretix.chanjing.ui.userinvite

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.activity.editor.EditorSource
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.fragment.DialogTaskManager
import com.selretix.chanjing.ui.userinvite.bean.UserInviteBean
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteVideoDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.ActionRunner
import unnamed.InviteCodeDialogShower
import unnamed.UserInviteDialogShowAction
import unnamed.UserInviteToggleAction

/**
 * Used as the collector of a UserInviteBean flow, so the view model's state changes are what drive
 * these dialogs and navigations.
 */
internal class InviteBeanCollector<T>(
    private val canProceed: () -> Boolean,
    private val viewModel: UserInviteViewModel,
    private val onFallback: () -> Unit,
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
) : FlowCollector<UserInviteBean> {

    /**
     * Flow collection suspends the emitter until this returns, so beans are handled one at a time,
     * including the IO wait in stage 0.
     */
    override suspend fun emit(bean: UserInviteBean) {
        handleInviteBean(bean)
    }

    private suspend fun handleInviteBean(bean: UserInviteBean) {
        // When canProceed is false the bean is dropped with no state change, and a later emission
        // must arrive to retry.
        if (!canProceed()) return
        when (bean.steps) {
            0 -> {
                when (bean.inviteType) {
                    1 -> {
                        // A null videoUrl is passed to the dialog as an empty string rather than
                        // left out of the arguments.
                        val videoPath = bean.videoUrl ?: ""
                        val dialog = UserInviteVideoDialog()
                        dialog.arguments = Bundle().apply {
                            putString("videoUrl", videoPath)
                        }
                        // Closing the video dialog resets the steps through the view model, which
                        // emits a new bean back into this collector.
                        dialog.callback = {
                            viewModel.resetSteps()
                        }
                        // Back press and outside touches cannot dismiss it, so the reset only
                        // happens through the dialog's callback.
                        dialog.isCancelable = false
                        DialogTaskManager.showDialogFragmentWithAutoDismiss(dialog, UserInviteDialogShowAction(dialog, fragmentManager, 0))
                    }

                    2 -> {
                        // The header image request for topBgUrl runs on IO and completes before
                        // the code dialog that uses the same URL is built.
                        withContext(Dispatchers.IO) {
                            loadTopBgImage(activity, bean)
                        }
                        // Checked again because the suspension above may outlast the state in
                        // which showing a dialog was allowed.
                        if (!canProceed()) return
                        val dialog = UserInviteCodeDialog.newInstanceDefaultColor(
                            title = "好友“${bean.mInviteCodeInfo?.name}”给你分享了邀请码",
                            buttonText = "去使用",
                            userCode = bean.userInviteCode,
                            benefit = false,
                            topBgUrl = bean.topBgUrl,
                            callback = UserInviteToggleAction(viewModel, 0)
                        )
                        // This dialog is queued as a task rather than shown at once, with the same
                        // canProceed gate passed along.
                        DialogTaskManager.addDialogTask(
                            DialogTaskManager.GenericDialogFragmentTask(dialog, ActionRunner(canProceed, 2, dialog, fragmentManager), 5, "UserInviteCodeDialog")
                        )
                    }
                }
            }

            1 -> {
                // Only a logged-in user advances past stage 1, and everyone else goes to the
                // caller's fallback.
                if (UserManager.hasToken()) {
                    viewModel.updateStepsIfLoggedIn()
                } else {
                    onFallback()
                }
            }

            2 -> {
                val code = bean.userInviteCode
                val inviteType = bean.inviteType
                // Without a token, stage 2 does nothing and leaves the steps unchanged.
                if (!UserManager.hasToken()) return
                // Launched in viewModelScope, so emit returns without waiting and the binding is
                // not cancelled with this collector.
                viewModel.viewModelScope.launch {
                    viewModel.bindNewInviteCode(inviteType, code)
                }
            }

            3 -> {
                when (bean.inviteType) {
                    1 -> {
                        // errorType 0 opens the editor and 2 shows a toast, while any other value
                        // does nothing here but still reaches the steps reset below.
                        when (bean.errorType) {
                            0 -> {
                                VideoEditorLauncher.create().apply {
                                    source = EditorSource.HOME
                                }.start(activity)
                            }

                            2 -> {
                                toast("自己的邀请码无效，请使用他人邀请码")
                            }
                        }
                    }

                    2 -> {
                        when (bean.errorType) {
                            0 -> {
                                VipSubscribeFragment().apply {
                                    setStyle(DialogFragment.STYLE_NO_TITLE, 2132017457)
                                    isCancelable = true
                                    arguments = Bundle().apply {
                                        putString("inviteCode", null)
                                    }
                                    // The report data is set before the subscribe dialog is
                                    // queued.
                                    CommercializationReportHelper.currentCommercializationReportData = CommercializationReportData(
                                        "入口" to "个人中心",
                                        "一级权益" to "购买会员"
                                    )
                                    DialogTaskManager.addDialogTask(
                                        DialogTaskManager.GenericDialogFragmentTask(this, ActionRunner(canProceed, 3, this, fragmentManager))
                                    )
                                }
                            }
                            // errorType 1 and 2 build the same grey-button dialog, differing only
                            // in title and in the last argument to InviteCodeDialogShower.
                            1 -> {
                                val dialog = UserInviteCodeDialog.newInstance(
                                    title = "你已购买过会员，无法参与该活动",
                                    buttonText = "我知道了",
                                    userCode =  bean.userInviteCode,
                                    benefit = false,
                                    buttonBgColor = Color.parseColor("#C9CDD4"),
                                    topBgUrl = bean.topBgUrl,
                                    callback = {

                                    }
                                )
                                DialogTaskManager.showDialogFragmentWithAutoDismiss(
                                    dialog,
                                    InviteCodeDialogShower(dialog, fragmentManager, 0)
                                )
                            }
                            2 -> {
                                val dialog = UserInviteCodeDialog.newInstance(
                                    title = "自己的邀请码无效，请使用他人邀请码哦",
                                    buttonText = "我知道了",
                                    userCode =  bean.userInviteCode,
                                    benefit = false,
                                    buttonBgColor = Color.parseColor("#C9CDD4"),
                                    topBgUrl = bean.topBgUrl,
                                    callback = {

                                    }
                                )
                                DialogTaskManager.showDialogFragmentWithAutoDismiss(
                                    dialog,
                                    InviteCodeDialogShower(dialog, fragmentManager, 1)
                                )
                            }
                        }
                    }
                }
                // Whatever branch ran, steps becomes 100, which no case above matches, so an
                // emission of that bean is ignored here.
                viewModel.mutableUserInviteBean.update {
                    it.copy(steps = 100)
                }
            }
        }
    }
}
