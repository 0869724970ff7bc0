package com.selretix.chanjing.ui.activity.vip

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.withState
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.AICreativeCommerceSession
import com.selretix.chanjing.repo.order.OrderRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.response.SubscribeRepository
import com.selretix.chanjing.zfb.AliPayManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * VIP subscription: goods and pay channels, order creation (StartSubscribeAction) and polling of
 * the pay result (StartPollingAction / startPollingLoop).
 */
class VipSubscribeViewModel @AssistedInject constructor(
    @Assisted initialState: VipSubscribeViewState,
    val repository: SubscribeRepository,
    val userRepository: UserRepository,
    val orderRepository: OrderRepository
) : MavericksViewModel<VipSubscribeViewState>(initialState) {

    val pollIntervalMillis = 2000L
    val maxPollCount = 8
    var pollingJob: Job? = null

    /** Set while a purchase runs, so a second tap is ignored. */
    var isSubscribing = false
    internal var aiCreativeCommerceSession: AICreativeCommerceSession? = null

    /** setState for the actions and callbacks outside this class. */
    fun updateState(reducer: VipSubscribeViewState.() -> VipSubscribeViewState) = setState(reducer)

    /** withState for the actions and callbacks outside this class. */
    fun runWithState(action: (VipSubscribeViewState) -> Unit) = withState(action)

    /** The user shown on the sheet; setting it updates the state. */
    var userInfoData: UserInfoData?
        get() = UserManager.userInfoState.value
        set(value) = setState { copy(userInfo = value) }

    init {
        // The sheet opens on the signed-in user and the VIP goods with their pay channels.
        userInfoData = UserManager.userInfoState.value
        viewModelScope.launch { loadVipSubscribeGoodAndPayChannelList() }
    }

    /** Reloads the user from the server and shows it. */
    fun refreshUserInfo() {
        viewModelScope.launch {
            UserManager.refreshUserInfo()
            userInfoData = UserManager.userInfoState.value
        }
    }

    /** The customer-service page to open; cleared (null) once opened. */
    var contactUsH5Url: String?
        get() = withState(this) { it.contactUsH5Url }
        set(value) = setState { copy(contactUsH5Url = value.orEmpty()) }

    /** The goods item the user tapped becomes the one to buy. */
    fun selectPosition(item: GoodsItem?) = setState { copy(currentGoodsItem = item) }

    /** A code typed into the invite box; byHand 1 marks it as typed rather than prefilled. */
    fun inputInviteCode(code: String) = setState { copy(userInviteCode = code, userInviteCodeByHand = 1) }

    /** The pay button or the pay-channel row: runs the purchase of the selected goods. */
    fun handlePaymentClick(aliPayManager: AliPayManager) = StartSubscribeAction(this, aliPayManager).invoke()

    /** The agreement box was ticked or cleared. */
    fun checkAgreement(checked: Boolean) = setState { copy(isCheckConfirm = checked) }

    /** No recommend code (any more): the recommender found for an earlier code is dropped. */
    fun recommendCodeClear() = setState { copy(recommendName = "") }

    /** Ends the auto-renewal the user signed; the outcome lands in cancelSubscribeRequest. */
    fun cancelSubscribe() {
        repository.cancelSubscribe().execute { copy(cancelSubscribeRequest = it) }
    }

    companion object : MavericksViewModelFactory<VipSubscribeViewModel, VipSubscribeViewState> by
        HiltMavericksViewModelFactory<VipSubscribeViewModel, VipSubscribeViewState>(VipSubscribeViewModel::class.java) {

        /** A create-order or pay failure, with where it came from (server or client). */
        @JvmStatic
        fun reportSubscribeError(goodsSn: String, code: String, msg: String, source: String, detail: String) {
            Timber.d("subscribe error $goodsSn $code $msg $source $detail")
            Report.getInstance().reportError("购买会员失败", code, "$goodsSn $source $msg $detail", null)
        }

        @JvmStatic
        fun reportPayError(goodsSn: String, code: String, msg: String, source: String, detail: String) =
            reportSubscribeError(goodsSn, code, msg, source, detail)

        /** The client-side outcome of a payment (cancel, unknown failure). */
        @JvmStatic
        fun reportSubscribeResult(model: VipSubscribeViewModel, goodsSn: String, code: String, msg: String) {
            model.isSubscribing = false
            reportSubscribeError(goodsSn, code, msg, "客户端", "")
        }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<VipSubscribeViewModel, VipSubscribeViewState>
}
