/*
 * A bottom-sheet dialog for buying a VIP subscription. It shows the user's profile and VIP status,
 * a horizontal product list, the payment channel, an invite-code box, an agreement checkbox and a
 * way to end an auto-renewal. Taps are passed to the fragment's Mavericks view model, and the
 * sheet redraws through subscriptions to VipSubscribeViewState fields that are set up in
 * onViewCreated. The sheet closes in one of two ways: dismiss() reports onSuccess to the caller's
 * callback, while dismissAllowingStateLoss() reports onCancel. While its view exists, the fragment
 * is registered on EventBus so that a redeemed code closes it. It is created through the
 * companion's show(), and its nested spans style the agreement link and the renewal tip.
 */
package com.selretix.chanjing.ui.activity.vip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.base.ui.MvRxBottomSheetDialogFragment
import com.selretix.chanjing.databinding.DialogVipSubscribeCancelBinding
import com.selretix.chanjing.databinding.DialogVipSubscribeRenewalCloseTipBinding
import com.selretix.chanjing.databinding.FragmentVipSubscribeBinding
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.eventbus.ExchangeVipCodeSuccessEvent
import com.selretix.chanjing.ext.AICreativeCommerceSession
import com.selretix.chanjing.ext.aiCreativeCommerceReason
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.extension.ImageExtension.loadCircleImage
import com.selretix.chanjing.ui.activity.WebViewActivity
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity
import com.selretix.chanjing.ui.adapter.ProductSelectionVisibility
import com.selretix.chanjing.ui.userinvite.UserInviteViewModel
import com.selretix.chanjing.zfb.AliPayManager
import com.selretix.lib_base.environment.EnvironmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Create it only through show() in the companion, which sets the dialog style, the callback and
 * the Mavericks argument that fragmentViewModel reads.
 */
class VipSubscribeFragment : MvRxBottomSheetDialogFragment<FragmentVipSubscribeBinding>() {
    val viewModel: VipSubscribeViewModel by fragmentViewModel()
    /**
     * Set only by show() and not kept in the arguments, so a fragment the system rebuilds on its
     * own has no callback to report to.
     */
    private var subscribeCallback: SubscribeCallback? = null
    private var aliPayManager: AliPayManager? = null
    var productSelectionVisibility: ProductSelectionVisibility? = null
    var productAdapter: VipProductAdapter? = null
    /**
     * dismiss() closes this dialog if one has been set.
     */
    var tipDialog: AppCompatDialog? = null
    var vipTipView: TextView? = null
    var countDownTimer: CountDownTimer? = null

    // 首次 onResume 不刷新用户信息
    private var skipNextResume = true
    val userInviteViewModel: UserInviteViewModel by activityViewModels()

    interface SubscribeCallback {
        fun onSuccess()
        fun onCancel()
    }

