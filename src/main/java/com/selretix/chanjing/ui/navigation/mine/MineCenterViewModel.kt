/*
 * Backs the mine-center screen with user info mirrored from the user preference store, a
 * user-level check and a batch-selection state covering voices, videos and digital persons. Each
 * flow is exposed read-only over a mutable backing flow, and every change goes through update with
 * a copy, so no field is lost between concurrent writers. Click handlers send a report event first
 * and then gate navigation on the login state or checkLoginAndDo. While batch mode is on, item
 * clicks toggle ids in the selection instead of opening the item. Leaving or entering batch mode
 * empties all three selections.
 */
package com.selretix.chanjing.ui.navigation.mine

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.AppBusinessFlow
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.checkUserLevel
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.PrivilegeCheckDto
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.repo.project.VideoProjectRepository
import com.selretix.chanjing.repo.record.RecordRepository
import com.selretix.chanjing.ui.compose.dialog.DialogManager
import com.selretix.chanjing.ui.compose.dialog.DialogState
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.profile.UserProfileActivity
import com.selretix.chanjing.utils.DeepLinkDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ActivityActionRunner

/**
 * Builds a new list and never mutates the input. For example, toggle("b", ["a","b"]) gives ["a"]
 * and toggle("c", ["a"]) gives ["a","c"]. Removal filters out every equal id, so duplicates all go
 * in one call.
 */
fun toggle(projectId: String, selectedProjectIds: List<String>): ArrayList<String> =
    if (selectedProjectIds.contains(projectId)) {
        selectedProjectIds.filterTo(ArrayList()) { it != projectId }
    } else {
        ArrayList(selectedProjectIds).apply { add(projectId) }
    }

class MineCenterViewModel(private val recordRepository: RecordRepository) : CommonVM() {

    private val videoProjectRepository = VideoProjectRepository()

    /**
     * Screen state. Only this class writes it; the UI reads the state flow below.
     */
    private val mutableState: MutableStateFlow<MineCenterViewState> =
        MutableStateFlow(MineCenterViewState())
    val state: StateFlow<MineCenterViewState> = mutableState

    // 批量管理模式状态
    internal val mutableBatchManagerState: MutableStateFlow<BatchManagerState> =
        MutableStateFlow(BatchManagerState())
    val batchManagerState: StateFlow<BatchManagerState> = mutableBatchManagerState

    /**
     * Starts as an empty UserInfoData until the preference store emits, so readers such as the
     * report helpers see default values before that.
     */
    internal val mutableUserInfo: MutableStateFlow<UserInfoData> =
        MutableStateFlow(UserInfoData())
    val userInfo: StateFlow<UserInfoData> = mutableUserInfo

    //用户等级
    val userLevelCheck: MutableStateFlow<PrivilegeCheckDto.UserCheckDto?> = MutableStateFlow(null)

