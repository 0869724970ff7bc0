/*
 * A bottom-sheet dialog with two tabbed pages, one for adjusting beauty parameters and one for
 * choosing a style filter, both driven by a BeautyViewModel shared at activity scope. Touches
 * outside the panel container are passed on to whatever lies behind the dialog, and each
 * ACTION_DOWN among them is reported to touchCallback. Selecting a page writes its PageType into
 * the view model. The single intensity slider then sends its value to the params handler or the
 * filter handler based on that type. Two state subscriptions keep the reset button and the
 * slider's range and value matched to the selected node.
 */
package com.selretix.component.dh.v.beauty

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.mvrx.activityViewModel
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.FragmentBeautyBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DismissCallback
import unnamed.EffectActivityAction

@AndroidEntryPoint
class BeautyFragment : Hilt_BeautyFragment<FragmentBeautyBinding>() {

    /**
     * Scoped to the activity, so the page fragments that use the same activity-scoped model share
     * this state.
     */
    private val viewModel: BeautyViewModel by activityViewModel()

    /**
     * Filled lazily by createFragment, which returns the stored instance if a page is requested
     * again.
     */
    private var paramsFragment: BeautyParamsFragment? = null
    private var filterFragment: BeautyFilterFragment? = null

    /**
     * 在特效面板外按下时调用
     */
    var touchCallback: EffectActivityAction? = null

    /**
     * 点击特效面板外时是否取消弹窗
     */
    var cancelOnTouchOutside = false

    /**
     * 待设置的 touchCallback，可先保存在这里
     */
    var pendingTouchCallback: EffectActivityAction? = null

    /**
     * 效果弹出面板隐藏时调用
     */
    var dismissCallback: DismissCallback? = null

    /**
     * Read only in onViewCreated, so it must be set before the view is created to take effect.
     */
    var pickUpVisible: Boolean = true