    /**
     * The close button takes this path, so the caller hears onCancel. dismiss() reports onSuccess
     * instead, so the choice between the two decides the outcome the caller sees.
     */
    override fun dismissAllowingStateLoss() {
        subscribeCallback?.onCancel()
        super.dismissAllowingStateLoss()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentVipSubscribeBinding {
        return FragmentVipSubscribeBinding.inflate(inflater, container, false)
    }

    /**
     * The action is added to LoginManager.loginCallbacks before the auth screen starts; when it
     * runs is up to LoginManager.
     */
    private fun requestLogin(action: () -> Unit) {
        LoginManager.loginCallbacks.add { action() }
        LoginManager.startAuthActivity(requireActivity(), extraString = "会员订购")
    }

    /**
     * A null user means a guest: guest texts are shown and a tap on the info area starts login.
     * runCatching drops any exception raised here, for example from requireContext() when the
     * fragment is no longer attached.
     */
    fun bindUserInfo(userInfoData: UserInfoData?) {
        kotlin.runCatching {
            if (userInfoData == null) {
                binding.tvUserName.text = getString(R.string.vip_guest_name)
                binding.tvVipExpireTime.text = getString(R.string.vip_guest_desc)
                binding.clVipInfo.setOnClickListener {
                    requestLogin {}
                }
            } else {
                loadCircleImage(binding.ivAvatar, requireContext(), userInfoData.avatar)
                binding.tvUserName.text = userInfoData.nickname
                // This empty listener replaces the guest login click, so a tap from a logged-in
                // user does nothing.
                binding.clVipInfo.setOnClickListener { }
                bindVipInfo(userInfoData)
            }
        }
    }

    /**
     * Two paths call this: bindUserInfo and its own userInfo subscription. Non-VIP users see their
     * mobile number in the slot that holds the expiry date.
     */
    private fun bindVipInfo(userInfoData: UserInfoData?) {
        if (userInfoData == null) return
        binding.ivVipLevel.setImageResource(userInfoData.vipLevelResId)
        if (userInfoData.isVip) {
            binding.tvVipExpireTime.text = String.format(getString(R.string.vip_expire_time), userInfoData.vipExpireTime)
        } else {
            binding.tvVipExpireTime.text = userInfoData.mobile
        }
    }

    /**
     * detach() runs before the view is torn down. Unregistering ends the EventBus registration
     * made in onViewCreated, so events reach the fragment only while a view exists.
     */
    override fun onDestroyView() {
        productSelectionVisibility?.detach()
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeVipCodeSuccess(event: ExchangeVipCodeSuccessEvent) {
        Timber.d("兑换会员成功")
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes right after the view is created. Later resumes, such as a return
        // from the redemption, web or login screens started here, reload user info so the status
        // shown stays current.
        if (skipNextResume) {
            skipNextResume = false
        } else {
            viewModel.refreshUserInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        val reason = arguments?.getString("aiCreativeCommerceReason")
        // The session is kept on the view model, so a rebuilt view reuses it. A new one is built
        // only once, from the reason string that show() put into the arguments. show() on the
        // session still runs for each view creation.
        val session = model.aiCreativeCommerceSession
            ?: AICreativeCommerceSession(reason).also { model.aiCreativeCommerceSession = it }
        session.show()
        // design_bottom_sheet is the Material sheet container. A 1000dp peek height lets the sheet
        // open with up to that much content shown instead of the default peek.
        val bottomSheet = dialog!!.findViewById<View>(R.id.design_bottom_sheet)
        dialog?.setCanceledOnTouchOutside(true)
        // Pan mode moves the window up for the keyboard of the invite-code box instead of resizing
        // it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        bottomSheet?.let {
            val sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior.peekHeight = 1000.dp.toInt()
        }
        // onViewCreated runs again whenever the view is rebuilt, and EventBus throws if a
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        aliPayManager = AliPayManager(requireActivity())
        with(binding) {
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            // A tap only reports the item to the view model. The selection comes back through the
            // currentGoodsItem subscription, which marks it in the adapter and enables the pay
            // button.
            productAdapter = VipProductAdapter { itemData ->
                viewModel.selectPosition(itemData)
            }
            rvProducts.itemAnimator = null
            rvProducts.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvProducts.adapter = productAdapter
            // The lambda turns a goods number into a list position, and a null number gives null.
            // reveal() in the currentGoodsItem subscription feeds it.
            productSelectionVisibility = ProductSelectionVisibility(rvProducts) { goodsSn ->
                // Where the goods with this number sits in the product list.
                goodsSn?.let { productAdapter?.positionOf(it) }
            }
            // 默认不选中，禁用支付按钮
            tvSubscribe.isEnabled = false
            // The pay-channel row below starts the same payment call.
            tvSubscribe.setOnClickListener {
                aliPayManager?.let { viewModel.handlePaymentClick(it) }
            }
            tvRedemptionCode.setOnClickListener {
                // A redeemed code posts ExchangeVipCodeSuccessEvent, which closes this sheet.
                startActivity(Intent(requireContext(), VipRedemptionCodeActivity::class.java))
            }
            // Every change reaches the view model, including setText from the userInviteCode
            // subscription and the clear button; null text is sent as "".
            etRecommend.addTextChangedListener {
                viewModel.inputInviteCode(it?.toString() ?: "")
            }
            ivClear.setOnClickListener {
                etRecommend.setText("")
            }
            tvContactUs.setOnClickListener {
                // The customer-service page of the current environment.
                val customerServiceUrl = EnvironmentManager.contactUrl
                WebViewActivity.launch(requireContext(), customerServiceUrl)
            }
            // The flag is flipped locally and then reported. The isCheckConfirm subscription
            // writes the state back, so the view and the state stay equal.
            checkBox.setOnClickListener {
                checkBox.isSelected = !checkBox.isSelected
                viewModel.checkAgreement(checkBox.isSelected)
            }
            tvVipManager.setOnClickListener {
                // Only a renewal signed on this platform (status 1) can be ended here.
                withState(viewModel) { state ->
                    when (state.userInfo?.subscribeStatus) {
                        0 -> ToastUtil.showToast("您当前没有签约中的续费服务")
                        1 -> {
                            // Confirming in this dialog calls cancelSubscribe and closes the
                            // dialog; the result arrives through the cancelSubscribeRequest
                            // subscription.
                            val dialogView = DialogVipSubscribeCancelBinding.inflate(LayoutInflater.from(requireContext()))
                            requireContext().bottomDialog(dialogView, action = { cancelDialog ->
                                btnCancelSubscribe.setOnClickListener {
                                    viewModel.cancelSubscribe()
                                    cancelDialog.dismiss()
                                }
                                btnCancel.setOnClickListener { cancelDialog.dismiss() }
                            }).show()
                        }
                        2 -> ToastUtil.showToast("后台查询到您的订阅订单在IOS系统开通，请前往Apple应用市场取消订阅")
                        else -> {}
                    }
                }
            }
            clPayChannel.setOnClickListener {
                aliPayManager?.let { viewModel.handlePaymentClick(it) }
            }
        }
        // The root is hidden while more than a third of the window height is covered, typically by
        // the keyboard. With a root of 2400 px and a visible frame of 1400 px, the difference is
        // 1000 ≥ 800, so the content hides; a frame of 2300 px gives 100 < 800, so it shows.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rootViewHeight = binding.root.rootView.height
                    val displayFrame = Rect()
                    binding.root.getWindowVisibleDisplayFrame(displayFrame)
                    val heightDiff = rootViewHeight - displayFrame.height()
                    val visible = heightDiff < rootViewHeight / 3
                    // Laid out again only when the visibility changes: a layout asked for on every
                    // pass would set off the next pass, without end.
                    if (binding.root.isVisible != visible) {
                        binding.root.isVisible = visible
                        view?.requestLayout()
                    }
                }
            },
        )

