/*
 * Handles one activity item from the fetch pipeline and turns it into UI state. Items without
 * activity info are logged and dropped. For activity type 2 or 3, it may pass a ShowActivityDialog
 * effect to prependUiEffect, then sets mutableGuideBottomBanner to a pair of banner type and route
 * key. Other types change nothing.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.user.UserActivityItem
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.新手礼包弹窗曝光
import com.selretix.chanjing.ext.老用户签到弹窗的曝光
import com.selretix.chanjing.ui.MainPageDialogManager
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun MainViewModel.collectActivityItem(item: UserActivityItem) {
    val userActivityInfo = item.userActivityInfo
    // A null info stops here, so neither the dialog nor the banner state is touched.
    if (userActivityInfo == null) {
        Timber.d("获取活动详情为空")
        return
    }
    Timber.d("获取活动详细：$userActivityInfo")
    // Any type other than 2 or 3 falls to the empty else branch, so no dialog is sent and the
    // banner keeps its previous value.
    when (userActivityInfo.activityType) {
        2 -> {// 新用户福利
            // Only the first material with scene type 2, slice type 8 and the popup slice code is
            // used; type 3 applies the same filter.
            val material = item.materials.firstOrNull {
                it.sceneType == 2 &&
                        it.sliceType == 8 &&
                        it.sliceCode == "bg_popup_main"
            }
            if (material != null) {
                Timber.d("展示新人礼包")
                reportEvent(新手礼包弹窗曝光)
                // This is reported and sent only when a matching material exists; the banner logic
                // below runs either way.
                prependUiEffect(
                    UIEffect.ShowActivityDialog(
                        MainPageDialogManager.ActivityDialogConfig(
                            userActivityInfo.id,
                            material,
                            ActivityInfoDialogCallback(this)
                        )
                    )
                )
            }
            val newActivityInfo = item.newActivityInfo
            if (newActivityInfo != null) {
                // An unfinished task or a missing check-in both give the not-done-today banner
                // with the activity's route key, whatever isLastDay holds.
                if (newActivityInfo.hasUnfinishedTask || newActivityInfo.notCheckedIn) {
                    Timber.d("有新人任务，今日未全部完成")
                    mutableGuideBottomBanner.update {
                        Pair(BottomBannerType.HAVE_NEW_USER_TASK_BANNER_FOR_TODAY, userActivityInfo.routeKey)
                    }
                } else {
                    // With everything done, the last day clears the banner with an empty route
                    // key; an earlier day shows the done-today banner instead.
                    if (newActivityInfo.isLastDay) {
                        mutableGuideBottomBanner.update {
                            Pair(BottomBannerType.NONE, "")
                        }
                    } else {
                        Timber.d("有新人任务，今日已全部完成")
                        mutableGuideBottomBanner.update {
                            Pair(BottomBannerType.NO_NEW_USER_TASK_BANNER_FOR_TODAY, userActivityInfo.routeKey)
                        }
                    }

                }
            } else {
                // Without new-user info, the banner is cleared.
                Timber.d("没有新人任务")
                mutableGuideBottomBanner.update {
                    Pair(BottomBannerType.NONE, "")
                }
            }
        }

        3 -> {// 签到领取活动
            val material = item.materials.firstOrNull {
                it.sceneType == 2 &&
                        it.sliceType == 8 &&
                        it.sliceCode == "bg_popup_main"
            }
            if (material != null) {
                Timber.d("展示老用户签到活动")
                reportEvent(老用户签到弹窗的曝光)
                prependUiEffect(
                    UIEffect.ShowActivityDialog(
                        MainPageDialogManager.ActivityDialogConfig(
                            userActivityInfo.id,
                            material,
                            ActivityInfoCallback(this, userActivityInfo)
                        )
                    )
                )
            }
            val oldActivityInfo = item.oldActivityInfo
            // The task state here only picks the log message; it has no effect on the banner.
            if (oldActivityInfo != null) {
                if (oldActivityInfo.hasUnfinishedTask) {
                    Timber.d("有老用户任务，今日未全部完成")

                } else {
                    Timber.d("有老用户任务，今日已全部完成")
                }
            } else {
                Timber.d("没有老用户任务")
            }
            // Type 3 always resets the banner to NONE with an empty route key, whatever the task
            // state.
            mutableGuideBottomBanner.update {
                Pair(BottomBannerType.NONE, "")
            }
        }

        else -> {

        }
    }
}
