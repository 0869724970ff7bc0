/*
 * Keeps a StateFlow snapshot of the signed-in account's avatar list, loading it through
 * HomeAvatarRepository on Dispatchers.IO. The account comes from UserManager.userInfoState, and a
 * change of account resets the snapshot. Loads run when the screen becomes active, when the
 * account changes while active, and every 3 seconds while the snapshot's firstCreating is
 * non-null. At most one load runs at a time, and calls made during a load collapse into one rerun.
 * The generation counter stamps each load so that results and cleanup from a superseded load are
 * ignored.
 */
package com.selretix.chanjing.ui.navigation.home.v2.avatar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.app.RetrofitQualifier
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

class HomeAvatarRp : ViewModel() {

    /**
     * Compared by value, so a new token counts as a different account just as a new userId does.
     */
    data class Account(
        val userId: Long,
        val epId: String,
        val token: String
    )

    private val repository = HomeAvatarRepository(
        KoinJavaComponent.get<Retrofit>(Retrofit::class.java, RetrofitQualifier.API.qualifier)
            .create(HomeAvatarApi::class.java)
    )
    private val exceptionHandler = KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java, null)
    private val _state = MutableStateFlow(HomeAvatarSnapshot())
    val state = _state.asStateFlow()

    /**
     * The account the current snapshot belongs to, compared with loadCurrentAccount() to detect a
     * switch.
     */
    private var account: Account? = null
    private var refreshJob: Job? = null
    private var pollJob: Job? = null
    internal var active = false
    /**
     * Set when refresh() is called while a load is in flight; finishRefresh reruns the load once.
     */
    private var pendingRefresh = false

    // Bumped on every account change and refresh start; results of older generations are dropped.
    @Volatile
    internal var generation = 0L

    init {
        account = loadCurrentAccount()
        // With no account there is nothing to load, so the snapshot is marked loaded at once.
        if (account == null) {
            _state.value = HomeAvatarSnapshot(hasLoaded = true)
        }
        viewModelScope.launch(exceptionHandler) {
            UserManager.userInfoState.map { loadCurrentAccount() }.distinctUntilChanged().collect { newAccount ->
                if (account != newAccount) {
                    updateAccount(newAccount)
                    if (active) refresh()
                }
            }
        }
    }

    /**
     * Raising generation makes any in-flight load drop its result and skip finishRefresh;
     * hasLoaded is true only for a signed-out state.
     */
    private fun updateAccount(newAccount: Account?) {
        generation += 1
        refreshJob?.cancel()
        refreshJob = null
        pollJob?.cancel()
        pollJob = null
        pendingRefresh = false
        account = newAccount
        _state.value = HomeAvatarSnapshot(
            hasLoaded = newAccount == null
        )
    }

    fun refresh() {
        val currentAccount = loadCurrentAccount()
        // refresh() reads the account itself, so a call made before the collector sees a switch
        // still loads for the new account.
        if (currentAccount != account) updateAccount(currentAccount)
        if (currentAccount == null) return

        if (refreshJob != null) {
            pendingRefresh = true
            return
        }
        // A poll that has not fired yet is superseded by this load.
        pollJob?.cancel()
        pollJob = null
        generation += 1
        val refreshGeneration = generation
        _state.value = _state.value.copy(isLoading = true, error = null)
        lateinit var job: Job
        // LAZY start assigns refreshJob before the body can run, so a fast finish that clears
        // refreshJob cannot be overwritten by the assignment.
        job = viewModelScope.launch(exceptionHandler, start = CoroutineStart.LAZY) {
            try {
                val nextSnapshot = withContext(Dispatchers.IO) {
                    val headers = mapOf(
                        "Authorization" to currentAccount.token,
                        "X-Device-Model" to DeviceUtils.fullDeviceInfo
                    )
                    executeLoad {
                        repository.loadAvatarsBlock(HomeAvatarStaleCheck(this@HomeAvatarRp, currentAccount, refreshGeneration), headers)
                    }
                }
                // Superseded or account changed: the result is discarded.
                if (generation != refreshGeneration || loadCurrentAccount() != currentAccount) return@launch
                // revision rises on every successful load, so equal content still yields a new
                // snapshot.
                _state.value = nextSnapshot.copy(revision = _state.value.revision + 1)
            } catch (error: CancellationException) {
                // Rethrown so that cancellation is not shown as a load error.
                throw error
            } catch (error: Exception) {
                if (generation == refreshGeneration && loadCurrentAccount() == currentAccount) {
                    _state.value = _state.value.copy(
                        isLoading = false,
                        error = error.message ?: "分身列表加载失败"
                    )
                }
            } finally {
                finishRefresh(currentAccount, refreshGeneration)
            }
        }
        refreshJob = job
        job.start()
    }

    private fun finishRefresh(originAccount: Account, refreshGeneration: Long) {
        // For example, updateAccount raised generation from 5 to 6, so a load started at 5 returns
        // here and leaves state to the newer owner.
        if (generation != refreshGeneration) return
        refreshJob = null
        _state.value = _state.value.copy(isLoading = false)
        // The account changed during the load, before the collector applied the change.
        if (loadCurrentAccount() != originAccount) {
            updateAccount(loadCurrentAccount())
            if (active) refresh()
        } else if (active && pendingRefresh) {
            pendingRefresh = false
            refresh()
        } else {
            pendingRefresh = false
            schedulePolling()
        }
    }

    fun schedulePolling() {
        // Polling happens only while active and while firstCreating is non-null.
        if (!active || _state.value.firstCreating == null) return
        pollJob = viewModelScope.launch(exceptionHandler) {
            delay(3_000)
            // Cleared before refresh() so that refresh() does not cancel this running coroutine
            // through pollJob.
            pollJob = null
            refresh()
        }
    }

    /**
     * Deactivating stops polling and drops a pending rerun, but lets a load in flight finish.
     */
    fun setActive(value: Boolean) {
        if (active == value) return
        active = value
        if (value) {
            refresh()
        } else {
            pendingRefresh = false
            pollJob?.cancel()
            pollJob = null
        }
    }

    companion object {
        /**
         * Yields an account only for a non-blank token and a positive userId; otherwise null.
         */
        fun loadCurrentAccount(): Account? = UserManager.userInfoState.value?.run {
            token?.takeIf { it.isNotBlank() }?.takeIf { userId > 0 }?.let { Account(userId, epId, it) }
        }
    }
}
