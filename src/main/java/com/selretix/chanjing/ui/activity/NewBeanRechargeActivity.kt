/*
 * Runs the bean recharge screen: a horizontal product list, the bean balance, a recommend code
 * field, a pay channel row and the payment flow, all driven by an MVRX view model. initView turns
 * clicks and text edits into view model calls, and onCreate subscribes to single state properties
 * to update the views. The pay button hands the AliPayManager to startPay. That manager is created
 * at the end of onCreate. When the payment check succeeds, a dialog opens, and StartCountDownTimer
 * reads the successDialog and countDownTextView fields to show a countdown and then close it.
 */
package com.selretix.chanjing.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.ActivityBeanRechargeBinding
import com.selretix.chanjing.databinding.FragmentBeanPaySuccessBinding
import com.selretix.chanjing.entity.order.displayNameForChannel
import com.selretix.chanjing.entity.order.iconResIdForChannel
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.extension.TextViewExtension
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper
import com.selretix.chanjing.ui.activity.vip.way.ChoosePayWayFragment
import com.selretix.chanjing.ui.adapter.BeanProductAdapter
import com.selretix.chanjing.ui.adapter.ProductSelectionVisibility
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState
import com.selretix.chanjing.ui.vm.PayCancel
import com.selretix.chanjing.ui.vm.PayFail
import com.selretix.chanjing.zfb.AliPayManager
import com.selretix.lib_base.environment.EnvironmentManager
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * 蝉豆充值页面
 * 使用 MVRX 架构
 */
