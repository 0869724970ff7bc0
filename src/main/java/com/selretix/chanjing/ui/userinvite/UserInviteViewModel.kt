/*
 * Holds the state for the invite screen: the signed-in user's info merged with the invite
 * configuration, plus a bean whose steps value drives the invite-bind flow. On creation it seeds
 * the user info from the store's first emission and then keeps it in sync. When a token exists but
 * the user data is missing or empty, it raises a check flag, and a second collector answers that
 * flag with a first-VIP check. It then loads invite info from the repository. Callers store a code
 * with onHasInviteCodeAndType before bindAndSave posts it, and bindInCompose and
 * bindInHomeFragment react to step changes.
 */
package com.selretix.chanjing.ui.userinvite

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.userinvite.bean.UserInviteBean
import com.selretix.chanjing.ui.userinvite.bean.UserInviteInfo
import com.selretix.lib_utils.sp.MmkvCacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class UserInviteViewModel : CommonVM() {
    data class UserInviteInfoWithUserInfo(
        val mUserInfoData: UserInfoData? = null,
        val mUserInviteInfo: UserInviteInfo = UserInviteInfo()
    )

    internal val repository = UserInviteRepository

    private val mutableUserInviteInfoWithUserInfo =
        MutableStateFlow(UserInviteInfoWithUserInfo())
    val mUserInviteInfoWithUserInfo: StateFlow<UserInviteInfoWithUserInfo> =
        mutableUserInviteInfoWithUserInfo.asStateFlow()

    val mutableVipDialogFlag = MutableStateFlow(false)

    /**
     * The collectors below react only to steps 1 and 3. bindAndSave moves steps to -2, then to 3
     * on success or 4 otherwise.
     */
    internal val mutableUserInviteBean = MutableStateFlow(UserInviteBean(-1, "", 0))
    val mUserInviteBean: StateFlow<UserInviteBean> = mutableUserInviteBean

    init {
        viewModelScope.launch {
            // first() suspends until the store emits, so the seeded user info is in place before
            // the collectors start. A null emission leaves the default.
            val localUserInfo = UserManager.preferenceStore.userFlow.first()
            localUserInfo?.let { userInfo ->
                mutableUserInviteInfoWithUserInfo.update { info ->
                    info.copy(mUserInfoData = userInfo)
                }
            }

            // The collection never ends, so it runs as a child launch to keep it from blocking the
            // steps that follow.
            launch {
                UserManager.preferenceStore.userFlow.collect { infoData ->
                    mutableUserInviteInfoWithUserInfo.update { it.copy(mUserInfoData = infoData) }
                    // 已登录但用户信息缺失或异常时触发校验
                    if (UserManager.hasToken() && (infoData == null ||
                                (infoData.userId == 0L && infoData.nickname.isBlank()))) {
                        // StateFlow skips values equal to the current one, so emitting true again
                        // while the flag is still true does not start another check.
                        mutableVipDialogFlag.emit(true)
                    }
                }
            }

            launch {
                mutableVipDialogFlag.collect { shouldCheck ->
                    if (shouldCheck) {
                        getIsFirstVipOrNo(true)
                        // Resetting the flag to false after the check lets a later true emission
                        // trigger a new check.
                        delay(300)
                        mutableVipDialogFlag.emit(false)
                    }
                }
            }
            // This runs in the parent coroutine after both child collectors have been launched.
            repository.getUserInviteInfo()
                .collect { response ->
                    // Failures and null data leave the invite info as it was.
                    val inviteInfo = response.data
                    if (response.isSuccess && inviteInfo != null) {
                        mutableUserInviteInfoWithUserInfo.update { it.copy(mUserInviteInfo = inviteInfo) }
                    }
                }
        }
    }

    /**
     * With no token, steps becomes 1, which bindInCompose turns into an onLogin call.
     */
    fun updateStepsByLogin() {
        if (UserManager.hasToken()) {
            mutableUserInviteBean.update { it.copy(steps = 2) }
        } else {
            mutableUserInviteBean.update { it.copy(steps = 1) }
        }
    }

    fun updateStepsIfLoggedIn() {
        UserManager.hasToken()
        val currentSteps = mutableUserInviteBean.value.steps
        // This advances only from step 1, so an in-progress bind (-2) or a result (3 or 4) is
        // never overwritten.
        if (currentSteps == 1 && UserManager.hasToken()) {
            mutableUserInviteBean.update { it.copy(steps = 2) }
        }
    }

    suspend fun bindInCompose(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        onLogin: () -> Unit,
        onBindSuccess: () -> Unit
    ) {
        delay(100)
        // collect never returns. StateFlow delivers its current value first, so a step already at
        // 1 or 3 fires a callback as soon as collection starts, after the 100 ms delay.
        mUserInviteBean.collect { bean ->
            when (bean.steps) {
                1 -> onLogin()
                3 -> onBindSuccess()
            }
        }
    }

    fun bindInHomeFragment(onBindSuccess: () -> Unit, fragment: Fragment) {
        // Collection is tied to the fragment's lifecycleScope and stops when that scope is
        // cancelled.
        fragment.lifecycleScope.launch {
            mUserInviteBean.collect { bean ->
                if (bean.steps == 3) {
                    onBindSuccess()
                }
            }
        }
    }

    fun bindAndSave() {
        // Steps is set to -2 before the token check, so without a token it stays at -2 and neither
        // 3 nor 4 follows.
        mutableUserInviteBean.update { it.copy(steps = -2) }
        if (UserManager.hasToken()) {
            viewModelScope.launch {
                // The code sent is the one stored by onHasInviteCodeAndType. A failed request counts
                // like a refused bind.
                val response = runCatching {
                    repository.postInviteBind(mutableUserInviteBean.value.userInviteCode)
                }.getOrNull()
                if (response?.isSuccess == true) {
                    delay(100)
                    mutableUserInviteBean.update { it.copy(steps = 3) }
                } else {
                    mutableUserInviteBean.update { it.copy(steps = 4) }
                }
            }
        }
    }

    val lazyCacheStore = lazy {
        MmkvCacheStore.getCacheStoreWithKey("user_invite_info")
    }
    val lazyDefaultValue = lazy { 0 }

    fun getCacheStore(): MmkvCacheStore {
        return lazyCacheStore.value
    }

    /**
     * Returns true only when a token exists, the request succeeds and firstVip is true. Every
     * other path returns false and shows a toast when showToastIfFailure is set.
     */
    suspend fun getIsFirstVipOrNo(showToastIfFailure: Boolean): Boolean {
        if (!UserManager.hasToken()) return false
        val response = try {
            // No code: the relation of the signed-in user.
            repository.getInviteRelation(null) // suspend
        } catch (e: Throwable) {
            if (showToastIfFailure) toast("\u9996\u8d2d\u6821\u9a8c\u5931\u8d25")
            e.printStackTrace()
            null
        }
        if (response == null) {
            if (showToastIfFailure) toast("\u9996\u8d2d\u6821\u9a8c\u5931\u8d25")
            return false
        }
        return if (response.isSuccess) {
            response.data?.firstVip == true
        } else {
            if (showToastIfFailure) toast("\u6821\u9a8c\u9996\u8d2d\u5931\u8d25:${response.msg}")
            false
        }
    }

    fun getUserInfoData() = mutableUserInviteInfoWithUserInfo.value.mUserInfoData

    suspend fun onHasInviteCodeAndType(
        code: String,
        type: Int
    ) {
        // 5s 获取邀约信息配置
        val info = withTimeoutOrNull(5000) {
            // Suspends until the invite info carries non-null materials. If that takes longer than
            // 5 s, the function returns without changing the bean.
            mutableUserInviteInfoWithUserInfo.first { it.mUserInviteInfo.materials != null }.mUserInviteInfo
        } ?: return
        // Takes the first material matching the scene, slice type and slice code, and yields null
        // when none match. vipBgUrl below is found the same way with its own values.
        val mainBgUrl = info.materials?.firstOrNull { it.sceneTpe == 2 && it.sliceType == 9 && it.sliceCode == "bg_popup_main" }?.imageUrl
        val vipBgUrl = info.materials?.firstOrNull { it.sceneTpe == 2 && it.sliceType == 8 && it.sliceCode == "bg_popup_vip" }?.imageUrl
        withContext(Dispatchers.IO) {
            mutableUserInviteBean.update {
                it.copy(userInviteCode = code, inviteType = type, mainBgUrl = mainBgUrl, vipBgUrl = vipBgUrl)
            }
        }
    }

    /**
     * SP：
     *  "user_invite_code_" + showId ：保存邀请码
     *  "user_invite_code_flag_" + showId ：保存标记
     *  "save_time_" + showId ：保存时的时间
     */
    fun saveInviteCode(code: String?, show: Boolean) {
        // Nothing is written when the code is blank, no token exists, or the user info is null.
        // Each key is suffixed with showId, so every user has separate entries.
        if (code.isNullOrBlank() || !UserManager.hasToken()) return
        getUserInfoData()?.let { userInfoData ->
            val userId = userInfoData.showId
            val t = System.currentTimeMillis()

            getCacheStore().write("save_time_$userId", t)
            getCacheStore().write("user_invite_code_$userId", code)
            getCacheStore().write("user_invite_code_flag_$userId", show)
        }
    }
}
