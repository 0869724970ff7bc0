package com.selretix.chanjing.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.AppUpdateInfo
import com.selretix.chanjing.entity.AppUpdateInfoResponse
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.repo.HomeRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.component.dh.entity.NavigationConfig
import com.squareup.moshi.JsonClass

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    val userRepository: UserRepository,
) : ViewModel() {
	companion object {
		// 页面可见时重新开始轮询用户消息
		private fun restartUserMessagePolling(model: MainViewModel) {
			// Returns without launching while hidden. pageVisible is still false when init runs,
			// so polling first starts on onPageVisibilityChanged(true).
			if (!model.pageVisible) return
			// Cancel the previous loop first so at most one polling job runs at a time.
			model.pollingJob?.cancel()
			model.pollingJob = null
			model.pollingJob = model.viewModelScope.launch(Dispatchers.IO) {
				checkUserMessageByPolling(model)
			}
		}
	}

	@JsonClass(generateAdapter = true)
	data class UiState(
		val position: Int = 0,
		val removeBackgroundConnerShowed: Boolean = false,
		// 首次加载时块数据时请求
		val isNavigationConfigLoading: Boolean = true,
		val showTip: Boolean = false,
		val navigationConfig: NavigationConfig? = null,
		val touchAction: Int = 0,
	)

	private val mutableUiState = MutableStateFlow(UiState())
	val uiState: StateFlow<UiState> = mutableUiState
	/**
	 * 5 * 1000L = 5000 ms.
	 */
	private val pollingIntervalMillis = 5 * 1000L
	// 用户消息轮询
	private var pollingJob: Job? = null
	private val mutableUiEffectList = MutableStateFlow(listOf<UIEffect>())
	val uiEffectList: StateFlow<List<UIEffect>> = mutableUiEffectList
	/**
	 * NONE paired with an empty string means no banner is shown.
	 */
	internal val mutableGuideBottomBanner = MutableStateFlow(BottomBannerType.NONE to "")
	val guideBottomBanner: StateFlow<Pair<BottomBannerType, String>> = mutableGuideBottomBanner
	/**
	 * True only when both the type is not NONE and the text is non-empty.
	 */
	val hasGuideBottomBanner get() = mutableGuideBottomBanner.value.first != BottomBannerType.NONE && mutableGuideBottomBanner.value.second.isNotEmpty()

	// 页面可见状态
	private var pageVisible = false
	private val mutableOnShowAppUpdateInfo = MutableSharedFlow<AppUpdateInfo>()
	val onShowAppUpdateInfo: SharedFlow<AppUpdateInfo> = mutableOnShowAppUpdateInfo.asSharedFlow()
	private val homeRepository = HomeRepository()

	init {
		// 轮询用户消息
		restartUserMessagePolling(this)
		// 监听用户信息
		viewModelScope.launch(Dispatchers.IO) {
			observerUser()
		}
		// 检查app是否需要更新
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val request = HttpManager.request("/config/upgrade")
				request.setParams(null)
				request.isSync = true
				val response: DataResponse<AppUpdateInfoResponse> =
					request.execute(DataResponse::class.java, AppUpdateInfoResponse::class.java)
				val upgradeInfo = response.data
				// has must be exactly true. A null response, null data or null flag all mean there
				// is no update.
				if (upgradeInfo?.has != true) return@launch
				val packageInfo = upgradeInfo.upgrade ?: return@launch
				// This flow has no replay, so an update emitted before anyone collects is dropped.
				withContext(Dispatchers.Main) {
					mutableOnShowAppUpdateInfo.emit(packageInfo)
				}
			} catch (e: Exception) {
				// Failures are only logged. No update prompt is shown.
				LogPrinter.logThrowable("Check App update failed.", e)
			}
		}
	}

	fun setPositionIndex(position: Int) {
		mutableUiState.update { it.copy(position = position) }
	}

	fun setRemoveBackgroundConnerShowed(showed: Boolean) {
		mutableUiState.update { it.copy(removeBackgroundConnerShowed = showed) }
	}

	private val defaultText = ""
	private val mutableDigitalHumanUpdate = MutableStateFlow<Int?>(null)
	val digitalHumanUpdate: StateFlow<Int?> = mutableDigitalHumanUpdate
	private val mutableMainTabPosition = MutableStateFlow(1)
	val mainTabPosition: StateFlow<Int> = mutableMainTabPosition

	// 从列表中移除UiEffect
	fun removeUiEffect(uiEffect: UIEffect) {
		// List minus removes only the first equal element. Duplicates added by appendUiEffect
		// stay.
		mutableUiEffectList.update { it - uiEffect }
	}

	// 在列表末尾添加UiEffect
	fun appendUiEffect(uiEffect: UIEffect) {
		mutableUiEffectList.update { it + uiEffect }
	}

	// 检查是否有限时免费福利
	fun checkTimedFreeBenefit() {
		Timber.d("检查是否有限时免费福利")
		viewModelScope.launch(Dispatchers.IO) {
			checkVipPopupFlag()
		}
	}

	fun setTouchAction(action: Int) {
		mutableUiState.update { it.copy(touchAction = action) }
	}

	fun fetchNavigationConfig() {
		viewModelScope.launch(Dispatchers.IO) {
			loadNavigationConfig()
		}
	}

	/**外部调用 主要用来区分当前视图页面的显示与隐藏
	 * @param isVisible boolean*/
	fun onPageVisibilityChanged(isVisible: Boolean) {
		Timber.d("页面可见：$isVisible")
		pageVisible = isVisible
		// Every visible call restarts polling and checks the new-user task again.
		if (isVisible) {
			restartUserMessagePolling(this)
			viewModelScope.launch(Dispatchers.IO) {
				checkNewUserHaveTask()
			}
		} else {
			// Hiding stops polling until the page becomes visible again.
			pollingJob?.cancel()
			pollingJob = null
		}
	}
}
