/*
 * Reacts to each edit of the invite-code field: it sends the trimmed text to the view model, shows
 * the clear button for non-empty input, and shows the invite tips only when the state already
 * holds a non-blank invite code and the input is non-empty.
 */
package com.selretix.chanjing.ui.activity.vip

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.airbnb.mvrx.withState
import com.selretix.chanjing.databinding.FragmentVipSubscribeBinding
import unnamed.ViewModelStateAction

class UserInviteCodeWatcher(
    val fragment: VipSubscribeFragment,
    val binding: FragmentVipSubscribeBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 不需要实现
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 不需要实现
    }

    override fun afterTextChanged(s: Editable?) {
        // Trimmed, so input of spaces alone counts as empty and hides both the clear button and
        // the tips.
        val inputText = s.toString().trim()

        // Update ViewModel
        val model = fragment.viewModel
        model.e(ViewModelStateAction(model, inputText, 1))

        // UI 联动：清空按钮显隐
        binding.ivClear.isVisible = inputText.isNotEmpty()

        // 邀请码是否存在，和是否正在输入提示，控制文字提示显隐
        val hasUserInviteCodeState = withState(fragment.viewModel) { it.userInviteCode }.isNullOrBlank().not()
        binding.tvUserInviteTips.isVisible =
            hasUserInviteCodeState && inputText.isNotEmpty()
    }
}
