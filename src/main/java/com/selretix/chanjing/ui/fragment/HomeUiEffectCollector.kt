/*
 * Takes each batch of one-shot effects from sharedViewModel.uiEffectList and handles it on the
 * main thread, because every branch touches views, dialogs, toasts or starts an activity. Dialog
 * and top-notification effects are shown only while the fragment is visible and not hidden.
 * Otherwise they are parked in fragment.deferredEffects, so they are kept for later instead of
 * being dropped. Every effect in the batch is then removed from the shared viewModel, whether it
 * was handled, deferred or matched no branch.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.ui.vm.UIEffect
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.ui.MainPageDialogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 首页 [UIEffect] 列表流收集器。
 *
 * 在 [Dispatchers.Main] 上逐条处理：活动弹窗、顶部通知（页面不可见时暂存）、跳转视频制作、
 * 提示 Toast、会员优惠弹窗、清空待展示弹窗队列；每条处理后交给 viewModel 标记为已消费。
 */
internal class HomeUiEffectCollector(private val fragment: HomeFragmentNew) : FlowCollector<List<UIEffect>> {
    override suspend fun emit(value: List<UIEffect>) {
        withContext(Dispatchers.Main) {
            for (i in value) {
                when (i) {
                    is UIEffect.ShowActivityDialog -> {
                        // Deferring rather than enqueueing keeps an activity dialog from being
                        // queued while the home page cannot display it.
                        if (fragment.isVisible && !fragment.isHidden) {
                            fragment.dialogManager.value.enqueueActivityDialog(i.activityDialogConfig)
                        } else {
                            fragment.deferredEffects.add(i)
                        }
                    }
                    is UIEffect.ShowTopNotification -> {
                        if (fragment.isVisible && !fragment.isHidden) {
                            Timber.d("展示新手任务完成顶部通知")
                            fragment.showTopNotification(i)
                        } else {
                            fragment.deferredEffects.add(i)
                        }
                    }
                    is UIEffect.ToCreateVideo -> {
                        VideoEditorLauncher.launchNewTask(context = fragment.requireContext())
                    }
                    is UIEffect.JoinActivityErrorToast -> {
                        ToastUtil.showToast(i.msg)
                    }
                    is UIEffect.ShowVipDiscountsDialog -> {
                        fragment.dialogManager.value.queueVipDiscountsDialog()
                    }
                    is UIEffect.ClearHomePendingDialogList -> {
                        fragment.dialogManager.value.clearAll()
                    }
                    else -> {}
                }
                // This runs for deferred and unmatched effects too, so a deferred effect is kept
                // only in deferredEffects and is not handled again when the list is emitted again.
                fragment.sharedViewModel.removeUiEffect(i)
            }
        }
    }
}
