/*
 * Collects a name, an email and complaint text, passes each trimmed edit to ComplaintViewModel,
 * and draws that view model's state back onto the form. Input goes one way, from text watchers
 * into the view model's update methods. Validation errors, the upload button's enabled state and
 * the submission status come back through onEach subscriptions registered in onCreate. Tapping
 * upload starts the request, whose Async state drives a loading message, a toast and, on success,
 * closing the screen.
 */
package com.selretix.chanjing.ui.complaint

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.viewModel
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.base.ui.MvRxActivity
import com.selretix.chanjing.databinding.ActivityComplaintBinding
import com.selretix.chanjing.ext.api.RetrofitThrowable

class ComplaintActivity : MvRxActivity<ActivityComplaintBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

    }

    /**
     * The MvRx viewModel delegate ties this instance to the activity; the text watchers and the
     * state subscriptions all use this same instance.
     */
    val viewModel: ComplaintViewModel by viewModel()

    override fun createViewBinding(): ActivityComplaintBinding {
        return ActivityComplaintBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tapping the toolbar closes the screen without submitting.
        viewBinding.toolbar.setOnClickListener { finish() }
        viewBinding.etName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, so the view model gets the trimmed value on each
                // keystroke and can revalidate while the user types.
                viewModel.nickUpdate(s.toString().trim())
            }

        })
        viewBinding.etEmail.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.emailUpdate(s.toString().trim())
            }

        })
        viewBinding.etContent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.contentUpdate(s.toString().trim())
            }

        })
        viewBinding.tvUpload.setOnClickListener {
            // uploadEnable disables this button, so this click only runs while the view model
            // reports the form as ready to submit.
            viewModel.upload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // uniqueOnly runs each block only when its property changes, not on every state emission.
        // An empty error string hides the message and clears the field's selected look; a
        // non-empty one selects the field and shows that text.
        viewModel.onEach(ComplaintViewState::nameError, uniqueOnly()) {
            val display = it.isNotEmpty()
            viewBinding.etName.isSelected = display
            viewBinding.tvNameError.isVisible = display
            viewBinding.tvNameError.text = it
        }

        viewModel.onEach(ComplaintViewState::emailError, uniqueOnly()) {
            val display = it.isNotEmpty()
            viewBinding.etEmail.isSelected = display
            viewBinding.tvEmailError.isVisible = display
            viewBinding.tvEmailError.text = it
        }

        viewModel.onEach(ComplaintViewState::contentError, uniqueOnly()) {
            val display = it.isNotEmpty()
            viewBinding.etContent.isSelected = display
            viewBinding.tvContentError.isVisible = display
            viewBinding.tvContentError.text = it
        }

        viewModel.onEach(ComplaintViewState::uploadEnable, uniqueOnly()) {
            viewBinding.tvUpload.isEnabled = it
            viewBinding.tvUpload.isClickable = it
            // A disabled button stays on screen but is faded to 30% opacity.
            viewBinding.tvUpload.alpha = if (it) 1.0f else 0.3f
        }

        viewModel.onEach(ComplaintViewState::uploadRequest, uniqueOnly()) {
            when (it) {
                is Loading -> {
                    showLoading("提交中，请稍后")
                }
                is Success -> {
                    hideLoading()
                    ToastUtil.showToast("提交成功")
                    this@ComplaintActivity.finish()
                }
                is Fail -> {
                    hideLoading()
                    val ex = it.error
                    // Shows the message carried by a RetrofitThrowable; any other error gets a
                    // generic retry message.
                    if (ex is RetrofitThrowable)
                        ToastUtil.showToast(ex.msg)
                    else
                        ToastUtil.showToast("提交失败，请重试")
                }
                else -> {}

            }
        }

    }

}
