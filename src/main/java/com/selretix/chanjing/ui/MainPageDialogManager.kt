/*
 * Decides the order of home-page popups: queued activity dialogs appear one at a time, and the
 * special VIP-discount dialog is handled only after that queue is empty. Each public entry point
 * first checks canPresent() and drops the request when it returns false. Every request also
 * registers a task with DialogTaskManager. The isDialogShowing flag keeps at most one activity
 * dialog open at a time. Either button on that dialog clears the flag, tells DialogTaskManager,
 * and moves on to the next dialog. clearAll dismisses the open dialog and empties both local
 * queues and DialogTaskManager's queue.
 */
package com.selretix.chanjing.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogCommonActivityBinding
import com.selretix.chanjing.entity.user.UserActivityMaterialSlice
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.lib.bindImageView
import com.selretix.chanjing.ui.activity.vip.discounts.VIpDiscountsDialog
import com.selretix.chanjing.ui.fragment.DialogTaskManager
import timber.log.Timber

/**
 * 首页弹窗管理器
 * 负责管理首页的所有弹窗展示逻辑
 */
class MainPageDialogManager(val context: Context, internal val canPresent:()->Boolean = { true }) {
    // 待展示的运营弹窗队列
    private val pendingActivityDialogs = mutableListOf<ActivityDialogConfig>()

    // 待展示的特殊弹窗队列
    private val pendingSpecialDialogIds = mutableListOf<String>()

    // 当前是否正在展示弹窗
    private var isDialogShowing = false

    // 当前展示的弹窗引用
    private var currentDialog: AppCompatDialog? = null


    /**
     * 添加并展示特殊弹窗：VIP折扣
     */
    fun queueVipDiscountsDialog() {
        // When presentation is not allowed, the request is dropped rather than deferred.
        if (canPresent() == false) {
            return
        }
        // While the id is still pending, a repeated call adds neither a second queue entry nor a
        // second task.
        if (!pendingSpecialDialogIds.contains(ID_SPECIAL_DIALOG_VIP_DISCOUNTS)) {
            pendingSpecialDialogIds.add(ID_SPECIAL_DIALOG_VIP_DISCOUNTS)

            val task = DialogTaskManager.SpecialDialogTask(
                ID_SPECIAL_DIALOG_VIP_DISCOUNTS,
                { true },
                4,
                "SpecialDialog_" + ID_SPECIAL_DIALOG_VIP_DISCOUNTS
                )
            DialogTaskManager.addDialogTask(task)
            // It is shown right away unless activity dialogs are still queued, in which case it
            // waits for showNextActivityDialog to reach it.
            showNextSpecialDialog()
        }
    }

    /**
     * 展示下一个特殊弹窗
     */
    fun showNextSpecialDialog() {
        if (canPresent() == false) {
            return
        }
        // 运营弹窗队列不为空时等待
        if (pendingActivityDialogs.isNotEmpty()) {
            return
        }
        Timber.d("资源弹窗已经全部展示，检查是否有特殊弹窗需要显示")
        // Only the head id is handled on each call, and it is removed afterwards whether or not a
        // dialog was built.
        val dialogId = pendingSpecialDialogIds.firstOrNull()
        dialogId?.also {
            when (dialogId) {
                ID_SPECIAL_DIALOG_VIP_DISCOUNTS -> {
                    // The VIP dialog is built only when the context is a FragmentActivity;
                    // otherwise the id is simply dequeued.
                    if (context is FragmentActivity) {
                        val dialog = VIpDiscountsDialog(context)
                        dialog.startCountdown()
                        dialog.setOnDismissListener {
                        }
                    }
                }
            }
            if (pendingSpecialDialogIds.contains(it)) {
                pendingSpecialDialogIds.remove(it)
            }
        }
    }


