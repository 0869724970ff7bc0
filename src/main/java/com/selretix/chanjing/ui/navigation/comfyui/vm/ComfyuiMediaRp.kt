/*
 * Shows one stored generation task, its app and its output media on a screen, keyed by the taskId
 * from the navigation arguments. DAO flows become StateFlows in viewModelScope: `app` follows
 * `task` through flatMapLatest, and the media list and createdAt are derived from `task`. Once a
 * user is known, init fetches the task and its app detail from the network and writes them through
 * the DAO, so the observed flows update from the database rather than from the responses.
 * claimReward and fetchQrcode call activity endpoints with device and token headers, and the QR
 * result is kept in qrcodeState.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.ComfyDao
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel1
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.db.pojo.comfy.toComfyTask
import com.selretix.chanjing.db.pojo.comfy.toInputNodes
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.nav.ComfyuiMedia
import com.selretix.chanjing.net.controller.AppstoreController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.AppstoreTaskInfoV2Dto
import com.selretix.chanjing.net.dto.Cny2026Claim
import com.selretix.chanjing.net.dto.Cny2026Qrcode
import com.selretix.chanjing.ui.common.state.UiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

class ComfyuiMediaRp(
    val savedStateHandle: SavedStateHandle,
    val comfyDao: ComfyDao,
    val appstoreController: AppstoreController,
    val commonController: CommonController,
    val userPreferenceDataStore: UserPreferenceDataStore,
    val args: ComfyuiMedia,
) : CommonVM() {

    /**
     * Started eagerly, so it is tracked from creation; it stays null until the data store first
     * emits, and the init pipeline waits for that value.
     */
    val userInfo: StateFlow<UserInfoData?> = userPreferenceDataStore.getUserFlow().distinctUntilChanged().flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Stays null until the DAO emits; a missing taskId falls back to an empty key.
     */
    val task: StateFlow<ComfyTask?> = comfyDao.observeFeedsByKey(args.taskId ?: "")
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * flatMapLatest drops the previous app observation whenever the task changes; a null or
     * non-positive exAppId gives an empty flow, so `app` keeps whatever value it last held.
     */
    val app: StateFlow<ComfyApp?> = task.flatMapLatest {
        val exAppId = it?.exAppId
        if (exAppId == null || exAppId <= 0) {
            emptyFlow()
        } else {
            comfyDao.observeTasksByApp(exAppId)
        }
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), null)
    /**
     * Uses the task's non-empty result strings, for example [null, "", "a"] gives ["a"]; it falls
     * back to args.mediaUrl when the task is null, has no outItems, or every result is null or
     * empty, as with [null, ""].
     */
    val mediaUrlClt = task.map { task ->
        task?.outItems
            ?.mapNotNull { it.result }
            ?.filter { it.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() }
            ?: args.mediaUrl
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Holds 0 while no task is stored.
     */
    val createdAt: StateFlow<Long> = task.map { it?.createdAt ?: 0L }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)
    /**
     * Only fetchQrcode writes to this; it starts as Idle.
     */
    val qrcodeState: MutableStateFlow<UiState<Cny2026Qrcode.Response>> = MutableStateFlow(UiState.Idle)

    init {
        // Emits userId only when both a taskId and a user are present; with distinctUntilChanged
        // and filterNotNull, the fetch reruns only for a new non-null userId, not on every
        // user-info update.
        userInfo.map { info ->
            val taskId = args.taskId
            if (taskId.isNullOrEmpty() || info == null) return@map null
            info.userId
        }
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { userId ->
                val taskId = args.taskId
                if (taskId.isNullOrEmpty()) return@onEach
                // A true result from this lookup ends the pass before any network call.
                if (comfyDao.getPageFeedByKey(taskId)) return@onEach
                val resp = appstoreController.taskInfoV2WithAuth(AppstoreTaskInfoV2Dto.Request(listOf(taskId)))
                // Failures are thrown into the flow, where the defCatch operator below receives
                // them.
                if (!resp.success) throw Throwable(resp.msg)
                val data = resp.data ?: throw Throwable(resp.msg)
                // Every returned task is stored with the current userId and its own appId as
                // owner.
                val comfyTasks = data.map { it.toComfyTask(Owner(userId, it.appId)) }
                if (comfyTasks.isNotEmpty()) comfyDao.upsertTasksDefault(comfyTasks)
                // Only the first entry with a positive executeAppId decides which app detail is
                // loaded; if there is none, the pass ends here.
                val appId = data.firstOrNull { it.executeAppId > 0 }?.executeAppId ?: return@onEach
                if (comfyDao.deleteAppById(appId)) return@onEach
                val appResp = appstoreController.detailV2WithAuth(appId.toString())
                if (!appResp.success) throw Throwable(appResp.msg)
                val appData = appResp.data ?: throw Throwable(appResp.msg)
                // Missing bootstrap fields are stored as empty strings.
                val appModel = ComfyAppModel1(
                    id = appData.id,
                    appKey = appData.appKey,
                    name = appData.name,
                    subName = appData.subName,
                    cover = appData.cover,
                    intro = appData.intro,
                    price = appData.price,
                    originPrice = appData.originPrice,
                    image = appData.bootstrap?.image ?: "",
                    description = appData.bootstrap?.description ?: "",
                    cornerImage = appData.bootstrap?.cornerImage ?: "",
                    createdAt = appData.createdAt,
                    updatedAt = appData.updatedAt,
                )
                // Hidden nodes and CHOICE nodes with no expandText type are dropped; each kept
                // node may expand to several input rows through flatMap.
                val inputModels = appData.inputNodes.filter { child ->
                    if (!child.display) return@filter false
                    if (child.inputNodeType == InputNodeType.CHOICE && child.expandText?.type.isNullOrEmpty()) return@filter false
                    true
                }.flatMap { it.toInputNodes(appData.id, null) }
                comfyDao.upsertAppDetailWithInputs(appModel, inputModels)
            }
            .defCatch().flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Shows a toast and refreshes the user from the server only on success with data, an unclaimed
     * reward and a positive amount; for example, rewardAmount 5 with claimed false shows a toast
     * with 5 in it. Errors are only logged and change no state.
     */
    fun claimReward(taskId: String) {
        val activityId = args.activityId ?: ""
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val body = Cny2026Claim.Request(
                    activityId = activityId,
                    taskId = taskId
                )
                val deviceId = DeviceUtils.getFullDeviceInfo()
                val token = UserManager.token
                // The device info goes in the X-Device-Model header, and a null token is replaced
                // before it is sent as Authorization.
                val resp = appstoreController.cny2026Claim(mutableMapOf(
                    "X-Device-Model" to deviceId,
                    "Authorization" to (token ?: ""),
                ), body)
                val c = resp.data
                if (resp.success && c != null) {
                    if (!c.claimed && c.rewardAmount > 0) {
                        toast("恭喜获得${c.rewardAmount}蝉豆")
                        UserManager.updateUserInfoFromServer()
                    }
                }
            } catch (e: Throwable) {
                Timber.d("领取奖励失败", e)
            }
        }
    }
    /**
     * Sets Loading, then Success or Error; an unsuccessful response is thrown so that the same
     * catch sets Error with resp.msg, or the default text when the message is null, and shows any
     * message as a toast.
     */
    fun fetchQrcode(taskId: String) {
        val activityId = args.activityId ?: ""
        viewModelScope.launch(Dispatchers.IO) {
            qrcodeState.value = UiState.Loading()
            Timber.d("看看activityId:$activityId")
            try {
                val body = Cny2026Qrcode.Request(
                    activityId = activityId,
                    taskId = taskId,
                )
                val deviceId = DeviceUtils.getFullDeviceInfo()
                val token = UserManager.token
                val resp = appstoreController.cny2026Qrcode(mutableMapOf(
                    "X-Device-Model" to deviceId,
                    "Authorization" to (token ?: ""),
                ), body)
                val c = resp.data
                if (resp.success && c != null) {
                    qrcodeState.value = UiState.Success(c)
                } else {
                    throw Throwable(resp.msg)
                }
            } catch (e: Throwable) {
                qrcodeState.value = UiState.Error(message = e.message ?: "获取二维码失败")
                e.message?.let { toast(it) }
            }
        }
    }
}
