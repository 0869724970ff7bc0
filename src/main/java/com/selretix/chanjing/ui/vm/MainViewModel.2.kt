package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.ShowPopupResponse
import com.selretix.chanjing.entity.user.UserActivityItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.update
import timber.log.Timber

class MainViewModel : BaseViewModel<UIState, UIEffect>() {

    private suspend fun checkUserMessageByPolling() {
        // pageVisible is only checked between rounds, so a running fetch finishes before the loop
        // stops.
        while (pageVisible) {
            if (UserManager.hasToken()) {
                // The first catch covers only the list fetch; the second covers failures from
                // handleUserMessages.
                userRepository.getUserMessageList()
                    .catch { e -> handleUserMessageError(e) }
                    .flatMapConcat { messages -> handleUserMessages(messages) }
                    .catch { e -> Timber.e(e) }
                    .collectLatest { message -> showUserMessage(message) }
            }
            // The wait starts after each round's collection finishes, so rounds never overlap.
            delay(rePollUserMessageTime)
        }
    }

    private suspend fun checkVipPopupFlag() {
        userRepository.checkShowPopup()
            .catch { Timber.d("检查是否有限时免费福利失败" + it) }
            .collectLatest { response -> handleVipPopupResponse(response) }
    }

    private fun handleVipPopupResponse(response: ShowPopupResponse) {
        Timber.d("检查是否有限时免费福利,show: ${response.showPopup}")
        if (response.showPopup) {
            prependUiEffect(UIEffect.ShowVipDiscountsDialog)
        }
    }

    /** 获取首页的动态配置 */
    internal suspend fun fetchNavigationConfig() {
        try {
            homeRepository.fetchNavigationConfig().collect { response ->
                if (response.code == 0) {
                    // A non-zero code or null data leaves the UI state, including isLoading,
                    // unchanged.
                    response.data?.let { config ->
                        mutableUiState.value = mutableUiState.value.copy(
                            isLoading = false,
                            navigationConfig = config
                        )
                    }
                }
            }
        } catch (e: Exception) {
            LogPrinter.d("fetchNavigationConfig", e)
        }
    }

    /**
     * A null or empty activity id throws as soon as this is called, before any flow exists, so the
     * caller must catch it outside the flow's catch.
     */
    private suspend fun fetchUserAllActivityItem(item: UserActivityItem): Flow<UserActivityItem> =
        userRepository.getUserActivityItem((item.userActivityInfo?.id ?: "").takeIf {
            it.length > 0
        } ?: throw Throwable("没有有效的活动"))


    private fun FlowCollector<UserActivityItem>.handleFetchUserAllActivityError(e: Throwable) {
        Timber.e(e)
        // On failure the bottom banner is reset to NONE with empty text.
        mutableGuideBottomBanner.update { Pair(BottomBannerType.NONE, "") }
    }
}
