/*
 * While the fragment view is at least STARTED, this collects non-null WeChat QR code events and
 * handles those with status ready and a non-empty url. The QR card is inflated from its stub on
 * the first such event and kept in viewBinding.qrCard for later ones. The image, the entry layout
 * and the price hint then follow the fields present on the event.
 */
package com.selretix.chanjing.ui.fragment

import android.annotation.SuppressLint
import android.text.Html
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selretix.chanjing.databinding.QrcodeCardBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
internal suspend fun HomeFragmentNew.observerSubscribeWxData() {
    // Collection stops below STARTED and restarts each time the view returns to STARTED.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.wechatQrcodeEvent.filterNotNull().collect { result ->
            //获取二维码生成成功数据
            if (result.status == "ready" && !result.qrCode.url.isNullOrEmpty()) {
                // A ViewStub can be inflated only once, so the stored binding guards the inflate.
                if (viewBinding.qrCard == null) {
                    val qrCard = viewBinding.qrCardStub.inflate()
                    viewBinding.qrCard = QrcodeCardBinding.bind(qrCard)
                    val layoutParams =
                        qrCard.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                    // Spread lets the card fill the width between its constraints.
                    layoutParams.matchConstraintDefaultWidth =
                        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD

                    viewBinding.qrCard?.btnClose?.click {
                        // Dismissal is saved in a coroutine, while the card is hidden at once.
                        lifecycleScope.launch {
                            dismissSubscribeTips()
                        }
                        qrCard.isGone = true
                    }
                }

                val qrCode = result.qrCode
                if (qrCode.qrcodeUrl != null) {
                    viewBinding.qrCard?.qrcodeContainer?.visible()
                    viewBinding.qrCard?.wxQrcodeImg?.loadUrl(qrCode.qrcodeUrl)
                }
                // When both urls are set, this second load replaces the first image.
                if (qrCode.mpQrcodeUrl != null) {
                    viewBinding.qrCard?.qrcodeContainer?.visible()
                    viewBinding.qrCard?.wxQrcodeImg?.loadUrl(qrCode.mpQrcodeUrl)
                    viewBinding.qrCard?.wxMpEntryLayout?.visible()
                }
                if (isVisible) {
                    viewBinding.qrCard?.qrcodeContainer?.visible()
                }
                // The hint is built only when a price is present.
                if (qrCode.price != null) {
                    viewBinding.qrCard?.tvPriceHint?.text = Html.fromHtml(
                        "微信扫码点击关注<br/>免费领<font color='#FFD68B'>${qrCode.wxVipWorks}</font>个视频点数" +
                                "<br/>价值¥${qrCode.price}元"
                    )
                }
            }
        }
    }
}
