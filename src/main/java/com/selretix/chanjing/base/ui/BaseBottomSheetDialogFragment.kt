/*
 * Base bottom sheet that inflates a ViewBinding and, once its view exists, applies the public
 * settings to the Material dialog. These settings are outside-touch cancel, sheet height, peek
 * height and dragging, and the sheet always starts expanded. The settings are read only in
 * onViewCreated, so they must be set before the view is created. Loading-dialog handling matches
 * the other base classes and goes through the child fragment manager.
 */
package com.selretix.chanjing.base.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.selretix.chanjing.base.ui.dialog.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected var loadingDialog: LoadingDialog? = null
    /**
     * True after a successful show; until hideLoading, later showLoading calls only change the
     * message.
     */
    protected var isLoadingShowing = false

    // 是否点击外部隐藏
    var isCanceledOnTouchOutside = true

    // 是否允许拖曳
    open var isDraggable = true

    // 设置弹窗内部View高度（-2表示自适应）
    var popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    // 默认展开高度（-1表示不额外设置）
    var peekHeight = -1


    /**
     * 显示loading 对话框
     */
    protected fun showLoading(msg: String) {
        try {
            if (!isLoadingShowing) {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog()
                }
                loadingDialog?.message = msg
                // 检查 Dialog 是否已经添加到 FragmentManager 中
                if (loadingDialog?.isAdded != true) {
                    // If show throws, the flag stays false and the kept dialog is shown on the
                    // next call.
                    loadingDialog?.show(childFragmentManager, "loading")
                    isLoadingShowing = true
                }
            } else {
                loadingDialog?.message = msg
            }
        } catch (e: Exception) {
            Log.e("显示加载对话框失败:", e.toString())
        }
    }

    /**
     * 隐藏加载对话框
     */
    protected fun hideLoading() {
        try {
            if (isLoadingShowing) {
                // dismiss() also removes a dialog whose show transaction is still pending.
                if (loadingDialog != null) {
                    loadingDialog?.dismiss()
                }
                // The next showLoading then creates a new LoadingDialog.
                loadingDialog = null
                isLoadingShowing = false
            }
        } catch (e: Exception) {
            Log.e("隐藏加载对话框失败:", e.toString())
        }
    }

    private var _binding: VB? = null
    /** Valid between onCreateView and onDestroyView; reading it outside that throws. */
    val binding: VB
        get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view tree when the view is destroyed while the fragment
        // object survives.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置是否点击外部隐藏
        val dialog = dialog as? BottomSheetDialog
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        // If the Material sheet container is not found, every layout step below is skipped and
        // only the outside-touch setting applies.
        val layout = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        layout?.let {
            // The cast assumes the sheet sits in a CoordinatorLayout, which
            // BottomSheetBehavior.from also requires.
            val params = it.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = BottomSheetBehavior.from(it)
            // 设置 Fragment 内容高度
            val popupHeight = this.popupHeight
            // Only non-default heights are written: MATCH_PARENT (-1) or a pixel value such as 600
            // replaces the sheet height.
            if (popupHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.height = popupHeight
                it.layoutParams = params
            }

            // 设置展开高度
            val customPeekHeight = peekHeight
            // Zero and the default -1 both leave the behavior's own peek height in place.
            if (customPeekHeight > 0) {
                behavior.peekHeight = customPeekHeight
            }

            // 设置是否允许拖曳
            behavior.isDraggable = isDraggable

            // 初始为展开状态（如果不想一开始展开，可改回折叠状态）
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    /**
     * A notice of a sheet state change that takes no arguments; BottomSheetStateCallback calls it.
     */
    interface OnStateChangedListener {
        fun onStateChanged()
    }
}
