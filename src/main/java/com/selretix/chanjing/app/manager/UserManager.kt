/*
 * Keeps the app's signed-in user in one process-wide object backed by a preference store from
 * Koin. The store's user flow becomes an eagerly started StateFlow, so token, user id and login
 * checks read the latest stored user without suspending. Server refreshes go through a session
 * refresher that is given two loaders, and every failure except cancellation is swallowed. Writes
 * go to the store either directly or only while the stored user still matches an expected identity
 * or session.
 */
package com.selretix.chanjing.app.manager

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.lib_base.util.MMKVUtils
import com.lannoza.reporter.Reporter
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.util.concurrent.CancellationException

object UserManager {
    /**
     * A SupervisorJob keeps one failed launch from cancelling the other work in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val preferenceStore: UserPreferenceDataStore =
        KoinJavaComponent.get(UserPreferenceDataStore::class.java)

    val userStore: UserPreferenceDataStore
        get() = preferenceStore

    val instance: UserManager
        get() = this

    /**
     * Both loaders send the passed token as the Authorization header along with the device model;
     * the balance loader returns null when the response carries no data.
     */
    private val sessionRefresher = UserSessionRefresher(
        preferenceStore = preferenceStore,
        userInfoLoader = { token ->
            HttpManager.getController().userInfo(
                mapOf(
                    "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                    "Authorization" to token
                )
            ).data
        },
        balanceLoader = { token ->
            HttpManager.getController().obtainDurationCount(
                mapOf(
                    "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                    "Authorization" to token
                )
            ).data?.resiTotalBean
        }
    )

    /**
     * Until the store's first emission this holds null, so hasToken, userId and token read as
     * logged out during that window.
     */
    val userInfoState: StateFlow<UserInfoData?> = preferenceStore.userFlow
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    val identityGeneration = preferenceStore.identityGeneration

    val userFlow: Flow<UserInfoData?>
        get() = preferenceStore.userFlow

    /** Set to true by the login screens once a login has finished. */
    val loginSuccessLiveData = MutableLiveData<Boolean>()

    fun logout() {
        // A fresh scope is launched, so logout returns before the store is cleared and before the
        // reporter's user id is reset.
        CoroutineScope(Dispatchers.IO).launch {
            preferenceStore.clear()
            Reporter.setUser_id("")
        }
    }

    fun isCurrentIdentity(): Boolean {
        return preferenceStore.matchesCurrentIdentity(userInfoState.value)
    }

    /**
     * 通过此入口更新用户信息。
     */
    suspend fun updateUser(transform: (UserInfoData?) -> UserInfoData?) {
        preferenceStore.updateUser(transform)
    }

    fun updateUserInfoFromServer() {
        Timber.d("updateUserInfoFromServer")
        scope.launch(
            Dispatchers.IO + KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)
        ) {
            try {
                // Cancellation is rethrown so the coroutine still stops; any other error is
                // dropped and the stored user stays as it was.
                sessionRefresher.refreshUserInfo()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 更新余额/计数信息
     */
    suspend fun updateChanDouInfo() {
        try {
            // Same handling as the refresh above: only cancellation escapes, so a failed balance
            // load leaves the stored balance unchanged.
            sessionRefresher.refreshBalance()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    /**
     * A null user, a null token and an empty token all count as not logged in.
     */
    fun hasToken(): Boolean = !token.isNullOrEmpty()

    fun isLoggedIn(): Boolean = hasToken()

    fun isLogin(): Boolean = hasToken()

    /** Reloads the user from the server and waits for it; failures leave the stored user as it is. */
    suspend fun refreshUserInfo() {
        try {
            sessionRefresher.refreshUserInfo()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    suspend fun updateUserIfOwned(
        expectedUserId: Long,
        expectedEpId: String,
        expectedToken: String,
        copy: (UserInfoData?) -> UserInfoData?,
    ): Boolean = preferenceStore.updateUserIfOwned(expectedUserId, expectedEpId, expectedToken, copy)

    /** Stores a balance the server returned for the current user. */
    suspend fun updateBalance(balance: Int) {
        // With no user loaded, nothing is stored; otherwise the copy applies only if the store
        // still holds the session captured here.
        val current = userInfoState.value ?: return
        preferenceStore.updateUserIfSession(current) { it?.copy(balance = balance) }
    }

    val userId: Long? get() = userInfoState.value?.userId

    fun setRegister(value: Boolean) {
        // 忽略
    }

    /**
     * Setting runs blocking: the calling thread waits until the store update and the device-token
     * report below have finished.
     */
    var token: String?
        get() = userInfoState.value?.token
        set(value) = runBlocking(Dispatchers.IO) {
        // Assigning the current token again returns at once, so no refresh or device-token report
        // is repeated.
        if (value == token) return@runBlocking
        // With no stored user (the first sign-in) a user holding just the token is stored; the
        // refresh below fills in the rest.
        preferenceStore.updateUser { current ->
            current?.copy(token = value) ?: value?.let { UserInfoData(token = it) }
        }
        MMKVUtils.encodeValue(value, "token")
        // This only launches the refresh; the setter does not wait for it.
        updateUserInfoFromServer()
        Reporter.setUser_id(value ?: "")
        // 绑定推送token到用户
        try {
            // The push device token is read from MMKV with an empty default, and no request is
            // sent when it is empty; the request has skipToken set, its parsed result is
            // discarded, and any exception is ignored.
            val deviceToken = MMKVUtils.decodeValue("", "push_device_token") as? String ?: ""
            if (deviceToken.isNotEmpty()) {
                val request = HttpManager.postKT("/user/profile/report")
                request.skipToken = true
                request.setJSONBody(JSONObject().put("device_token", deviceToken))
                request.parse<DataResponse<String>>(DataResponse::class.java, String::class.java)
            }
        } catch (_: Exception) {}
    }
}
