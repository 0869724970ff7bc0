/*
 * Backs the main page with observable state. UI state, a queue of UI effects, a bottom-banner pair
 * and one-off app-update events are each held in a mutable flow and exposed read-only. While the
 * page is visible, one coroutine polls user messages every few seconds, acknowledges them with the
 * server and turns them into notifications or dialogs at the head of the effect queue.
 * `pageVisible` is shared by the polling loop, acknowledgement and message handling, and
 * `onPageVisibilityChanged` must be called with true before any polling happens. Construction also
 * starts a one-time upgrade check and user observation.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.AppUpdateInfo
import com.selretix.chanjing.entity.AppUpdateInfoResponse
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.user.MessageAckRequestBody
import com.selretix.chanjing.entity.user.ShowPopupResponse
import com.selretix.chanjing.entity.user.UserActivityItem
import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.chanjing.ext.老用户任务弹窗的曝光
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.MainPageDialogManager
import com.selretix.chanjing.repo.HomeRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.component.dh.entity.NavigationConfig
import com.squareup.moshi.JsonClass

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Hilt builds this with the injected `UserRepository`, which serves message polling,
 * acknowledgements, activity lists and the VIP popup flag.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    val userRepository: UserRepository,
) : ViewModel() {
	/**
	 * Cancels any previous job before launching, so at most one polling loop runs per model.
	 */
	companion object {
		// 页面可见时重新开始轮询用户消息
		private fun restartUserMessagePolling(model: MainViewModel) {
			// `pageVisible` is still false when `init` calls this, so the call from `init` returns
			// here and polling first starts from `onPageVisibilityChanged(true)`.
			if (!model.pageVisible) return
			model.pollingJob?.cancel()
			model.pollingJob = null
			model.pollingJob = model.viewModelScope.launch(Dispatchers.IO) {
				model.checkUserMessageByPolling()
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
		val isLoggedIn: Boolean = false,
	)

	/**
	 * Internal writers call `update` or assign `value`, while outside code only sees the read-only
	 * `uiState`.
	 */
	internal val mutableUiState = MutableStateFlow(UiState())
	val uiState: StateFlow<UiState> = mutableUiState
	/**
	 * The 5000 ms wait starts after a polling round finishes, so the real period is the fetch time
	 * plus five seconds.
	 */
	private val pollingIntervalMillis = 5 * 1000L
	// 用户消息轮询
	private var pollingJob: Job? = null
	/**
	 * Effects are kept in order for the UI to show, and consumers remove each one with
	 * `removeUiEffect` once handled. Every change builds a new list, so the StateFlow emits it.
	 */
	private val mutableUiEffectList = MutableStateFlow(listOf<UIEffect>())
	val uiEffectList: StateFlow<List<UIEffect>> = mutableUiEffectList
	/**
	 * Holds the banner type paired with a route key, and `(NONE, "")` means no banner.
	 */
	internal val mutableGuideBottomBanner = MutableStateFlow(BottomBannerType.NONE to "")
	val guideBottomBanner: StateFlow<Pair<BottomBannerType, String>> = mutableGuideBottomBanner
	/**
	 * Both parts must be set, so `(HAVE_NEW_USER_TASK_BANNER_FOR_TODAY, "")` still returns false.
	 */
	fun hasGuideBottomBanner() = mutableGuideBottomBanner.value.first != BottomBannerType.NONE && mutableGuideBottomBanner.value.second.isNotEmpty()

	// 页面可见状态
	private var pageVisible = false
	/**
	 * Has no replay, so an update event emitted while nothing collects is dropped rather than
	 * stored.
	 */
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
				// A synchronous request on the IO dispatcher. Only a response with `has == true`
				// and a non-null `upgrade` reaches the emit.
				val request = HttpManager.request("/config/upgrade")
				request.setParams(null)
				request.isSync = true
				val response: DataResponse<AppUpdateInfoResponse> =
					request.execute(DataResponse::class.java, AppUpdateInfoResponse::class.java)
				val upgradeInfo = response.data
				if (upgradeInfo?.has != true) return@launch
				val packageInfo = upgradeInfo.upgrade ?: return@launch
				// Switches to Main for the emit, which suspends until current collectors receive
				// the value.
				withContext(Dispatchers.Main) {
					mutableOnShowAppUpdateInfo.emit(packageInfo)
				}
			} catch (e: Exception) {
				// Any failure is only logged, and the check is not retried during this model's
				// lifetime.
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

	internal val defaultText = ""
	private val mutableDigitalHumanUpdate = MutableStateFlow<Int?>(null)
	val digitalHumanUpdate: StateFlow<Int?> = mutableDigitalHumanUpdate
	private val mutableMainTabPosition = MutableStateFlow(1)
	val mainTabPosition: StateFlow<Int> = mutableMainTabPosition

	// 从列表中移除UiEffect
	fun removeUiEffect(uiEffect: UIEffect) {
		// List `minus` drops only the first element equal to `uiEffect`, so a duplicate entry
		// stays queued.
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
		// This is set before the restart because `restartUserMessagePolling` and the polling loop
		// both read it.
		pageVisible = isVisible
		if (isVisible) {
			// Each time the page becomes visible, polling restarts and the new-user task banner is
			// checked again.
			restartUserMessagePolling(this)
			viewModelScope.launch(Dispatchers.IO) {
				checkNewUserHaveTask()
			}
		} else {
			// Cancelling stops the current round, and the loop's `pageVisible` check also ends it
			// if the cancel is missed.
			pollingJob?.cancel()
			pollingJob = null
		}
	}

	// 在列表开头添加UiEffect
	internal fun prependUiEffect(uiEffect: UIEffect) {
		// A prepended effect goes ahead of everything already queued, so the most recent message
		// or the VIP dialog is shown first.
		mutableUiEffectList.update { listOf(uiEffect) + it }
	}

	// 监听用户信息
	private suspend fun observerUser() {
		UserObserverTask(this).execute()
	}

	private suspend fun checkUserMessageByPolling() {
		// The condition is read again after every delay. Without a token the fetch is skipped, but
		// the loop keeps waiting and checking.
		while (pageVisible) {
			if (UserManager.hasToken()) {
				// The first catch covers only the list fetch; the second covers failures from
				// ackUserMessages.
				userRepository.getUserMessageList()
					.catch { e -> onNoviceGuideError(e) }
					.flatMapConcat { messages -> ackUserMessages(messages) }
					.catch { e -> onPollingError(e) }
					.collectLatest { message -> handleUserMessage(message) }
			}
			delay(pollingIntervalMillis)
		}
	}

	/**
	 * Emits nothing while the page is hidden, so no ack is sent and `handleUserMessage` gets
	 * nothing. The ids are sent with status 1; for example, messages with ids 7 and 9 send `[7,
	 * 9]`. A false reply turns the list into an empty one, which produces no effects.
	 */
	private fun ackUserMessages(messages: List<UserMessage>) = flow {
		if (!pageVisible) return@flow
		//仅页面显示情况下，才向服务端确认消息已接收
		val msgIds = messages.map { it.id }.toIntArray()
		userRepository.handleUserMessage(MessageAckRequestBody(msgIds, 1)).map {
			if (messages.isNotEmpty()) Timber.d("收到消息，上报服务端消息已经接收") else Timber.d("暂时没有收到消息")
			//如果没有接受到所有消息，则丢弃消息列表
			if (!it) return@map emptyList<UserMessage>() else return@map messages
		}.collect {
			emit(it)
		}
	}

	private fun onPollingError(e: Throwable) {
		Timber.d("轮询发生错误：$e")
	}

	/**
	 * Handles types 1 and 100 (notification), 3 (activity) and 4 (notification acknowledged
	 * through `MessageAckTask`), and ignores other types. A message whose `extConfig` is null is
	 * skipped. Prepending in list order leaves the last message of a batch at the head of the
	 * queue.
	 */
	private fun handleUserMessage(messages: List<UserMessage>) {
		if (!pageVisible) return
		messages.forEach { userMessage ->
			Timber.d("正在处理用户消息:$userMessage")
			when (userMessage.messageType) {
				1, 100 -> {
					userMessage.extConfig?.apply {
						// A click on the notification acknowledges this message.
						prependUiEffect(UIEffect.ShowTopNotification(userMessage) {
							viewModelScope.launch(Dispatchers.IO) { ackUserMessage(userMessage) }
						})
					}
				}
				3 -> {
					userMessage.extConfig?.apply {
						// `activityType` 2 shows a notification and 3 reports an exposure event
						// and queues an activity dialog, while other values queue nothing.
						when (activityType) {
							2 -> {
								prependUiEffect(
									UIEffect.ShowTopNotification(
										userMessage = userMessage,
										clickCallback = {
											viewModelScope.launch(Dispatchers.IO) { ackUserMessage(userMessage) }
										})
								)
							}
							3 -> {
								// 老用户任务弹窗的曝光
								reportEvent(老用户任务弹窗的曝光)

								prependUiEffect(
									UIEffect.ShowActivityDialog(
										MainPageDialogManager.ActivityDialogConfig(
											activityId,
											materialSlice,
											UserMessageCallback(this@MainViewModel, userMessage)
										)
									)
								)
							}
						}
						// Runs for every type-3 message that has an `extConfig`, whatever its
						// `activityType` is, so the banner reflects the latest task state.
						viewModelScope.launch(Dispatchers.IO) {
							checkNewUserHaveTask()
						}
					}
				}

				4 -> {
					userMessage.extConfig?.apply {
						prependUiEffect(UIEffect.ShowTopNotification(userMessage) {
							viewModelScope.launch(Dispatchers.IO) { MessageAckTask(this@MainViewModel, userMessage).execute() }
						})
					}
				}
			}
		}
	}

	/**
	 * The collected item may be null. A missing user or new activity info clears the banner.
	 * Otherwise an unfinished task or a missing check-in selects the "have task" banner, and
	 * anything else selects the "no task" banner, both with the user activity route key.
	 */
	private suspend fun checkNewUserHaveTask() {
		//组合一起获取 今日有没有新人任务的情况
		userRepository.getUserActivityList()
			.flatMapConcat { newUserTaskTransform(it) }
			.catch { newUserTaskCatch(it) }
			.collect {
				val userActivityInfo = it?.userActivityInfo
				val newActivityInfo = it?.newActivityInfo
				if (userActivityInfo == null || newActivityInfo == null) {
					mutableGuideBottomBanner.update {
						BottomBannerType.NONE to ""
					}
					return@collect
				}
				if (newActivityInfo.hasUnfinishedTask || newActivityInfo.notCheckedIn) {
					//尚未完成
					Timber.d("重新检查---有新人任务，今日未全部完成")
					mutableGuideBottomBanner.update {
						BottomBannerType.HAVE_NEW_USER_TASK_BANNER_FOR_TODAY to userActivityInfo.routeKey
					}
				} else {
					//全部完成
					Timber.d("重新检查---有新人任务，今日已全部完成")
					mutableGuideBottomBanner.update {
						BottomBannerType.NO_NEW_USER_TASK_BANNER_FOR_TODAY to userActivityInfo.routeKey
					}
				}
			}
	}

	/**
	 * Used as the first `catch` in polling, which ends the fetch without an emission. A 401
	 * `RetrofitThrowable` resets the banner to NONE, and every error is logged.
	 */
	private fun onNoviceGuideError(e: Throwable) {
		if (e is RetrofitThrowable) {
			if (e.code == 401) {
				Timber.d("用户不存在，停止轮询")
				mutableGuideBottomBanner.update {
					BottomBannerType.NONE to ""
				}
			}
		}
		LogPrinter.e("fetch novice guide task fail e:$e")
	}

	private suspend fun checkVipPopupFlag() {
		userRepository.checkVipPopupFlag()
			.catch { Timber.d("检查是否有限时免费福利失败" + it) }
			.collectLatest { response -> handleVipPopupResponse(response) }
	}

	/**
	 * A popup is queued only when `showPopup` is true, and a false value changes nothing.
	 */
	private fun handleVipPopupResponse(response: ShowPopupResponse) {
		Timber.d("检查是否有限时免费福利,show: ${response.showPopup}")
		if (response.showPopup) {
			prependUiEffect(UIEffect.ShowVipDiscountsDialog)
		}
	}

	/** 获取首页的动态配置 */
	private suspend fun loadNavigationConfig() {
		// Reads the config through `HomeRepository`'s companion-level `fetchNavigationConfig`. A
		// thrown exception is logged and leaves the loading flag true.
		try {
			HomeRepository.fetchNavigationConfig().collect { response ->
				if (response.code == 0) {
					// A non-zero code or null data leaves the UI state, including the loading flag,
					// unchanged.
					response.data?.let { config ->
						mutableUiState.value = mutableUiState.value.copy(
							isNavigationConfigLoading = false,
							navigationConfig = config
						)
					}
				}
			}
		} catch (e: Exception) {
			LogPrinter.logThrowable("fetchNavigationConfig", e)
		}
	}

	/**
	 * The id check runs when this function is called, not when the flow is collected. For example,
	 * a null or empty id becomes `""`, fails `takeIf`, and throws before any flow is returned.
	 * Null items from the detail flow are dropped.
	 */
	internal suspend fun fetchUserAllActivityItem(item: UserActivityItem): Flow<UserActivityItem> =
		userRepository.getUserActivityDetail((item.userActivityInfo?.id ?: "").takeIf {
			it.length > 0
		} ?: throw Throwable("没有有效的活动")).filterNotNull()


	/**
	 * Declared on `FlowCollector` so it can be called directly inside a `catch` block on a
	 * `Flow<UserActivityItem>`. It logs the error and clears the banner.
	 */
	internal fun FlowCollector<UserActivityItem>.handleFetchUserAllActivityError(e: Throwable) {
		Timber.e(e)
		mutableGuideBottomBanner.update { Pair(BottomBannerType.NONE, "") }
	}
}