        // The exposure event is sent each time the view is created.
        CommercializationReportHelper.reportWithoutExtra(
            "buy_vip_popup_expose",
            "会员订购页", "曝光", "",
        )

        // uniqueOnly makes the failure toast appear once, not again for the same result after the
        // view is rebuilt. A null user from a successful request makes UserManager reload the
        // user; otherwise the data is stored on the view model. The loading indicator for this
        // request is driven by a separate subscription further down.
        viewModel.onAsync(
            VipSubscribeViewState::userInfoDataRequest,
            uniqueOnly(),
            onFail = {
                ToastUtil.showToast(it.message ?: "")
            },
            onSuccess = {
                if (it == null) {
                    UserManager.refreshUserInfo()
                } else {
                    viewModel.userInfoData = it
                }
            },
        )
        // Without uniqueOnly, a rebuilt view is bound again with the current user.
        viewModel.onEach(VipSubscribeViewState::userInfo) {
            bindUserInfo(it)
        }

        // Products fill the adapter only on success; a failure leaves the list as it is, with no
        // message.
        viewModel.onAsync(
            VipSubscribeViewState::payConfigResponse,
            uniqueOnly(),
            onFail = {},
            onSuccess = { productAdapter?.setItems(it) },
        )
        // 检查是否该弹出取消弹窗
        viewModel.onEach(VipSubscribeViewState::checkSubscribeResponse, uniqueOnly()) {
            // While the check runs, a loader is shown. A success for an unpaid order only hides
            // the loader, and the sheet stays open.
            when (it) {
                is Success -> {
                    hideLoading()
                    // A paid order ends the purchase: the sheet closes and reports success.
                    if (it().isPay) {
                        dismiss()
                    }
                }

                is Loading -> showLoading("")

                is Fail -> {
                    hideLoading()
                    ToastUtil.showToast(it.error.message ?: "")
                }

                else -> {}
            }
        }
        // Both this subscription and the userInviteCode one toggle these same views, so the later
        // update decides what is shown. An empty name resets the code on the view model and brings
        // back the trial section and the input row.
        viewModel.onEach(VipSubscribeViewState::recommendName, uniqueOnly()) { name ->
            // 在这里处理名字的显示
            if (name.isEmpty()) {
                viewModel.recommendCodeClear()
                binding.layoutProbation.isVisible = true
                binding.clRecommend.isVisible = true
                binding.layoutInviteRecommend.isGone = true
                binding.ivClear.isGone = true
            } else {
                binding.ivClear.isVisible = true
                binding.layoutProbation.isVisible = false
                binding.clRecommend.isVisible = false
                binding.layoutInviteRecommend.isVisible = true
                binding.tvRecommendName.text = getString(R.string.recommended_friend_prefix, name)
            }
        }
        // The outcome of ending the auto-renewal; uniqueOnly shows each toast once, not again when
        // the view is recreated.
        viewModel.onEach(VipSubscribeViewState::cancelSubscribeRequest, uniqueOnly()) {
            when (it) {
                is Loading -> showLoading("请稍候...")
                is Success -> {
                    hideLoading()
                    ToastUtil.showToast("取消成功")
                    // Reloading the user updates subscribeStatus, so the manage button then
                    // reports that no renewal is signed.
                    viewModel.refreshUserInfo()
                }
                is Fail -> {
                    hideLoading()
                    ToastUtil.showToast("取消失败，请重试")
                }
                else -> {}
            }
        }
        viewModel.onEach(VipSubscribeViewState::isCheckConfirm, uniqueOnly()) {
            // 检查协议状态
            binding.checkBox.isSelected = it
        }
        // The URL is set back to null on the view model before the page opens, treating it as a
        // one-time request; an empty or null value is skipped.
        viewModel.onEach(VipSubscribeViewState::contactUsH5Url) {
            if (it.isNullOrEmpty()) {
                return@onEach
            }
            viewModel.contactUsH5Url = null
            WebViewActivity.launch(requireContext(), it)
        }
        // A null item disables the pay button, blanks the three descriptions and hides the
        // checkbox. Otherwise the checkbox shows only when the state's needConfirm is true, read
        // at once through withState.
        viewModel.onEach(VipSubscribeViewState::currentGoodsItem) {
            binding.tvSubscribe.isEnabled = it != null
            productAdapter?.setSelectedItem(it)
            productSelectionVisibility?.reveal(it?.goodsSn)
            with(binding) {
                if (it == null) {
                    tvSupplyDes1.text = ""
                    tvSupplyDes2.text = ""
                    tvSubscribeTip.text = ""
                    checkBox.isVisible = false
                } else {
                    tvSupplyDes1.text = it.supplyDesc1
                    tvSupplyDes2.text = it.supplyDesc2
                    tvSubscribeTip.text = it.supplyDesc3
                    checkBox.isVisible = withState(viewModel) { state -> state.needConfirm }
                }
            }
        }

