/*
 * Lets the user type or paste a membership redemption code and submit it through
 * VipRedemptionCodeViewModel. A text watcher keeps the clear icon and the confirm button in step
 * with whether the field is empty, so the button is enabled only once some text is present. On
 * submit, the error callback given to the view model shows a toast. The trailing success lambda
 * shows a toast, posts ExchangeVipCodeSuccessEvent on the default EventBus and finishes the
 * screen. A separate link opens the exchange rules page in PrivacyActivity.
 */
package com.selretix.chanjing.ui.activity.vip.redemption

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.selretix.chanjing.app.http.ApiConfig
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.ActivityVipRedemptionCodeBinding
import com.selretix.chanjing.eventbus.ExchangeVipCodeSuccessEvent
import com.selretix.chanjing.ui.activity.PrivacyActivity
import com.selretix.chanjing.ui.activity.RouteKey
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class VipRedemptionCodeActivity : Hilt_VipRedemptionCodeActivity<ActivityVipRedemptionCodeBinding>() {

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes.
     */
    private val viewModel: VipRedemptionCodeViewModel by viewModels()

    override fun createViewBinding(): ActivityVipRedemptionCodeBinding {
        return ActivityVipRedemptionCodeBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(viewBinding as ActivityVipRedemptionCodeBinding) {
            ivBack.setOnClickListener { finish() }
            // Clears the text in place, which fires afterTextChanged, hiding this icon and
            // disabling the confirm button.
            ivClear.setOnClickListener {
                etRedemption.let {
                    it.text.clear()
                    it.requestFocus()
                }
            }
            tvPaste.setOnClickListener {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Takes only the first clip item and trims surrounding whitespace. An empty
                // clipboard or an item without text leaves the field unchanged. Setting the text
                // also runs afterTextChanged.
                clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let {
                    etRedemption.text = Editable.Factory.getInstance().newEditable(it.trim())
                }
            }
            etRedemption.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace counts as content, so spaces typed by hand still enable the
                    // button; only pasted text is trimmed.
                    val isEmpty = s.toString().isEmpty()
                    ivClear.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    tvOk.isEnabled = !isEmpty
                    tvOk.isClickable = !isEmpty
                    tvOk.alpha = if (isEmpty) 0.3f else 1.0f

                }
            })
            // The field text is passed to the view model untrimmed. While the button is disabled,
            // this listener does not fire.
            tvOk.setOnClickListener {
                viewModel.exchangeCode(
                    etRedemption.text.toString(),
                    // An empty message falls back to a generic failure text.
                    errorCallback = { msg -> ToastUtil.showToast(msg.ifEmpty { "兑换失败，请重试" }) },
                ) {
                    // Posted before this screen finishes, so subscribers still hear of it.
                    ToastUtil.showToast("兑换成功")
                    EventBus.getDefault().post(ExchangeVipCodeSuccessEvent())
                    finish()
                }
            }
            // Passes ApiConfig.REEM_RULES_URL and a fixed title under the
            // RouteKey.PrivacyActivityRoute keys.
            tvReadRule.setOnClickListener {
                //跳转阅读规则页
                startActivity(
                    Intent(this@VipRedemptionCodeActivity, PrivacyActivity::class.java)
                        .putExtra(RouteKey.PrivacyActivityRoute.HTML_URL_KEY, ApiConfig.REEM_RULES_URL)
                        .putExtra(RouteKey.PrivacyActivityRoute.HTML_TITLE_KEY, "兑换规则")
                )
            }
        }
    }
}
