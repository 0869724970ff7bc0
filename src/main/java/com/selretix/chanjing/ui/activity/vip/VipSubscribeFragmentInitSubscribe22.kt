package com.selretix.chanjing.ui.activity.vip

import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.lib_base.environment.EnvironmentManager

/**
 * Every effect is cleared from the state once handled, so each is handled once.
 */
internal fun VipSubscribeFragment.handleUiEffect(effect: UIEffect) {
    when (effect) {
        is PayCancel -> {
            ToastUtil.showToast("支付取消")
        }

        is PayFail -> {
            val msg = effect.msg.ifEmpty { "支付失败" }
            ToastUtil.showToast(msg)
        }

        is ToCheckConfirm -> {
            // An empty effect URL falls back to the environment's agreement URL.
            val url = effect.url.ifEmpty { EnvironmentManager.agreementUrl }
            val dialog = VipSubscribeConfirmDialog().apply {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentBottomSheetDialog)
                setCancelable(true)
                dialogUrl = url
                // The waiting purchase goes on only when the dialog closes confirmed.
                dialogCallback = { confirmed -> effect.deferred.complete(confirmed) }
            }
            dialog.show(childFragmentManager, "VipSubscribeConfirmDialog")
        }

        else -> {}
    }
    // 消费完副作用后立即重置
    viewModel.updateState { copy(uiEffect = null) }
}