    /**
     * 清除所有弹窗任务
     */
    fun clearAll() {
        // Any exception from dismissing is swallowed, so the reset below always runs.
        runCatching {
            currentDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
        // Clearing the flag lets the next enqueued dialog be shown immediately.
        isDialogShowing = false
        pendingActivityDialogs.clear()
        pendingSpecialDialogIds.clear()
        Timber.d("清除所有任务")
        // DialogTaskManager's queue is cleared and then forceClear is called, so no task
        // registered here remains.
        DialogTaskManager.getTaskQueue().clear()
        DialogTaskManager.forceClear()
    }

    /**
     * 运营活动弹窗配置
     */
    data class ActivityDialogConfig(
        val activityId: String,
        val userActivityMaterialSlice: UserActivityMaterialSlice?,
        val callback: Callback?,
    ) {
        /**
         * The image URL is not checked here; a valid config with no image is skipped later in
         * showNextActivityDialog.
         */
        fun isValid(): Boolean = activityId.isNotEmpty() && userActivityMaterialSlice != null


    }



    /**
     * 添加运营活动弹窗
     */
    fun enqueueActivityDialog(config: ActivityDialogConfig) {
        if (canPresent() == false) {
            return
        }
        // Invalid configs are dropped before any task is registered.
        if (!config.isValid()) return

        // The task tag is "ActivityDialog_" plus the activity id; for example, id 42 gives
        // "ActivityDialog_42".
        val task = DialogTaskManager.ActivityDialogTask(config, 2, "ActivityDialog_" + config.activityId)
        DialogTaskManager.addDialogTask(task)


        // The config is queued after its task is registered, and the show attempt returns early if
        // a dialog is already open.
        pendingActivityDialogs.add(config)
        showNextActivityDialog()
    }

    /**
     * 展示下一个运营弹窗
     */
    fun showNextActivityDialog() {
        if (canPresent() == false) {
            return
        }
        // 如果正在展示弹窗，等待当前弹窗关闭
        if (isDialogShowing) {
            Timber.d("上个弹窗未关闭")
            return
        }
        // A head entry without an image is removed and the method recurses to the next one, so
        // several imageless entries are skipped within one call.
        pendingActivityDialogs.firstOrNull()?.let { config ->
            Timber.d("即将展示弹窗:${config.activityId}")
            val imageUrl = config.userActivityMaterialSlice?.imageUrl
            if (imageUrl.isNullOrEmpty()) {
                // 没有图片的弹窗直接跳过
                pendingActivityDialogs.remove(config)
                showNextActivityDialog()
            } else {
                // Both buttons dismiss the dialog, clear the flag, notify DialogTaskManager and
                // advance the queue. The cover button dismisses before its callback runs, while
                // the close button calls its callback first.
                currentDialog = context.dialog(DialogCommonActivityBinding.inflate(LayoutInflater.from(context)), R.style.common_dialog) { holder, dialog ->

                    holder.ivCover.bindImageView(imageUrl, R.mipmap.fe_pic_default_corners)
                    holder.ivCover.setOnClickListener {
                        dialog.dismiss()
                        isDialogShowing = false
                        config.callback?.onActivityInfoClick()
                        DialogTaskManager.onDialogDismissed()
                        showNextActivityDialog()
                    }
                    holder.ivClose.setOnClickListener {
                        config.callback?.onActivityCloseClick()
                        dialog.dismiss()
                        isDialogShowing = false
                        DialogTaskManager.onDialogDismissed()
                        showNextActivityDialog()
                    }
                }.apply {
                    // Back presses and outside touches cannot close the dialog, so only the two
                    // buttons end it and isDialogShowing stays accurate.
                    this.setCancelable(false)
                    this.setCanceledOnTouchOutside(false)
                    this.show()
                }
                // While set, further calls return early and queued dialogs wait; either button clears it.
                isDialogShowing = true
            }
            // Removal right after showing means the queue holds only configs that have not yet
            // been displayed.
            pendingActivityDialogs.remove(config)
        }
        // Logs the remaining ids, each followed by "..."; for example, ids a and b give
        // "a...b...".
        val sb = StringBuilder()
        pendingActivityDialogs.forEach {
            sb.append(it.activityId + "...")
        }
        Timber.d("后续弹窗:$sb")
        // Every call that passes the first check ends here, and special dialogs proceed only once
        // the activity queue is empty.
        showNextSpecialDialog()
    }

    companion object {
        /**
         * Used both as the pending-queue id and as the suffix of the special task's tag.
         */
        const val ID_SPECIAL_DIALOG_VIP_DISCOUNTS = "ID_SPECIAL_DIALOG_VIP_DISCOUNTS"
    }

    /**
     * 弹窗展示回调
     */
    interface Callback {
        /**
         * Invoked when the cover image is tapped, after the dialog has been dismissed.
         */
        fun onActivityInfoClick()
        /**
         * Invoked when the close button is tapped, before the dialog is dismissed.
         */
        fun onActivityCloseClick()
    }



}
