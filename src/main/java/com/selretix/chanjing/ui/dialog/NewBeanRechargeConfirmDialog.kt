/*
 * Shows a bottom-sheet dialog that asks the user to top up beans: a horizontal list of products, a
 * payment-channel row, an agreement link and a balance line, all driven by
 * NewBeanRechargeViewModel state. The factory stores the commerce reason in the arguments and sets
 * the source, bean count and shared report data directly. onViewCreated sends exposure events,
 * wires the widgets, then subscribes to state properties so the UI follows the view model. A
 * successful subscription check opens a second dialog with a four-second countdown that closes
 * itself.
 */
package com.selretix.chanjing.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.base.ui.MvRxBottomSheetDialogFragment
import com.selretix.chanjing.databinding.DialogBeanRechargeConfirmBinding
import com.selretix.chanjing.databinding.FragmentBeanPaySuccessBinding
import com.selretix.chanjing.entity.order.displayNameForChannel
import com.selretix.chanjing.entity.order.iconResIdForChannel
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.AICreativeCommerceSession
import com.selretix.chanjing.ext.aiCreativeCommerceReason
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ui.activity.WebViewActivity
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper
import com.selretix.chanjing.ui.adapter.BeanProductAdapter
import com.selretix.chanjing.ui.adapter.ProductSelectionVisibility
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState
import com.selretix.chanjing.ui.vm.PayCancel
import com.selretix.chanjing.ui.vm.PayFail
import com.selretix.chanjing.zfb.AliPayManager
import com.selretix.lib_base.environment.EnvironmentManager
import com.umeng.analytics.MobclickAgent
import timber.log.Timber
import unnamed.NewBeanRechargeClickListener
import unnamed.RechargeDialogCallback

/**
 * 新的蝉豆权益校验-充值confirm弹窗。
 */
class NewBeanRechargeConfirmDialog : MvRxBottomSheetDialogFragment<DialogBeanRechargeConfirmBinding>() {

    /**
     * Scoped to this fragment, so its state and aiCommerceSession outlive a rebuilt view and are
     * read again in onViewCreated.
     */
    val viewModel: NewBeanRechargeViewModel by fragmentViewModel()
    private lateinit var productAdapter: BeanProductAdapter
    lateinit var productSelectionVisibility: ProductSelectionVisibility
    @JvmField
    var aliPayManager: AliPayManager? = null
    /**
     * Set by newInstance, not stored in arguments; it is only included in the display report sent
     * from onViewCreated.
     */
    private var source: String = ""
    /**
     * Set by newInstance and defaults to 0; used only in the balance text built when bean info
     * loads.
     */
    private var requiredBeanCount = 0
    /**
     * The success dialog; kept so the countdown's onFinish can dismiss it.
     */
    private var payResultDialog: AppCompatDialog? = null
    /**
     * Bound inside the success dialog's builder lambda; null until that dialog has been built.
     */
    private var countDownTextView: TextView? = null
    internal var countDownTimer: CountDownTimer? = null

