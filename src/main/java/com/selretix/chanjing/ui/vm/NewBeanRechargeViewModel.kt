/*
 * Drives a bean recharge screen through Mavericks state. On creation it loads the bean balance,
 * the membership flag and the goods list, and the screen then picks a goods item, a pay channel
 * and a recommend code. startPay creates an order and hands it to Alipay or WeChat Pay, and the
 * pay callbacks start polling the order's pay result until it is paid or the tries run out.
 * Outcomes reach the screen through checkSubscribeResponse and a one-shot uiEffect, which the
 * screen clears with clearUiEffect. An optional aiCommerceSession, set from outside, tracks the
 * payment attempt and affects what polling shows.
 */
package com.selretix.chanjing.ui.vm

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.AICreativeCommerceSession
import com.selretix.chanjing.ext.AICreativePaymentAttempt
import com.selretix.chanjing.ext.AICreativePaymentResult
import com.selretix.chanjing.manager.wx.WXPayCallback
import com.selretix.chanjing.manager.wx.WXPayManager
import com.selretix.chanjing.repo.order.OrderRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.response.SubscribeRepository
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper
import com.selretix.chanjing.zfb.AliPayManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class NewBeanRechargeViewModel @AssistedInject constructor(
    @Assisted initialState: NewBeanRechargeViewState,
    private val subscribeRepository: SubscribeRepository,
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository
) : MavericksViewModel<NewBeanRechargeViewState>(initialState) {

    private val pollIntervalMillis = 2000L
    /**
     * With count starting at 0 and the check count > maxPollCount, polling makes one query at once
     * and then nine more, each after a 2000 ms wait, which is about 18 seconds in all before it
     * times out.
     */
    private val maxPollCount = 8
    /**
     * Holds the running poll loop so that a paid result or the timeout can cancel it. Each
     * startPolling call replaces it.
     */
    internal var pollingJob: Job? = null
    /**
     * Set from outside this class. When it is null, no payment attempt is tracked and polling
     * falls back to isWx to decide whether an unconfirmed result is shown.
     */
    internal var aiCommerceSession: AICreativeCommerceSession? = null

    init {
        loadBeanInfo()
        // A null user counts as not a member; a VIP is one.
        UserManager.preferenceStore.userFlow.setOnEach { user ->
            copy(isMember = user?.isVip == true)
        }

        /**
         * 获取豆子列表
         */
        loadBeanGoodAndPayChannelList()
    }


    /**
     * 获取豆子列表
     */
    private fun loadBeanGoodAndPayChannelList() {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed goods request leaves the list as it was and shows no error.
            orderRepository.getGoodsList().catch {
                // The thrown error is stored as Fail(it) in payConfigResponse, so the screen gets
                // an error state for the goods list.
                setState {
                    copy(
                        payConfigResponse = Fail(it)
                    )
                }
            }.collect { bean ->
                setState {
                    // A null data list becomes an empty Success list.
                    copy(
                        payConfigResponse = Success(bean.data.orEmpty())
                    )
                }
            }
        }
    }

    private fun loadBeanInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission replaces beanInfoRequest: data becomes Success and null becomes Fail
            // with an IllegalStateException. It is called again after a payment result to refresh
            // the balance.
            userRepository.getUserDurationAndBeans().map { it?.data }.setOnEach {
                copy(beanInfoRequest = it?.let { data -> Success(data) } ?: Fail(IllegalStateException("获取蝉豆信息失败")))
            }
        }
    }

    fun startPay(aliPayManager: AliPayManager) {
        viewModelScope.launch(Dispatchers.IO) {
            // awaitState returns only after pending reducers have run, so the channel and goods
            // item read here include the latest selections.
            val state: NewBeanRechargeViewState = awaitState()
            val payChannel = state.currentPayChannel
            // With no channel chosen, the loading state and the channel are both reset and no
            // order is created.
            if (payChannel.isNullOrEmpty()) {
                setState {
                    copy(checkSubscribeResponse = Uninitialized, currentPayChannel = null)
                }
                return@launch
            }

            // Without a selected goods item, nothing happens and the state stays as it is.
            val goodsItem = state.currentGoodsItem ?: return@launch
            // Exists only when aiCommerceSession is set, and every later call on it is null-safe.
            val creativePayment = aiCommerceSession?.payment(goodsItem.goodsName)

            val goodsName = goodsItem.goodsSn
            val goodsType = goodsItem.goodsType ?: 0
            val recommendName = state.recommendName
            // serviceSource is the report helper's JSON. When that is empty, it is a fixed JSON
            // naming the personal-centre recharge entry.
            orderRepository.createOrder(
                payPrice = goodsItem.sellPrice,
                goodsSn = goodsName,
                goodsType = goodsType,
                saleName = recommendName,
                serviceSource = CommercializationReportHelper.toMapJson().ifEmpty { "{\"入口\":\"个人中心\",\"一级权益\":\"充值\"}" },
                payChannel = payChannel
            ).flowOn(Dispatchers.IO).catch {
                // A failed order (createOrder throws for every unsuccessful response) ends the
                // loading state with the failure message.
                Timber.e(it)
                setState {
                    copy(checkSubscribeResponse = Uninitialized, uiEffect = PayFail(it.message.orEmpty()))
                }
            }.collectLatest { response ->
                if (!response.isSuccess) {
                    // An unsuccessful response ends loading with the create-order-fail string. A
                    // successful response with null data is dropped at the next line.
                    setState {
                        copy(checkSubscribeResponse = Uninitialized, uiEffect = PayFail(App.instance.getString(R.string.create_order_fail)))
                    }
                    return@collectLatest
                }

                val rechargeBeanBean = response.data ?: return@collectLatest

                // For Alipay, payJumpParams carries the order info. When it is null or empty, no
                // payment starts and no state changes.
                if (payChannel == "ali") {
                    val aliOrderInfo = rechargeBeanBean.payJumpParams
                    if (!aliOrderInfo.isNullOrEmpty()) {
                        // Both Alipay paths share this callback, and it ignores its argument:
                        // whatever the outcome, it polls the order, so the server's pay result
                        // decides success.
                        val aliPayCallback: (Any?) -> Unit = {
                            val orderSn = rechargeBeanBean.orderSn
                            if (!orderSn.isNullOrEmpty()) {
                                startPolling(orderSn, creativePayment, false)
                            } else {
                                Timber.d("订单号为空")
                            }
                        }
                        creativePayment?.start()
                        // Continuous goods go through openAuth and all others through pay.
                        if (goodsItem.isContinuous) {
                            aliPayManager.openAuth(aliOrderInfo, aliPayCallback)
                        } else {
                            aliPayManager.pay(aliOrderInfo, aliPayCallback)
                        }
                    }
                } else if (payChannel == "wechat") {
                    val appPay = rechargeBeanBean.appPay
                    val aliOrderInfo = rechargeBeanBean.payJumpParams
                    // WeChat Pay is used only when payJumpParams is null or empty and appPay is
                    // present; otherwise nothing happens.
                    if (aliOrderInfo.isNullOrEmpty() && appPay != null) {
                        val wxPayCallback = object : WXPayCallback {
                            // A success from WeChat Pay is reported as an event but still has to
                            // be confirmed by polling, which runs with isWx set to true.
                            override fun onSuccess() {
                                Report.instance.reportEvent(
                                    DBAttributes(
                                        "app", "purchase", "用户付费成功", "", ""
                                    )
                                )
                                val orderSn = rechargeBeanBean.orderSn
                                if (!orderSn.isNullOrEmpty()) {
                                    startPolling(orderSn, creativePayment, true)
                                } else {
                                    Timber.d("订单号为空")
                                }
                            }

                            // Marks the attempt as failed, reports the code and message, and shows
                            // the message to the user.
                            override fun onError(code: Int, msg: String) {
                                creativePayment?.complete(AICreativePaymentResult.FAILURE)
                                Timber.d("交易失败:$msg")
                                Report.instance.reportError("购买蝉豆失败", code.toString(), msg, null)
                                setState {
                                    copy(uiEffect = PayFail(msg))
                                }
                            }

                            // A cancel resets loading and emits PayCancel rather than PayFail.
                            override fun onCancel() {
                                creativePayment?.complete(AICreativePaymentResult.CANCEL)
                                Timber.d("交易取消")
                                setState {
                                    copy(checkSubscribeResponse = Uninitialized, uiEffect = PayCancel)
                                }
                            }
                        }
                        // The attempt is started before the pay call so that it already exists
                        // when any callback arrives.
                        creativePayment?.start()
                        WXPayManager.getInstance().startWXPay(rechargeBeanBean, wxPayCallback, false)
                    }
                }

            }
        }
    }

    private fun startPolling(
        orderSn: String,
        creativePayment: AICreativePaymentAttempt?,
        isWx: Boolean
    ) {
        // withState hands over a snapshot, so every poll query sends the recommendName set when
        // polling started. The cancel and count variables live in this closure and are shared by
        // queryOrder and the loop.
        withState { state ->
            var cancel = false
            var count = 0

            // Runs one query. Errors are only logged, so a failed query still uses up a try and
            // polling goes on.
            suspend fun queryOrder() {
                subscribeRepository.getPayResult(orderSn, state.recommendName).catch {
                    Timber.e(it)
                }.collectLatest { payResult ->
                    if (payResult.data?.isPay == true) {
                        cancel = true
                        creativePayment?.confirmPayment(payResult.data?.isPay)
                        setState {
                            copy(
                                checkSubscribeResponse = payResult.data?.let { Success(it) } ?: Uninitialized
                            )
                        }
                        loadBeanInfo()
                        if (aiCommerceSession?.isAICreative == true) {
                            UserManager.updateUserInfoFromServer()
                        }
                        pollingJob?.cancel()
                    } else if (aiCommerceSession?.canShowPaymentSuccess(payResult.data?.isPay, isWx) ?: isWx) {
                        setState {
                            copy(
                                checkSubscribeResponse = payResult.data?.let { Success(it) } ?: Uninitialized
                            )
                        }
                        loadBeanInfo()
                    }
                }
            }

            // The page shows its paying state until a result or the timeout.
            setState { copy(checkSubscribeResponse = Loading()) }
            // Runs on IO, and the first query is sent without waiting.
            pollingJob = viewModelScope.launch(Dispatchers.IO) {
                if (cancel) {
                    return@launch
                }
                queryOrder()
                while (true) {
                    // Across the waits count runs from 1 to 9; once it reaches 9, which is more
                    // than 8, the loop reports a timeout.
                    if (count > maxPollCount) {
                        Timber.d("timeout")
                        cancel = true
                        // The order stays unpaid as far as the app knows: loading ends with a
                        // failure notice.
                        setState {
                            copy(checkSubscribeResponse = Uninitialized, uiEffect = PayFail("支付超时"))
                        }
                        if (aiCommerceSession?.isAICreative == true) {
                            creativePayment?.complete(AICreativePaymentResult.FAILURE)
                        }
                        // Cancels the job this loop runs in, and the cancel check below returns as
                        // well.
                        pollingJob?.cancel()
                    } else {
                        count += 1
                        delay(pollIntervalMillis)
                    }
                    if (cancel) {
                        return@launch
                    }
                    queryOrder()
                }
            }
        }
    }

    /** setState for the actions and callbacks outside this class. */
    fun updateState(reducer: NewBeanRechargeViewState.() -> NewBeanRechargeViewState) = setState(reducer)

    /** withState for the actions and callbacks outside this class. */
    fun runWithState(action: (NewBeanRechargeViewState) -> Unit) = withState(action)

    /** The goods item the user tapped becomes the one to buy, with its pay channels. */
    fun onProductSelected(item: GoodsItem) = setState {
        // Keeps the current channel if the new item offers it and otherwise takes the item's first
        // channel. For example, "ali" stays for an item offering [ali, wechat] but becomes
        // firstPayChannel for an item offering only [wechat].
        copy(
            currentGoodsItem = item,
            currentPayChannelList = item.payChannelList,
            currentPayChannel = currentPayChannel?.takeIf { it in item.payChannelList } ?: item.firstPayChannel,
        )
    }

    /** A channel picked in the pay-way picker. */
    fun selectPayChannel(channel: String) = setState { copy(currentPayChannel = channel) }

    /** The recommend code typed on the page; it goes with the order. */
    fun onRecommendCodeChanged(code: String) = setState { copy(recommendName = code) }

    /** Clears the effect once the screen has handled it. */
    fun clearUiEffect() = setState { copy(uiEffect = null) }

    /**
     * Lets Mavericks create this view model through Hilt, with the initial state passed in by the
     * assisted factory below.
     */
    companion object :
        MavericksViewModelFactory<NewBeanRechargeViewModel, NewBeanRechargeViewState> by HiltMavericksViewModelFactory<NewBeanRechargeViewModel, NewBeanRechargeViewState>(
            NewBeanRechargeViewModel::class.java
        )

    /**
     * Assisted-injection factory that passes initialState to the constructor.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<NewBeanRechargeViewModel, NewBeanRechargeViewState>
}
