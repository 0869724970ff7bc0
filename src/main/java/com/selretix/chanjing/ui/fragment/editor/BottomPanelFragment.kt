/*
 * Hosts one editor panel fragment in a non-draggable bottom sheet that is kept expanded, and tells
 * VideoEditorActivity how much space to reserve. A caller sets pendingFragment before the view
 * exists; onViewCreated adds it as a child, records it as currentFragment and reports its height.
 * Dismissal and hidePanel release the current panel and reset the reserved height to zero.
 * Dismissal also commits a BackgroundRemoveFragment's choice. dismissHandled limits the
 * zero-height report to one per creation of the view.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.utils.extension.dpToPxInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

/**
 * 通用的底部弹窗Fragment，负责加载和管理不同的内容面板
 */
class BottomPanelFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated from the dialog's sheet container; hidePanel uses it only while
     * the dialog is showing.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    //获取VideoEditorActivity的弱引用
    private val activityRef by lazy { WeakReference(requireActivity() as VideoEditorActivity) }

    // 防止重复调用dismiss
    private var dismissHandled = false

    // 准备添加到布局中的Fragment
    var pendingFragment: Fragment? = null
    // 记录当前加载的面板Fragment 用于统一释放资源
    private var currentFragment: Fragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 弹框部分不用灰色背景了
        dialog.window?.setDimAmount(0f)
        // Returning super's dialog keeps the bottom-sheet behavior that onViewCreated looks up.
        return dialog // 确保返回super.onCreateDialog的结果
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Material3_Light_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must contain bottom_panel_container, the container that receives the panel
        // fragment.
        return inflater.inflate(R.layout.fragment_bottom_panel, container, false)
    }

    /**
     * The panel is released before super so it still belongs to this fragment while its children
     * are walked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // 释放（BottomPanelFragment）子Fragment的资源
        currentFragment?.let { releaseFragment(it) }
        super.onDismiss(dialog)

        // 通知 Activity 重置预留空间
        if (!dismissHandled) {
            // Set before notifying; onViewCreated clears it, so each showing resets the height
            // once.
            dismissHandled = true
            activityRef.get()?.updatePanelHeight(0, false)
        }

        //面板关闭时，若为移除背景面板，提交选择从而触发应用逻辑
        val fragment = currentFragment
        // Closing the sheet by any route but cancel commits the remove-background choice; that
        // fragment's own flag turns repeated calls, and calls after cancel, into no-ops.
        if(fragment is BackgroundRemoveFragment){
            fragment.confirmSelection()
        }
    }

    /**
     * 手动隐藏当前面板，并通知 Activity 把预留空间重置为 0。
     */
    fun hidePanel() {
        // 面板要求不隐藏时直接返回
        val fragment = currentFragment
        // When the panel asks not to be hidden, nothing is released and the reserved height is
        // kept.
        if ((fragment is BackgroundFragment && fragment.forceNoHide) ||
            (fragment is BackgroundRemoveFragment && fragment.forceNoHide)
        ) {
            return
        }

        currentFragment?.let { releaseFragment(it) }
        if (isAdded && this.dialog?.isShowing == true) {
            // The dialog is hidden, not dismissed, so onDismiss does not run and a
            // BackgroundRemoveFragment's choice is not committed here.
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            dialog?.hide()
        }
        // 通知 Activity 恢复预留空间
        (activity as? VideoEditorActivity)?.updatePanelHeight(0, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.findViewById<FrameLayout>(R.id.bottom_panel_container)
        // The behavior belongs to the dialog's sheet container, the parent of this fragment's
        // view.
        behavior = BottomSheetBehavior.from(view.parent as View)

        // 面板不可拖拽，直接展开
        behavior.apply {
            skipCollapsed = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // A pending panel is used once; any earlier panel is released but, because add is used,
        // not removed.
        pendingFragment?.let {
            // 切换面板前释放旧Fragment
            currentFragment?.let { old -> releaseFragment(old) }
            currentFragment = it

            childFragmentManager.beginTransaction()
                // 不使用 replace 的覆盖式
                .add(R.id.bottom_panel_container, it)
                .apply { commit() }
            // Cleared so a rebuilt view does not add the same fragment again.
            pendingFragment = null
        }

        Log.d("@QQ", "addBottomSheetCallback()")
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 用户拖拽时保持展开状态
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Dragging is already disabled; this snaps any drag state back to expanded.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                Log.d("@QQ", "newState=$newState")
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // 获取准备加载的 Fragment，并根据类型动态设置底部留白预留空间
        val nextFragment = pendingFragment ?: currentFragment

        // pendingFragment is already null at this point, so the panel just added decides:
        // BackgroundRemoveFragment gets 210 dp in pixels, and every other panel gets
        // default_panel_height.
        val panelHeight = if (nextFragment is BackgroundRemoveFragment) {
            210.dpToPxInt()
        } else {
            resources.getDimensionPixelSize(R.dimen.default_panel_height)
        }

        // 回调Activity调整全局预留空间
        dismissHandled = false // 重置dismissHandled，确保下次dismiss能回调
        activityRef.get()?.updatePanelHeight(panelHeight, true)
    }

    companion object {
        /**
         * 释放面板 Fragment 及其子 Fragment 的资源。
         */
        private fun releaseFragment(fragment: Fragment) {
            // Only TextFontFragment instances, at any depth, are changed. Children are visited
            // only while a fragment is added, depth-first.
            if (fragment is TextFontFragment) {
                fragment.clearPendingLoad()
            }
            if (fragment.isAdded) {
                fragment.childFragmentManager.fragments.forEach { child ->
                    releaseFragment(child)
                }
            }
        }
    }
}