    init {
        // collectLatest cancels the block still running for an older user when a newer one
        // arrives. The catch only logs, and after an error the collection ends, so later user
        // changes are no longer mirrored.
        viewModelScope.launch(Dispatchers.IO) {
            UserManager.preferenceStore
                .userFlow
                .catch { Timber.e(it) }
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    // A null user from the store becomes a default UserInfoData, so
                    // mutableUserInfo never holds null.
                    mutableUserInfo.emit(it ?: UserInfoData())
                    // Each user emission launches another level check, so a login or profile
                    // change also refreshes userLevelCheck.
                    refreshUserLevel()
                }
        }
    }


    fun onVipClick(activity: FragmentActivity) {
        // optValue carries the vip group id as text, read from the latest user snapshot.
        reportEvent(SimpleReport.minePageClick.copy(name = "我的页面点击会员模块", optLabel = "会员模块", optValue = mutableUserInfo.value.vipGroupId.toString()))
        activity.checkLoginAndDo(action = ActivityActionRunner(activity, 15))
    }

    /** The member card's header, 续费 and 开通: the VIP module's click. */
    fun clickVipAreaToVipCenter(activity: FragmentActivity) = onVipClick(activity)

    /** The member card's 去充值: the beans recharge page, after the login check. */
    fun toRecharge(activity: FragmentActivity) {
        // Same order as onVipClick: the report first, then the runner passed to checkLoginAndDo.
        reportEvent(SimpleReport.minePageClick.copy(name = "我的页面点击去充值按钮", optLabel = "去充值", optValue = mutableUserInfo.value.vipGroupId.toString()))
        activity.checkLoginAndDo(action = ActivityActionRunner(activity, 14))
    }

    /**
     * The member card's sign-in icon. The sign-in activity's dialog is the main view model's
     * (fetchUserAllActivityScope, shown through its UI effects); this model holds no way to it.
     */
    fun clickSign() {
    }

    /** The member card's message icon. The sources hold no messages page for it to open. */
    fun gotoMsgFragment(activity: FragmentActivity) {
    }


    fun onSettingsClick(activity: FragmentActivity) {
        reportEvent(SimpleReport.minePageClick.copy(name = "我的页面点击设置", optLabel = "设置"))
        // A logged-out user is routed through onProfileClick, which opens login instead of
        // settings.
        if (mutableUserInfo.value.isLogin) {
            DeepLinkDispatcher.handleLink(activity = activity, link = "https://www.app.example/def/AppSetting")
        } else {
            onProfileClick(activity)
        }
    }

    fun onProfileClick(activity: FragmentActivity) {
        // Without a login, this starts the auth screen with the "user_center" extra and returns
        // before the profile activity is started.
        if (mutableUserInfo.value.isLogin.not()) {
            LoginManager.startAuthActivityWithExtra(
                activity,
                "user_center"
            )
            return
        }
        val intent = Intent(activity, UserProfileActivity::class.java)
        activity.startActivity(intent)
    }


    /**
     * 语音按钮点击
     */
    fun onVoiceClick(
        activity: FragmentActivity,
        item: AudiomanListDto.Response.AudiomanItem,
    ) {
        reportEvent(SimpleReport.minePageVoiceClick)
        // The mode is read at click time, while the toggle inside update works on the freshest
        // selection. A click that races a mode change can still toggle an id that setBatchMode
        // then clears.
        if (batchManagerState.value.inBatchMode) {
            mutableBatchManagerState.update { state ->
                state.copy(
                    selectedVoiceIds = toggle(item.id, state.selectedVoiceIds)
                )
            }
        } else {
            activity.checkLoginAndDo {
            }
        }

    }

    /**
     * 视频按钮点击
     */
    fun onVideoClick(itf: MineScreenItf?, item: VideoDraftProject) {
        reportEvent(SimpleReport.minePageVideoClick)
        if (batchManagerState.value.inBatchMode) {
            mutableBatchManagerState.update { state ->
                state.copy(
                    selectedVideoIds = toggle(item.id, state.selectedVideoIds)
                )
            }
        } else {
            //设置为已打开，取消new标记
            if (UserManager.hasToken()) {
                viewModelScope.launch {
                    if (VideoProjectRepository.clearVideoNewFlagIfNeeded(item)) {
                        AppBusinessFlow.projectVideoOpenFlagFlow.emit(item.getProjectId())
                    }
                }
            }

            // PC drafts only get the toast. Other drafts go to itf, and a null itf leaves the
            // click with no effect beyond the report.
            if (item.isPcDraft()) {
                toast("暂不支持查看，请前往电脑端继续操作")
            }else{
                itf?.onDraftClick(item)
            }
        }
    }


    // 更新选中的视频列表
    fun updateSelectedVoices(selected: List<String>) {
        mutableBatchManagerState.update { it.copy(selectedVideoIds = selected) }
    }


    /**
     * 批量管理按钮点击
     */
    fun setBatchMode(isBatchMode: Boolean) {
        // All three selections are emptied in both directions, so a selection never survives a
        // mode change.
        mutableBatchManagerState.update {
            it.copy(
                inBatchMode = isBatchMode,
                selectedVoiceIds = emptyList(),
                selectedVideoIds = emptyList(),
                selectedDigitalPersonIds = emptyList()
            )
        }
    }

    /**
     * Selects every id of allIds, or clears the video selection when all of them are selected.
     */
    fun toggleSelectAll(isAllSelected: Boolean, allIds: List<String>) {
        // The selection is replaced, not merged. isAllSelected = true empties it, and false sets
        // it to exactly allIds.
        mutableBatchManagerState.update { it.copy(selectedVideoIds = if (isAllSelected) emptyList() else allIds) }
    }

    fun exitBatchMode() = setBatchMode(false)

    /**
     * The batch bar's select-all: selects every listed video (video tab) or digital human, or clears
     * that tab's selection when selectAll is false.
     */
    fun batchSelectResources(
        selectAll: Boolean,
        isVideoTab: Boolean,
        videoList: List<VideoDraftProject>?,
        digitalPersonList: List<CustomDigitalPersonItem>,
    ) {
        // Only the current tab's list changes; the other tab's selection stays. A null videoList
        // selects nothing. For example, two videos with ids "1" and "2" and selectAll = true give
        // ["1","2"].
        mutableBatchManagerState.update {
            if (isVideoTab) {
                it.copy(selectedVideoIds = if (selectAll) videoList.orEmpty().map { video -> video.id } else emptyList())
            } else {
                it.copy(selectedDigitalPersonIds = if (selectAll) digitalPersonList.map { person -> person.id } else emptyList())
            }
        }
    }

    /** Adds the person to the batch selection, or takes it out when it is already selected. */
    fun toggleDigitalPersonSelected(personId: String) {
        mutableBatchManagerState.update { it.copy(selectedDigitalPersonIds = toggle(personId, it.selectedDigitalPersonIds)) }
    }

    /** Adds the video or draft to the batch selection, or takes it out when it is already selected. */
    fun toggleSelection(id: String) {
        mutableBatchManagerState.update { it.copy(selectedVideoIds = toggle(id, it.selectedVideoIds)) }
    }

    /** Signs out once the user confirms in the dialog of the screen on show (settings), then leaves that screen. */
    fun logout(context: FragmentActivity, navController: Navigator) {
        // With no dialog view model registered, the safe call skips the dialog and nothing
        // happens. On confirm, the logout runs before the back-stack pop.
        DialogManager.viewModel?.setDialogState(DialogState.Confirm(message = "确定要退出登录吗？", onConfirm = {
            UserManager.logout()
            navController.popBackStack()
        }))
    }

    fun refreshUserLevel() {
        // Every call starts a new collector, and each one writes whatever it receives, so the last
        // value emitted by any of them wins.
        viewModelScope.launch {
            checkUserLevel().collect {
                userLevelCheck.value = it
            }
        }
    }

    /**
     * Static report helpers, so screens can send these events without holding the view model.
     */
    companion object {

        /**
         * 反馈点击
         */
        fun reportFeedbackClick() {
            reportEvent(SimpleReport.minePageClick.copy(name = "我的页面点击反馈", optLabel = "反馈"))
        }

        /**
         * tab点击
         */
        fun reportTabClick(resource: Resource) {
            // Every tab sends the same minePageClick event, differing only in name and optLabel.
            when (resource) {
                Resource.Video -> {
                    reportEvent(SimpleReport.minePageClick.copy(name = "我的页面点击视频tab", optLabel = "视频"))
                }
                Resource.DigitalHuman -> {
                    reportEvent(SimpleReport.minePageClick.copy(name = "我的页面点击数字人tab", optLabel = "数字人"))
                }
                Resource.Voice -> {
                    reportEvent(SimpleReport.minePageClick.copy(name = "我的页面点击声音tab", optLabel = "声音"))
                }
                Resource.Script -> {
                    reportEvent(SimpleReport.minePageClick.copy(name = "我的页面点击文案tab", optLabel = "文案"))
                }
                Resource.AigcAsset -> {
                    reportEvent(SimpleReport.minePageClick.copy(name = "我的页面点击AI素材tab", optLabel = "AI素材"))
                }
            }
        }

    }

    private fun updateTarBarCompleteShow(isShow: Boolean) {
        viewModelScope.launch {
            // update copies the current state, so only topAreaCompleteShow changes and the other
            // screen fields are kept.
            mutableState.update { it.copy(topAreaCompleteShow = isShow) }
        }
    }

    private suspend fun obtainDuration() {
        // Errors are logged and end this collection without touching the user info.
        recordRepository.obtainDurationCount()
            .catch {
                Timber.tag("obtainDuration")
                Timber.e(it.toString())
            }
            .collect {
                // A result carrying resiTotalBean replaces only cdsBean on the current user. A
                // null result, or one without the bean, writes the current value back unchanged.
                val user = it?.resiTotalBean?.let { bean ->
                    mutableUserInfo.value.copy(
                        cdsBean = bean
                    )
                } ?: mutableUserInfo.value
                mutableUserInfo.value = user
            }
    }
}