    override fun onDestroyView() {
        // productSelectionVisibility is assigned only in onViewCreated, so a view torn down before
        // that point would throw on access to the lateinit field without this check.
        if (::productSelectionVisibility.isInitialized) {
            productSelectionVisibility.detach()
        }
        super.onDestroyView()
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent, so the inflater and container
     * parameters are unused.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogBeanRechargeConfirmBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val reason = arguments?.getString(ARG_AI_CREATIVE_COMMERCE_REASON)
        // Reuses a session already held by the view model, so a recreated view does not start a
        // second session; only the first creation reads the reason from the arguments.
        val aiCreativeCommerceSession = viewModel.aiCommerceSession ?: AICreativeCommerceSession(reason).also {
            viewModel.aiCommerceSession = it
        }
        aiCreativeCommerceSession.show()

        aliPayManager = AliPayManager(requireActivity())

        // Each view creation sends these three display/exposure events, so they fire again if the
        // view is rebuilt.
        MobclickAgent.onEvent(requireContext(), "popup-display")

        Report.instance.reportEvent(DBAttributes("权益校验弹窗", "展示", "充值中心", source, ""))

        CommercializationReportHelper.reportWithoutExtra("buy_bean_popup_expose", "蝉豆订购页", "曝光", "")
        // 初始化商品列表
        productAdapter = BeanProductAdapter(RechargeDialogCallback(this, 0) as (GoodsItem) -> Unit)
        binding.rvProducts.apply {
            itemAnimator = null

            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = productAdapter
        }
        // productAdapter::indexOfGoodsSn maps a goodsSn to an adapter position, so the selected
        // product can be scrolled into view.
        productSelectionVisibility = ProductSelectionVisibility(binding.rvProducts, productAdapter::indexOfGoodsSn)

        binding.btnPay.run {
            // Stays disabled until a currentGoodsItem arrives; the currentGoodsItem subscription
            // below enables it only for a non-null item.
            isEnabled = false
            setOnClickListener(NewBeanRechargeClickListener(this@NewBeanRechargeConfirmDialog, 0))
        }
        binding.clPayChannel.setOnClickListener(NewBeanRechargeClickListener(this@NewBeanRechargeConfirmDialog, 1))

        val rawAgreement = "充值即同意《用户服务协议》"
        // For this text, 《 is at index 5 and 》 at index 12, so the span covers 5 until 13 and
        // includes both brackets up to the end of the string.
        val startIndex = rawAgreement.indexOf("《")
        val endIndex = rawAgreement.indexOf("》") + 1

        val spannable = SpannableString(rawAgreement)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {

                    CommercializationReportHelper.reportWithoutExtra(
                        "buy_bean_popup_protocol",
                        "蝉豆订购页",
                        "点击",
                        "协议",
                    )
                    WebViewActivity.launch(
                        requireContext(),
                        EnvironmentManager.getServiceAgreementUrl(),
                        "用户服务协议",
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Draws the link in the app's blue with no underline, replacing the default
                    // link styling.
                    ds.color = this@NewBeanRechargeConfirmDialog.requireContext().getColor(R.color.color_FF4885E5)
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.tvAgreement.apply {
            text = spannable
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            // A zero (transparent) highlight hides the background LinkMovementMethod paints while
            // the link is pressed.
            highlightColor = 0
        }

        // Runs on every Success value, so the list is refilled whenever the product config
        // reloads.
        viewModel.onEach(NewBeanRechargeViewState::payConfigResponse) { asyncGoodsList ->
            if (asyncGoodsList is Success) {
                productAdapter.setItems(asyncGoodsList())
            }
        }

        // uniqueOnly shows the empty-list toast once per distinct response rather than on every
        // state emission; failures are only logged.
        viewModel.onAsync(
            NewBeanRechargeViewState::payConfigResponse,
            uniqueOnly(),
            onFail = { Timber.e(it) },
        ) { goodsList ->
            if (goodsList.isEmpty()) {
                ToastUtil.showToast("获取订单信息失败，请检查网络")
            }
        }

        viewModel.onEach(NewBeanRechargeViewState::currentGoodsItem) { item ->
            productAdapter.setSelectedItem(item)
            // Scrolls the selected product into view; a null goodsSn is passed through when
            // nothing is selected.
            productSelectionVisibility.reveal(item?.goodsSn)

            // Clearing the selection disables paying and blanks both summary texts.
            binding.btnPay.isEnabled = item != null
            if (item == null) {
                binding.tvSelectedPrice.text = ""
                binding.tvSelectedBeanInfo.text = ""
            } else {
                binding.tvSelectedPrice.text = "¥${item.sellPrice.toInt()}"
                val totalBeanNum = item.totalBeanNum
                binding.tvSelectedBeanInfo.text = "共${totalBeanNum}豆 有效期${item.validityDateStr}"
            }
        }

        viewModel.onAsync(
            NewBeanRechargeViewState::beanInfoRequest,
            uniqueOnly(),
            onSuccess = { beanInfo ->
                if (beanInfo == null) {
                    ToastUtil.showToast("获取蝉豆信息失败")
                } else {
                    // The balance is payBean plus freeBean, e.g. 30 paid and 20 free give
                    // "账户余额50蝉豆"; the required count comes from newInstance.
                    binding.tvDesc.text =
                        "本次需消耗${requiredBeanCount}蝉豆，账户余额${beanInfo.payBean + beanInfo.freeBean}蝉豆"
                }
            },
        )

        viewModel.onEach(NewBeanRechargeViewState::currentPayChannel) { payChannel ->
            if (payChannel != null) {
                // Icon and name both come from the channel lookup helpers; a null channel clears
                // both.
                binding.ivPayChannel.setImageResource(iconResIdForChannel(payChannel))
                binding.tvPayChannel.text = displayNameForChannel(payChannel)
            } else {
                binding.ivPayChannel.setImageDrawable(null)
                binding.tvPayChannel.text = ""
            }
        }

        viewModel.onEach(NewBeanRechargeViewState::uiEffect, uniqueOnly()) { effect ->
            when (effect) {
                is PayCancel -> ToastUtil.showToast("支付取消")
                is PayFail -> {
                    ToastUtil.showToast(
                        effect.msg.ifEmpty {
                            "支付失败"
                        },
                    )
                }
                else -> {}
            }
            // Resetting the effect after handling keeps uniqueOnly from suppressing a later effect
            // equal to this one, and stops it being handled again.
            viewModel.clearUiEffect()
        }

        viewModel.onEach(NewBeanRechargeViewState::currentPayChannelList) {
            // The channel picker is shown only when there is a choice; with zero or one channel
            // the row is hidden.
            binding.clPayChannel.visibility = if (it.size > 1) View.VISIBLE else View.GONE
        }

        viewModel.onEach(NewBeanRechargeViewState::checkSubscribeResponse, uniqueOnly()) {
            when (it) {
                is Loading -> showLoading(getString(R.string.str_loading_tips))

                is Success -> {
                    hideLoading()
                    // A Success carrying null hides the loading view but shows no result dialog.
                    val checkSubscribeResponse = it() ?: return@onEach

                    CommercializationReportHelper.reportWithoutExtra(
                        "buy_success_pop", "支付成功", "曝光", "单购"
                    )

                    payResultDialog = requireActivity().dialog(
                        FragmentBeanPaySuccessBinding.inflate(
                            LayoutInflater.from(requireContext()),
                        ),
                    ) { dialogView, _ ->
                        countDownTextView = dialogView.tvCountDown
                    }

                    payResultDialog?.show()
                    // Runs 4,000 ms in 1,000 ms ticks; each tick shows whole seconds by integer
                    // division, e.g. 2,980 ms left shows "2s".
                    countDownTimer = object : CountDownTimer(4_000, 1_000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val second = millisUntilFinished / 1_000
                            countDownTextView?.text = getString(R.string.str_generate_tips) + "（" + second + "s）"
                        }

                        override fun onFinish() {
                            // Closes the result dialog when the countdown ends, with no user
                            // action needed.
                            payResultDialog?.dismiss()
                        }
                    }.start()
                }

                else -> {
                    // Any other state, such as Fail or Uninitialized, only removes the loading
                    // view.
                    hideLoading()
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key for the commerce reason read back in onViewCreated.
         */
        private const val ARG_AI_CREATIVE_COMMERCE_REASON = "aiCreativeCommerceReason"

        /**
         * 蝉豆充值功能 - 工厂（可在外部可以便捷使用）
         *
         */
        fun newInstance(
            source: String,
            requiredBeanCount: Int,
            commercializationReportData: CommercializationReportData,
        ): NewBeanRechargeConfirmDialog {
            // Only the commerce reason goes into the arguments; source and requiredBeanCount are
            // assigned as fields after construction.
            val dialog = NewBeanRechargeConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(
                        ARG_AI_CREATIVE_COMMERCE_REASON,
                        commercializationReportData.aiCreativeCommerceReason("蝉豆不足"),
                    )
                }
                setStyle(STYLE_NO_TITLE, R.style.NoBackgroundBottomSheetDialog)
                isCancelable = true
                // Peek and popup heights are both 390dp, so the sheet opens at its full height.
                peekHeight = 390.dp.toInt()
                popupHeight = 390.dp.toInt()
            }

            dialog.source = source
            dialog.requiredBeanCount = requiredBeanCount

            // Overwrites the helper's shared report data each time a dialog is created, so the
            // most recent dialog's data replaces any earlier value.
            CommercializationReportHelper.currentCommercializationReportData = commercializationReportData
            return dialog
        }
    }
}