@AndroidEntryPoint
class NewBeanRechargeActivity :
    Hilt_NewBeanRechargeActivity<ActivityBeanRechargeBinding>() {


    /**
     * Every view below reads from this model's NewBeanRechargeViewState, and every user action
     * here is sent to it.
     */
    val viewModel: NewBeanRechargeViewModel by viewModel()

    lateinit var adapter: BeanProductAdapter
    lateinit var productSelectionVisibility: ProductSelectionVisibility

    /**
     * Stays null until the last line of onCreate, and a pay click does nothing while it is null.
     */
    var aliPayManager: AliPayManager? = null


    /**
     * Set only after a successful payment check, together with countDownTextView;
     * StartCountDownTimer reads both through the activity.
     */
    var successDialog: AppCompatDialog? = null
    var countDownTextView: TextView? = null
    var countDownTimer: CountDownTimer? = null


    override fun createViewBinding(): ActivityBeanRechargeBinding {
        return ActivityBeanRechargeBinding.inflate(layoutInflater)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // 返回按钮
        viewBinding.ivBack.setOnClickListener { finish() }

        // ==================== 商品列表 ====================
        adapter = BeanProductAdapter(
            onItemClick = { item -> viewModel.onProductSelected(item) }
        )
        viewBinding.rvProducts.apply {
            // With no item animator, a change of selection redraws the items without change
            // animations.
            itemAnimator = null
            layoutManager =
                LinearLayoutManager(this@NewBeanRechargeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@NewBeanRechargeActivity.adapter
        }
        // Finds an adapter position from a goodsSn so that the currentGoodsItem subscription can
        // scroll the chosen product into view; it is detached in onDestroy.
        productSelectionVisibility = ProductSelectionVisibility(
            recyclerView = viewBinding.rvProducts,
            positionOf = adapter::indexOfGoodsSn,
        )

        // ==================== 支付 ====================
        viewBinding.btnPay.isEnabled = false
        // The button is also disabled until a product is selected; see the currentGoodsItem
        // subscription.
        viewBinding.btnPay.setOnClickListener {
            aliPayManager?.let { viewModel.startPay(it) }
        }

        // 隐藏底部栏
        viewBinding.llBottomBar.setVisibility(View.GONE)

        // ==================== 协议文本 ====================
        TextViewExtension.applyUserAgreement(
            viewBinding.tvAgreement, "充值即同意《用户服务协议》", this,
        ) { context ->
            WebViewActivity.launch(context, EnvironmentManager.getServiceAgreementUrl(), "用户服务协议")
        }



        // ==================== 点击我的蝉豆 ==================

        viewBinding.clMyBean.setOnClickListener {
            PropertyActivity.launch(this)
        }

        // ==================== 推荐码 ====================
        viewBinding.etRecommend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the whole current text to the view model, and the clear icon
                // shows only while there is text.
                viewModel.onRecommendCodeChanged(s.toString())
                viewBinding.ivClear.setVisibility(
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                )
            }
        })
        viewBinding.ivClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which resets the code in the view model
            // to "" and hides this icon.
            viewBinding.etRecommend.setText("")
        }

        // ==================== 支付渠道 ====================
        viewBinding.clPayChannel.setOnClickListener {
            // The picker opens only with a goods item, a chosen channel and a channel list.
            withState(viewModel) { state ->
                val item = state.currentGoodsItem
                val channel = state.currentPayChannel
                if (item != null && channel != null && state.currentPayChannelList.isNotEmpty()) {
                    ChoosePayWayFragment.show(
                        supportFragmentManager,
                        item,
                        channel,
                        state.currentPayChannelList.toMutableList(),
                        onSelected = { viewModel.selectPayChannel(it) },
                    )
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ---------- 沉浸式状态栏（系统栏透明 + 内容延伸到状态栏下） ----------
        window.statusBarColor = 0x00000000
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE


        // ==================== 数据回调 ====================

        // 商品列表
        viewModel.onEach(NewBeanRechargeViewState::payConfigResponse) { goodsList ->
            if (goodsList is Success) {
                // onEach fires on every change of the request, but only Success fills the adapter,
                // so Loading or Fail keep the items already shown.
                this.adapter.setItems(goodsList())
            }
        }
        // With uniqueOnly each result is handled once. A failure is only logged, and only a
        // successful but empty list shows the toast.
        viewModel.onAsync(NewBeanRechargeViewState::payConfigResponse, uniqueOnly(), onFail = {
            Timber.e(it)
        }) {
            if (it.isEmpty()) {
                ToastUtil.showToast("获取订单信息失败，请检查网络")
            }
        }

        viewModel.onEach(NewBeanRechargeViewState::currentGoodsItem) {
            adapter.setSelectedItem(it)

            // A null goodsSn is passed when nothing is selected.
            productSelectionVisibility.reveal(it?.goodsSn)

            // Selection drives the button, the bottom bar and the three text fields together, and
            // the null branch clears the text.
            viewBinding.btnPay.isEnabled = it != null

            // 有选中商品时显示底部栏
            viewBinding.llBottomBar.setVisibility(if (it == null) View.GONE else View.VISIBLE)

            if (it == null) {
                // 清除显示
                viewBinding.tvSelectedPrice.text = ""
                viewBinding.tvSelectedBeanInfo.text = ""
                viewBinding.tvNoticeContent.text = ""
            } else {

                // toInt drops any fraction, so a sell price of 9.9 shows as ¥9.
                viewBinding.tvSelectedPrice.text = "¥${it.sellPrice.toInt()}"

                val beanNum = it.totalBeanNum
                viewBinding.tvSelectedBeanInfo.text =
                    "共${beanNum}豆 有效期${it.validityDateStr}"

                // 显示说明
                viewBinding.tvNoticeContent.text =
                    "${it.supplyDesc1}\n${it.supplyDesc2}\n${it.supplyDesc3}"
            }
        }

        // 蝉豆信息
        viewModel.onAsync(NewBeanRechargeViewState::beanInfoRequest, uniqueOnly()) { beanInfo ->
            if (beanInfo == null) {
                // A successful request with no body leaves the old balance views unchanged.
                ToastUtil.showToast("获取蝉豆信息失败")
                return@onAsync
            }
            // The big number is free plus paid beans, so 30 free and 70 paid shows 100, while the
            // format line lists paid first, then spacing, then free.
            val totalBean = beanInfo.freeBean + beanInfo.payBean
            viewBinding.tvBeanCount.text = totalBean.toString()
            viewBinding.tvBeanInfo.text =
                String.format(getString(R.string.bean_balance_format), beanInfo.payBean, "  ", beanInfo.freeBean)
            viewBinding.tvExpireBeanTip.text = "(近30天到期的蝉豆：${beanInfo.beanDay30})"
        }



        // 支付渠道
        viewModel.onEach(NewBeanRechargeViewState::currentPayChannel) { channel ->
            if (channel == null) {
                // With no channel both the icon and the name are cleared.
                viewBinding.ivPayChannel.setImageDrawable(null)
                viewBinding.tvPayChannel.text = ""
            } else {
                viewBinding.ivPayChannel.setImageResource(iconResIdForChannel(channel))
                viewBinding.tvPayChannel.text = displayNameForChannel(channel)
            }
        }

        // 支付结果回调
        viewModel.onEach(NewBeanRechargeViewState::uiEffect, uniqueOnly()) { result ->
            when (result) {
                is PayCancel -> {
                    ToastUtil.showToast("支付取消")
                }

                is PayFail -> {
                    // An empty message from the failure falls back to the generic failure text.
                    val errorMsg: String = if (result.msg.isEmpty()) {
                        "支付失败"
                    } else result.msg

                    ToastUtil.showToast(errorMsg)
                }

                else -> {}
            }
            // onEach fires only when the property changes, so resetting the effect lets an equal
            // cancel or failure that comes later be shown again.
            viewModel.clearUiEffect()
        }

        // 是否显示支付渠道
        viewModel.onEach(NewBeanRechargeViewState::currentPayChannelList) { list ->
            val showChannel = list.size > 1
            // The row, and with it the channel picker, shows only when there are at least two
            // channels to choose from.
            viewBinding.clPayChannel.setVisibility(if (showChannel) View.VISIBLE else View.GONE)
        }

        // 查询支付结果
        viewModel.onEach(NewBeanRechargeViewState::checkSubscribeResponse, uniqueOnly()) { payResult ->
            when (payResult) {
                is Loading -> {
                    // Loading shows the paying loader. Success hides it, and any other state, such
                    // as Fail, only hides it as well.
                    showLoading(getString(R.string.order_paying))
                }

                is Success -> {
                    hideLoading()

                    val item = payResult()
                    // A successful check with a null result closes the loader but shows no dialog.
                    if (item != null) {
                        // 显示成功弹窗
                        CommercializationReportHelper.reportWithoutExtra(
                            "buy_success_pop",
                            "支付成功",
                            "曝光",
                            "单购",
                        )
                        // The binding callback stores tvConfirm so that the timer can write the
                        // countdown into it.
                        successDialog = dialog(
                            FragmentBeanPaySuccessBinding.inflate(LayoutInflater.from(this)),
                        ) { binding, _ ->
                            countDownTextView = binding.tvConfirm
                        }
                        successDialog?.show()
                        // 启动倒计时，结束后关闭弹窗
                        countDownTimer = StartCountDownTimer(this).start()
                    }
                }

                else -> {
                    hideLoading()
                }
            }
        }
        // Until this line runs, pay clicks do nothing.
        aliPayManager = AliPayManager(this)
    }

    override fun onDestroy() {
        // productSelectionVisibility is lateinit and is set in initView, so this guard stops a
        // read of an uninitialized property from throwing.
        if (::productSelectionVisibility.isInitialized) {
            productSelectionVisibility.detach()
        }
        super.onDestroy()
    }

}
