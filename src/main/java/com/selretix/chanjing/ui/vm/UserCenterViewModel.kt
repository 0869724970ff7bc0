/*
 * Backs a user-center screen by mapping the shared user profile from UserManager into a
 * MineUiState and exposing account, WeChat and asset actions. Profile changes flow from
 * UserManager.userInfoState through a 90 ms debounce into the private state, and the screen reads
 * a 300 ms debounced copy of it. Each action launches a coroutine in viewModelScope or suspends in
 * the caller, talks to the repositories or HttpManager, and reports results through callbacks,
 * LiveData, a shared event flow or the error field of the state. Profile changes are written back
 * through UserManager, so they reach the screen through the same debounced path.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.home.WechatQrcodeResponse
import com.selretix.chanjing.entity.login.SubAccount
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.repo.HomeRepository
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.repo.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.VipSubscribeStateReducer

class UserCenterViewModel @Inject constructor() : ViewModel() {
    val userInfo: StateFlow<UserInfoData?> = UserManager.userInfoState

    private val _uiState: MutableStateFlow<MineUiState> = MutableStateFlow(MineUiState())
    /**
     * A burst of updates within 300 ms reaches the screen only as its last value, and sharing
     * starts only when the first collector appears.
     */
    val uiState: StateFlow<MineUiState> = _uiState.debounce(300)
        .stateIn(viewModelScope, SharingStarted.Lazily, MineUiState())

    /**
     * Holds the last successfully loaded sub-account list; failed loads leave it unchanged.
     */
    private val accountsData = MutableLiveData<List<SubAccount>?>()
    val accounts: LiveData<List<SubAccount>?> = accountsData
    private val userRepository = UserRepository()
    private val homeRepository = HomeRepository()
    private val chanjingRepository = ChanjingRepository()

    /**
     * Without replay, a QR code emitted while nothing collects is dropped; the one-slot buffer
     * lets a single emit go through without waiting on a slow collector.
     */
    private val _wechatQrcodeFlow = MutableSharedFlow<WechatQrcodeResponse>(extraBufferCapacity = 1)
    val wechatQrcodeEvent = _wechatQrcodeFlow.asSharedFlow()

    init {
        // 直接响应式流：收到 UserInfoData 就立刻映射 UI，收到 null 就设为未登录
        userInfo
            .debounce(90) // 平滑处理
            .onEach { data ->
                if (data == null)
                    // A null profile resets every field to its default, not just the login flag.
                    _uiState.value = MineUiState() // 未登录
                else
                    _uiState.update { it.copy(
                        isLoggedIn = true,
                        avatar = data.avatar,
                        nickname = data.nickname,
                        phone = data.mobile,
                        vipLevel = data.vipGroupId,
                        points = data.cdsBean,
                        workCount = data.projectNum,
                        customAvatarCount = data.customisedPersonNum,
                        myScriptCount = data.userTextNum,
                        vipExpireTime = data.vipExpireTime,
                        isVipExpire = data.isVipExpire,
                        isSubAccount = data.isSubAccount,
                        isWhiteUser = data.isWhiteUser,
                        isAuthUser = data.isAuthUser,
                        isUnderage = data.isUnderage
                    ) }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // 如果已经有 token，主动拉一次
        if (UserManager.hasToken())
            // No state is set here; the fetched profile arrives later through the userInfo
            // collector above.
            UserManager.updateUserInfoFromServer()
        else
            _uiState.value = MineUiState(false) // 未登录
    }

    fun loadAccounts(onResult: (List<SubAccount>) -> Unit) {
        viewModelScope.launch {
            try {
                // The callback runs once per emitted response, not once per call.
                chanjingRepository.getAccounts()
                    .collect { resp ->
                        if (resp.code == 0) {
                            val payload = resp.data
                            val list = payload?.users
                            if (list != null) {
                                accountsData.value = list
                                onResult(list)
                                // This leaves only the current lambda, so the failure branch below
                                // is skipped for this response while later responses are still
                                // handled.
                                return@collect
                            }
                        }
                        // Reached when the code is non-zero, the payload is null or it has no user
                        // list.
                        onResult(emptyList())
                        LogPrinter.getInstance().logMessageNoThrowable("Failed to load accounts: ${resp.msg}")
                    }
            } catch (e: Exception) {
                onResult(emptyList())
                LogPrinter.getInstance().logThrowable("Error loading accounts", e)
            }
        }
    }

    /**
     * 获取微信小助手信息
     */
    fun loadWxSubscribeInfo() {
        viewModelScope.launch {
            // Only responses with non-null data are forwarded; failures are logged and nothing is
            // emitted.
            HomeRepository.obtainWechatQrcode()
                .catch { e -> LogPrinter.getInstance().logThrowable("获取二维码失败", e) }
                .collect { res -> res.data?.let { _wechatQrcodeFlow.emit(it) } }
        }
    }

    fun loadWxBindStateWithTimeout(key: String?) {
        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            val timeoutMs = 30000L
            // If each request returns at once, requests go out at about 0 s, 2 s, and so on up to
            // 30 s, and the next elapsed check exceeds 30000 ms and stops the loop.
            while (isActive) {
                if (System.currentTimeMillis() - startTime > timeoutMs) {
                    LogPrinter.getInstance().logWarningNoThrowable("超时，停止轮询获取微信绑定状态")
                    return@launch
                }
                try {
                    // The flag carries success out of collect, since return@collect does not end
                    // the collection.
                    var bound = false
                    // A null key is sent as an empty string.
                    HomeRepository.obtainBindWechatState(key.orEmpty()).collect { res ->
                        LogPrinter.getInstance().logMessage("获取微信绑定状态：${res.data}")
                        if (res.code == 0) {
                            LogPrinter.getInstance().logMessage("绑定成功，停止轮询")
                            ToastUtil.showToast("绑定成功")
                            UserManager.updateUserInfoFromServer()
                            bound = true
                            return@collect
                        } else
                            LogPrinter.getInstance().logMessage("尚未绑定，继续轮询...")
                    }
                    if (bound) return@launch
                } catch (e: Exception) {
                    // A failed request does not stop polling; the loop waits 2 s and tries again
                    // until the timeout.
                    LogPrinter.getInstance().logThrowable("获取二维码失败", e)
                }
                delay(2_000)
            }
        }
    }

    fun switchAccount(subAccount: SubAccount, onSuccess: () -> Unit) {
        viewModelScope.launch {
            try {
                chanjingRepository.updateToken(subAccount.token)
                    .collect { base ->
                        if (base.code == 0) {
                            // The new token is stored before the profile refresh starts, and
                            // onSuccess runs right after that refresh call returns.
                            UserManager.token = subAccount.token
                            UserManager.updateUserInfoFromServer()
                            onSuccess()
                        } else
                            _uiState.update { it.copy(error = base.msg) }
                    }
            } catch (e: Exception) {
                LogPrinter.getInstance().logThrowable("切换账号失败", e)
                _uiState.update { it.copy(error = "切换账号失败") }
            }
        }
    }

    /**
     * Unlike switchAccount, this reads the profile directly and hands it to the caller instead of
     * refreshing UserManager.
     */
    fun switchAccountWithUserInfo(account: SubAccount, onSuccess: (UserInfoData?) -> Unit) {
        viewModelScope.launch {
            try {

                chanjingRepository.updateToken(account.token)
                    .collect { base ->
                        if (base.code == 0) {
                            UserManager.token = account.token

                            // Any failure of this request becomes null, so onSuccess still runs,
                            // with null.
                            val freshUser =
                                runCatching { HttpManager.instance.controller.userInfo().data }
                                    .getOrNull()
                            onSuccess.invoke(freshUser)
                        } else
                            _uiState.update { it.copy(error = base.msg) }
                    }
            } catch (e: Exception) {
                LogPrinter.getInstance().logThrowable("切换账号失败", e)
                _uiState.update { it.copy(error = "切换账号失败") }
            }
        }
    }

    /**
     * Runs in the caller's coroutine, and errors surface only through the debounced error field.
     */
    suspend fun loadCount() {
        try {
            val resp = HttpManager.instance.controller.getUserDigitAsset()
            if (resp.code != 0) {
                _uiState.update { it.copy(error = resp.msg) }
                return
            }
            // The profile update is computed from the response by VipSubscribeStateReducer with a
            // fixed second argument, and its result is cast to UserInfoData?.
            UserManager.updateUser { VipSubscribeStateReducer(resp, 3)(it) as UserInfoData? }

        } catch (e: Exception) {
            LogPrinter.getInstance().logThrowable("获取资产失败", e)
            _uiState.update { it.copy(error = "获取资产失败") }
        }
    }

    /**
     * Responses that are null or carry a non-zero code are ignored without a log, and exceptions
     * from the flow reach the caller.
     */
    suspend fun loadPoints() {
        userRepository.getUserDurationAndBeans().collect { resp ->
            if (resp?.code == 0) {
                val duration = resp.data
                if (duration == null) {
                    LogPrinter.getInstance().logWarningNoThrowable("Duration data is null")
                    return@collect
                }
                // The profile is rewritten by UserBeanUpdater from the duration data, and the new
                // values reach the screen through the userInfo collector.
                UserManager.updateUser(UserBeanUpdater(duration))
            }
        }
    }

}
