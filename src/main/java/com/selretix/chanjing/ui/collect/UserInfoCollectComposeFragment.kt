/*
 * Shows a dialog whose bottom sheet holds a Compose screen for collecting user info, and reacts to
 * the view model's state. onViewCreated sets up the sheet, mounts a ComposeView fed by the state
 * flow, and then watches two state properties. UI effects are shown as toasts and then cleared.
 * The submit request's async status drives the loading indicator, toasts, dismissal and the
 * onSubmitSuccess callback. Tapping the banner starts a submission.
 */
package com.selretix.chanjing.ui.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.FragmentUserInfoCollectBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CallbackInvoker2

@AndroidEntryPoint
class UserInfoCollectComposeFragment :
    Hilt_UserInfoCollectComposeFragment<FragmentUserInfoCollectBinding>() {

    private val viewModel by fragmentViewModel(UserCollectInfoViewModel::class)

    /**
     * Runs with no arguments only after a submission succeeds, once the dialog has been dismissed;
     * if it is null, nothing runs.
     */
    var onSubmitSuccess: CallbackInvoker2? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentUserInfoCollectBinding.inflate(inflater, container, false)

    override var isDraggable = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if there is no dialog; the lookup itself may return null,
        // which is checked below.
        val bottomSheet = dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.ivBanner.setOnClickListener {
            btnJumpToSubmitReport()
        }
        // Clearing the container first leaves exactly one ComposeView in it.
        binding.composeContainer.removeAllViews()
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                // A fresh default state is shown until the flow emits, and collection pauses when
                // the lifecycle falls below its active state.
                val state = viewModel.stateFlow.collectAsStateWithLifecycle(UserCollectInfoViewState())
                UserInfoCollectScreen(viewModel, state.value)
            }
        }
        binding.composeContainer.addView(composeView)
        viewModel.onEach(UserCollectInfoViewState::uiEffect, uniqueOnly()) {
            if (it is OptimizedInfoEffect) {
                ToastUtil.showToast(it.tip)
            }
            // Resetting to null lets a later effect equal to this one count as a change under
            // uniqueOnly, so it is shown again.
            viewModel.updateState { copy(uiEffect = null) }
        }
        // Uninitialized falls through to the empty else branch.
        viewModel.onEach(UserCollectInfoViewState::submitRequest, uniqueOnly()) {
            when (it) {
                is Loading<*> -> showLoading("请稍候...")
                is Success<*> -> {
                    hideLoading()
                    ToastUtil.showToast("提交成功")
                    dismiss()
                    onSubmitSuccess?.let { call -> call() }
                }
                is Fail<*> -> {
                    hideLoading()
                    ToastUtil.showToast("提交失败，请重试")
                }
                else -> {}
            }
        }
    }

    /** The banner leads straight to submitting the answers. */
    private fun btnJumpToSubmitReport() {
        viewModel.submit()
    }

    companion object
}
