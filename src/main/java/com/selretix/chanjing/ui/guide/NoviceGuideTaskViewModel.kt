/*
 * Finds the user's new-user activity and publishes up to two of its rewards, plus a route key in
 * userTaskH5Url. A single fetch on the IO dispatcher loads the activity list, picks the first
 * activity with activityType 2, and then chains, via flatMapConcat, into loading that activity's
 * detail. Any error, including a missing activity, is logged by catch and leaves both outputs
 * unchanged. The item code given to each fetch is stored and dropped from the published rewards.
 */
package com.selretix.chanjing.ui.guide

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.entity.user.UserActivityReward
import com.selretix.chanjing.repo.user.UserRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.update

import timber.log.Timber

class NoviceGuideTaskViewModel @Inject constructor(
    val userRepository: UserRepository
) : ViewModel() {
    private val _rewardList = MutableStateFlow<List<UserActivityReward>>(emptyList())
    /**
     * A read-only view of the reward list, empty until a fetch publishes rewards.
     */
    val newUserActivityRewardList: StateFlow<List<UserActivityReward>> = _rewardList
    /**
     * A plain property, not observable, written from the IO dispatcher. Readers see whatever the
     * last fetch set.
     */
    var userTaskH5Url = ""
    private var excludedItemCode = ""

    fun fetchNewUserActivity(itemCode: String) {
        // Stored before launching, so the filter below sees this call's code. A newer call
        // overwrites it for any fetch still running.
        this@NoviceGuideTaskViewModel.excludedItemCode = itemCode

        viewModelScope.launch(Dispatchers.IO) {
            userRepository.getUserActivityList()
                .flatMapConcat { activities ->
                    val newItemId = activities.find { it.userActivityInfo?.activityType == 2 }?.userActivityInfo?.id?.takeIf { it.isNotEmpty() }
                        ?: throw Throwable("重新检查---没有新手任务")
                    userRepository.getUserActivityDetail(newItemId)
                }
                .catch { Timber.e(it) }
                .collectLatest { detail ->
                    val detailValue = detail?.userActivityInfo
                    if (detailValue == null) {
                        Timber.d("获取活动详情为空")
                    } else {
                        Timber.d("获取活动详细：$detailValue")
                        // Details of any other activity type are ignored and leave the state
                        // unchanged.
                        if (detailValue.activityType == 2){
                            val newActivityInfo = detail.newActivityInfo
                            if (newActivityInfo == null) {
                                Timber.d("没有新人任务")
                                _rewardList.update { emptyList() }
                                userTaskH5Url = ""
                            } else if (newActivityInfo.hasUnfinishedTask) {
                                Timber.d("有新人任务，今日未全部完成")
                                // Keeps rewards with itemType 2 whose itemCode differs from
                                // excludedItemCode, sorts them by ascending status, and keeps at
                                // most two. For example, statuses 1, 0, 0 become 0, 0, 1, and the
                                // first two, both with status 0, are published.
                                val rewards = detail.rewards.filter {
                                    it.itemType == 2 && it.itemCode != excludedItemCode
                                }.sortedBy { it.status }.let {
                                    // 只取前2个
                                    if (it.size > 2) it.subList(0, 2) else it
                                }
                                _rewardList.update { rewards }
                                // Only this branch sets a route key. The other two branches clear
                                // it to an empty string along with the list.
                                userTaskH5Url = detailValue.routeKey
                            } else {
                                Timber.d("有新人任务，今日已全部完成")
                                _rewardList.update { emptyList() }
                                userTaskH5Url = ""
                            }
                        }

                    }
                }
        }
    }
}
