/*
 * Runs the invite flow's UI as a small state machine keyed by the bean's steps value. Step 0 shows
 * the invite video or invite-code dialog, step 1 checks login, step 2 starts binding the code and
 * step 3 shows the outcome. Dialog callbacks and the binding tasks advance the state by updating
 * the view model's mutableUserInviteBean. Most dialogs are queued through DialogTaskManager rather
 * than shown at once. Step 3 ends by setting steps to 100, which no branch handles.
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InHomeFragmentCollector(
    private val viewModel: UserInviteViewModel,
    private val requestLoginBlock: () -> Unit,
    private val activity: FragmentActivity?,
    private val childManager: FragmentManager,
    private val parentManager: FragmentManager
) : FlowCollector<UserInviteBean> {

    override suspend fun emit(bean: UserInviteBean) {
        handleInviteBean(bean)
    }

    /**
     * Steps outside 0 to 3, such as the 100 set after the final step, fall through the when and do
     * nothing.
     */
    private suspend fun handleInviteBean(bean: UserInviteBean) {
        when (bean.steps) {
            0 -> handleDefault(bean, activity, childManager, viewModel)
            1 -> handleLogin(viewModel, requestLoginBlock)
            2 -> handleNewInviteCode(bean, viewModel)
            3 -> handleFinalStep(bean, activity, viewModel, parentManager)
        }
    }

    private suspend fun handleDefault(
        bean: UserInviteBean,
        activity: FragmentActivity?,
        manager: FragmentManager,
        viewModel: UserInviteViewModel
    ) {
        when (bean.inviteType) {
            1 -> {
                // A missing URL is passed on as an empty string rather than leaving the argument
                // absent.
                val videoUrl = bean.videoUrl ?: ""
                val dialog = UserInviteVideoDialog()
                dialog.arguments = Bundle().apply { putString("videoUrl", videoUrl) }
                // When the dialog invokes its callback, the state moves to step 1, the login
                // check.
                dialog.callback = {
                    viewModel.mutableUserInviteBean.update { it.copy(steps = 1) }
                }
                // Back press and outside touches won't dismiss it, so the user must go through the
                // dialog's own controls.
                dialog.isCancelable = false
                DialogTaskManager.addDialog(dialog) { dialog.show(manager, null) }
            }

            2 -> {
                // Loads the inviter's details off the main thread before the dialog title below
                // reads mInviteCodeInfo's name.
                withContext(Dispatchers.IO) {
                    bean.loadInviteCodeInfo(activity)
                }
                val dialog = UserInviteCodeDialog.newInstance(
                    "好友“${bean.mInviteCodeInfo?.name}”给你分享了邀请码",
                    "去使用",
                    bean.userInviteCode,
                    false,
                    topBgUrl = bean.topBgUrl
                ) {
                    viewModel.mutableUserInviteBean.update { it.copy(steps = 1) }
                }
                // Queued as a task with the value 5 and a tag, unlike the video branch, which uses
                // addDialog.
                DialogTaskManager.addTask(
                    DialogTaskManager.GenericDialogFragmentTask(
                        dialog,
                        { dialog.show(manager, null) },
                        5,
                        "UserInviteCodeDialog"
                    )
                )
            }
        }
    }

    /**
     * Step 1: a logged-in user continues the invite through the view model. Otherwise the
     * caller-supplied block asks for login, and the state stays at step 1.
     */
    private fun handleLogin(viewModel: UserInviteViewModel, requestLoginBlock: () -> Unit) {
        if (UserManager.isLogin()) {
            viewModel.continueInvite()
        } else {
            requestLoginBlock()
        }
    }

    private fun handleNewInviteCode(bean: UserInviteBean, viewModel: UserInviteViewModel) {
        val userInviteCode = bean.userInviteCode
        val inviteType = bean.inviteType
        // Without login nothing happens, and the state remains at step 2.
        if (!UserManager.isLogin()) {
            return
        }
        // Launched in the view model's scope, so emit returns without waiting for the binding to
        // finish.
        viewModel.viewModelScope.launch {
            NewInviteCodeBinder(inviteType, viewModel, userInviteCode).run()
        }
    }

    /**
     * Step 3: inviteType picks the video or code path, and errorType picks the outcome. Value 0
     * means the bind or check passed, 1 means checkIsFirstVip returned false, and 2 means the code
     * is the user's own.
     */
    private fun handleFinalStep(
        bean: UserInviteBean,
        activity: FragmentActivity?,
        viewModel: UserInviteViewModel,
        parentManager: FragmentManager
    ) {
        when (bean.inviteType) {
            1 -> when (bean.errorType) {
                // Success on the video path opens the video editor with the home source. This is
                // skipped when the fragment has no activity.
                0 -> if (activity != null) {
                    val launcher = VideoEditorLauncher.create()
                    launcher.source = EditorSource.HOME
                    launcher.launch(activity)
                }

                // inviteType 1 has no errorType 1 case, because only the code path runs the
                // first-VIP check.
                2 -> toast("自己的邀请码无效，请使用他人邀请码")
            }

            2 -> when (bean.errorType) {
                0 -> {
                    val fragment = VipSubscribeFragment()
                    // 2132017457: dialog theme style resource
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 2132017457)
                    fragment.isCancelable = true
                    fragment.arguments = Bundle().apply { putString("inviteCode", null) }
                    // The report data is set on the shared helper before the subscribe fragment's
                    // task is queued.
                    CommercializationReportHelper.currentCommercializationReportData =
                        CommercializationReportData(
                            Pair("入口", "个人中心"),
                            Pair("一级权益", "购买会员")
                        )
                    // Shown through the parent manager, while the two error dialogs below use the
                    // child manager.
                    DialogTaskManager.addTask(
                        DialogTaskManager.GenericDialogFragmentTask(
                            fragment,
                            { fragment.show(parentManager, null) }
                        )
                    )
                }

                1 -> {
                    val dialog = UserInviteCodeDialog.newInstance(
                        "你已购买过会员，无法参与该活动",
                        "我知道了",
                        bean.userInviteCode,
                        false,
                        Color.parseColor("#C9CDD4"),
                        bean.topBgUrl
                    ) {}
                    // Both error dialogs have empty callbacks, so their button leaves the state
                    // unchanged.
                    DialogTaskManager.addDialog(dialog) { dialog.show(childManager, null) }
                }

                2 -> {
                    val dialog = UserInviteCodeDialog.newInstance(
                        "自己的邀请码无效，请使用他人邀请码哦",
                        "我知道了",
                        bean.userInviteCode,
                        false,
                        Color.parseColor("#C9CDD4"),
                        bean.topBgUrl
                    ) {}
                    DialogTaskManager.addDialog(dialog) { dialog.show(childManager, null) }
                }
            }
        }
        // Reached for every inviteType and errorType. It moves the state past step 3, so a later
        // emission won't repeat these dialogs or the editor launch.
        viewModel.mutableUserInviteBean.update { it.copy(steps = 100) }
    }
}