    /**
     * Reached by the pick-up button's cancel() and by other dialog cancels; onDestroyView also
     * invokes dismissCallback.
     */
    override fun onCancel(di: DialogInterface) {
        dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // With NOT_TOUCH_MODAL, touches outside the dialog window go to the windows behind it
        // rather than being swallowed by the dialog.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )

        // 去掉背景变暗
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            /**
             * Compares screen coordinates on both sides: getGlobalVisibleRect gives the
             * container's on-screen bounds and rawX/rawY are screen positions. For example, with
             * the container at (0,1200)-(1080,1920), a press at y=800 is outside. Only its DOWN is
             * reported, and every event of that gesture returns false without reaching the sheet.
             * If the container is not found, rect stays empty and every touch counts as outside.
             */
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                val rect = Rect()
                findViewById<View>(R.id.beauty_container)?.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        touchCallback?.invoke(event)
                    }
                    return false
                }
                return super.dispatchTouchEvent(event)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBeautyBinding {
        return FragmentBeautyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        dialog!!.findViewById<View>(R.id.beauty_container)
        // Applied once here, so cancelOnTouchOutside has to be set before the view exists.
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
        // Together with clearing FLAG_DIM_BEHIND in onStart, this keeps the screen behind the
        // panel undimmed.
        dialog?.window?.attributes?.dimAmount = 0f

        binding.ivPickUp.visibility = if (pickUpVisible) View.VISIBLE else View.INVISIBLE

        // Position 0 is the params page; any other position is the filter page. The tab titles and
        // the page-type mapping below use the same index split.
        binding.beautyViewPager.adapter = object : FragmentStateAdapter(requireActivity()) {

            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 ->
                        paramsFragment ?: BeautyParamsFragment().apply {
                            paramsFragment = this
                        }

                    else ->
                        filterFragment ?: BeautyFilterFragment().apply {
                            filterFragment = this
                        }

                }
            }

        }

        TabLayoutMediator(
            binding.beautyTabLayout,
            binding.beautyViewPager,
        ) { tab, position ->
            tab.text = when (position) {
                0 -> "调节"
                else -> "风格"
            }
        }.attach()

        binding.beautyViewPager.apply {
            // Swiping is disabled, so pages change only through tab selection.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The slider and reset subscriptions key on this page type, so it must be updated
                // on every page change.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> viewModel.updatePageType(PageType.PageEffectParams)
                        else -> viewModel.updatePageType(PageType.PageEffectFilter)
                    }
                }
            })
        }

        // 预览前后效果
        binding.ivCompare.setOnTouchListener { v, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // While pressed the screen shows the frame without effects.
                    viewModel.updateState { copy(isTouchCompareButton = true) }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewModel.updateState { copy(isTouchCompareButton = false) }
                }
            }
            // The DOWN is consumed so that the matching UP reaches this listener and restores the
            // effects.
            return@setOnTouchListener true
        }

        // Goes through onCancel, so dismissCallback is notified.
        binding.ivPickUp.setOnClickListener {
            dialog?.cancel()
        }

        // 重置
        binding.llReset.setOnClickListener {
            viewModel.resetAllComposerNodeIntensity()
        }

        // fromUser is not checked, so values set by the state subscription below also reach these
        // handlers. The page type is read directly from the view model at the moment of the
        // change.
        binding.effectIntensitySlider.addOnChangeListener { slider, value, fromUser ->
            when (viewModel.currentPageType) {
                PageType.PageEffectParams -> {
                    viewModel.updateComposerNodeIntensity(value)
                }
                PageType.PageEffectFilter -> {
                    viewModel.intensityCurrentFilterEffectNode(value)
                }
            }
        }

        // Runs after the current layout pass. It moves a pending callback into touchCallback once
        // and then clears it, so a later run cannot overwrite a callback set directly.
        binding.beautyTabLayout.post {
            pendingTouchCallback?.let {
                touchCallback = it
                pendingTouchCallback = null
            }
        }

        // uniqueOnly re-runs the block only when one of the three values changes. Example: on the
        // filter page with the none node selected, the reset row drops to 0.3 alpha and stops
        // taking clicks.
        viewModel.onEach(
            BeautyViewState::pageType,
            BeautyViewState::isCanResetBeautyEffect,
            BeautyViewState::currentAdjustFilterEffectNode,
            deliveryMode = uniqueOnly(),
        ) { type, isCanResetBeautyEffect, currentAdjustFilterEffectNode ->
            val enableReset = when (type) {
                PageType.PageEffectParams -> isCanResetBeautyEffect
                else -> !currentAdjustFilterEffectNode.isNoneNode
            }
            binding.llReset.setAlpha(
                if (enableReset) {
                    1F
                } else {
                    0.3F
                }
            )
            binding.llReset.isEnabled = enableReset
            binding.llReset.isClickable = enableReset
        }

        // Lambda parameters bind by position. So currentAdjustEffectParamNode receives
        // currentAdjustEffectNode, and currentAdjustEffectNode receives
        // currentAdjustFilterEffectNode.
        viewModel.onEach(
            BeautyViewState::pageType,
            BeautyViewState::currentAdjustEffectNode,
            BeautyViewState::currentAdjustFilterEffectNode,
            BeautyViewState::currentFilterIntensity,
            deliveryMode = uniqueOnly(),
        ) { pageType, currentAdjustEffectParamNode, currentAdjustEffectNode, currentFilterIntensity ->
            when (pageType) {
                PageType.PageEffectParams -> {
                    // 没有节点或为空节点时隐藏滑杆
                    binding.effectIntensitySlider.setVisibility(
                        if (currentAdjustEffectParamNode == null || currentAdjustEffectParamNode.isNoneNode) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        },
                    )
                    // valueFrom and valueTo are set before setValue, so the new value is checked
                    // against the new node's bounds rather than the previous node's.
                    currentAdjustEffectParamNode?.currentNode?.apply {
                        binding.effectIntensitySlider.defaultValue = defaultIntensity
                        binding.effectIntensitySlider.valueFrom = intensityRange.min
                        binding.effectIntensitySlider.valueTo = intensityRange.max
                        binding.effectIntensitySlider.setValue(currentIntensity)
                    }
                }

                PageType.PageEffectFilter -> {
                    // The slider value comes from currentFilterIntensity in state, not from the
                    // node. If currentNode is null, the previous range and value are left in
                    // place.
                    currentAdjustEffectNode.currentNode.apply {
                        binding.effectIntensitySlider.setVisibility(
                            if (currentAdjustEffectNode.isNoneNode) {
                                View.INVISIBLE
                            } else {
                                View.VISIBLE
                            },
                        )
                        this?.apply {
                            binding.effectIntensitySlider.defaultValue = defaultIntensity
                            binding.effectIntensitySlider.valueFrom = intensityRange.min
                            binding.effectIntensitySlider.valueTo = intensityRange.max
                            binding.effectIntensitySlider.setValue(currentFilterIntensity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Notifies dismissCallback whenever the view is torn down, whether or not the dialog was
     * cancelled first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissCallback?.invoke()
    }

    companion object

}
