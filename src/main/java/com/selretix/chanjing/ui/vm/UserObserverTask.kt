/*
 * Watches the stored user and refreshes the main model once changes settle. When the user is null
 * or its token differs from model.defaultText, it clears the bottom banner and the pending home
 * dialogs and fetches activity data again. Every settled value then sets isLoggedIn and fetches
 * the navigation config again. execute stays suspended for as long as the user flow is collected.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class UserObserverTask(private val model: MainViewModel) {
    suspend fun execute() {
        // debounce(2000L) passes on a value only after two seconds with no newer one, so a burst
        // of quick changes causes a single refresh.
        UserManager.preferenceStore.userFlow
            .flowOn(Dispatchers.IO)
            .debounce(2000L)
            .catch { Timber.e(it) }
            .collect {
                // 用户信息发生变化
                if (it == null || it.token != model.defaultText) {
                    Timber.e("用户信息发生变化")
                    model.mutableGuideBottomBanner.update { Pair(BottomBannerType.NONE,"") }
                    model.prependUiEffect(UIEffect.ClearHomePendingDialogList)
                    model.mutableGuideBottomBanner.update { Pair(BottomBannerType.NONE,"") }
                    // Launched separately so the activity fetch does not hold up this collector.
                    model.viewModelScope.launch(Dispatchers.IO) {
                        model.fetchUserAllActivityScope(true)
                    }
                }
                val token = it?.token
                // The user counts as logged in only with a non-empty token; a null or empty token
                // gives false.
                model.mutableUiState.update { it.copy( isLoggedIn = token?.isNotEmpty() == true) }
                model.fetchNavigationConfig()
            }
    }
}