        // 绑定邀请码
        viewModel.onEach(VipSubscribeViewState::userInviteCode, uniqueOnly()) { code ->
            with(binding) {
                // A code set from outside (a prefill) is shown in the box; this also goes
                // through the text-change listener and reaches inputInviteCode. Typed text is
                // already there and is left alone, so the cursor stays put.
                if (etRecommend.text?.toString().orEmpty() != code.orEmpty()) {
                    etRecommend.setText(code)
                }
                // 根据是否有值控制显示状态
                if (code.isNullOrEmpty()) {
                    viewModel.recommendCodeClear()
                    layoutProbation.isVisible = true
                    clRecommend.isVisible = true
                    layoutInviteRecommend.isGone = true
                    ivClear.isGone = true
                } else {
                    ivClear.isVisible = true
                    layoutProbation.isVisible = false
                    clRecommend.isVisible = false
                    layoutInviteRecommend.isVisible = true
                    // Unlike the recommendName subscription, this line shows the code itself after
                    // the prefix.
                    tvRecommendName.text = getString(R.string.recommended_friend_prefix, code)
                }
            }
        }

        // Without uniqueOnly, a rebuilt view sees the current result again, so the loader state
        // and the success branch run once more.
        viewModel.onEach(VipSubscribeViewState::userInfoDataRequest) {
            when (it) {
                is Success -> {
                    hideLoading()
                    if (it() == null) {
                        UserManager.refreshUserInfo()
                    } else {
                        viewModel.userInfoData = it()
                    }
                }

                is Loading -> {
                    showLoading("")
                }

                is Fail -> {
                    // The failure toast is shown by the onAsync handler above.
                    hideLoading()
                }

                else -> {}
            }
        }

        // This runs bindVipInfo alone, without touching the avatar, the name or the click
        // listener.
        viewModel.onEach(VipSubscribeViewState::userInfo, uniqueOnly()) {
            bindVipInfo(it)
        }
        viewModel.onEach(VipSubscribeViewState::currentPayChannel) { initSubscribe18(it) }
        viewModel.onEach(VipSubscribeViewState::currentPayChannelList) { updatePayChannelVisibility(it) }
        // Only non-null effects are handled.
        viewModel.onEach(VipSubscribeViewState::uiEffect) { it?.let { effect -> handleUiEffect(effect) } }

    }

    /**
     * The order matters: user info is fetched from the server, the callback gets onSuccess, the
     * tip view is cleared and its dialog closed, and the sheet goes last. A paid order and a
     * redeemed code both close the sheet this way.
     */
    override fun dismiss() {
        UserManager.updateUserInfoFromServer()
        subscribeCallback?.onSuccess()
        vipTipView = null
        tipDialog?.dismiss()
        super.dismiss()
    }

    /**
     * Opens a centered dialog with the tip about ending the renewal when the linked text is
     * tapped.
     */
    class RenewalTipClickableSpan(
        private val fragment: VipSubscribeFragment,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val dialog = AppCompatDialog(fragment.requireContext(), R.style.CenterDialog)
            val binding = DialogVipSubscribeRenewalCloseTipBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            // The window feature has to be requested before setContentView, or Android rejects it.
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.let { window ->
                window.setWindowAnimations(0)
                val screenWidth = fragment.resources.displayMetrics.widthPixels
                // The width is the screen minus 48dp, clamped to between 0 and 280dp. A 360dp
                // screen gives 312dp, which is capped to 280dp; a 300dp screen gives 252dp.
                window.setLayout(
                    (screenWidth - 48.dp.toInt())
                        .coerceAtLeast(0)
                        .coerceAtMost(280.dp.toInt()),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                window.setGravity(Gravity.CENTER)
                // A transparent window background leaves only the inflated layout visible.
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
            dialog.show()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Because super is not called, the link color ClickableSpan would apply is skipped
            // too, and the text keeps its own color.
            ds.isUnderlineText = false
        }
    }

    /**
     * Draws a drawable in place of a text range, after a leading gap of marginStart pixels. Size
     * comes from drawable.bounds, so the bounds must be set first: zero bounds leave only the gap.
     */
    class RenewalTipIconSpan(
        private val drawable: Drawable,
        private val marginStart: Int,
    ) : ReplacementSpan() {
        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?,
        ): Int {
            // Font metrics are left as they are, so the line height still comes from the text.
            return drawable.bounds.width() + marginStart
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint,
        ) {
            val fontMetrics = paint.fontMetricsInt
            // 相对基线的文字中心位置的两倍，用于让图标与文字垂直居中
            val baselineOffset = fontMetrics.ascent + fontMetrics.descent
            // With ascent −30, descent 8 and an icon 20 high: (−22 − 20) / 2 = −21. The icon spans
            // from y − 21 to y − 1, so its center at y − 11 matches the text center at (−30 + 8) /
            // 2 = −11.
            val verticalAlignment = y + (baselineOffset - drawable.bounds.height()) / 2
            // Saving and restoring keeps the translation from shifting anything drawn after the
            // icon.
            canvas.save()
            canvas.translate(x + marginStart, verticalAlignment.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    companion object {
        /**
         * VipSubscribeArgs goes under Mavericks.KEY_ARG, where fragmentViewModel reads it. The
         * reason string is read in onViewCreated and is null when no source is given. The report
         * data is stored globally before the sheet shows, so the exposure and agreement reports
         * run with it in place.
         */
        fun show(
            fragmentManager: FragmentManager,
            subscribeCallback: SubscribeCallback? = null,
            aiCreativeCommerceSource: CommercializationReportData? = null,
            vipFunction: Int? = null,
        ) {
            val f = VipSubscribeFragment()
            f.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentBottomSheetDialog)
            f.subscribeCallback = subscribeCallback
            f.isCancelable = true
            f.arguments = Bundle().apply {
                putParcelable(Mavericks.KEY_ARG, VipSubscribeArgs(vipFunction))
                putString("aiCreativeCommerceReason", aiCreativeCommerceSource?.aiCreativeCommerceReason("会员拦截"))
                putString("inviteCode", null)
            }
            CommercializationReportHelper.currentCommercializationReportData = aiCreativeCommerceSource
            f.show(fragmentManager, VipSubscribeFragment::class.java.simpleName)
        }
    }

    /**
     * The tap is reported first, then the service agreement page of the current environment opens.
     */
    class AgreementClickableSpan(
        private val fragment: VipSubscribeFragment,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            CommercializationReportHelper.reportWithoutExtra(
                "buy_vip_purchase_protocol",
                "会员订购页",
                "点击",
                "协议",
            )
            WebViewActivity.launch(fragment.requireContext(), EnvironmentManager.serviceAgreementUrl, "用户服务协议")
        }

        override fun updateDrawState(ds: TextPaint) {
            // The color comes from a resource instead of the default link color, and the underline
            // is removed.
            ds.color = fragment.requireContext().getColor(R.color.vip_agreement_link)
            ds.isUnderlineText = false
        }
    }
}
