/*
 * Offers an on/off choice for background removal in the editor's bottom sheet and applies it to
 * the activity-scoped VideoEditorViewModel. When the view is created, the editor's current state
 * is copied into initialChecked and into this panel's own UI state. Row taps change only that
 * local state, which a collector mirrors onto the two rows. confirmSelection applies the choice
 * once, guarded by confirming. Cancel rolls the editor back to the snapshot and sets the same
 * guard, so the commit made on dismiss does nothing.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.databinding.PanelEditorRemoveBackgroundBinding
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.vm.editor.BackgroundRemoveViewModel
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import com.selretix.lib_utils.ext.setOnClickAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 移除背景面板
 *
 * - “确定”：根据当前选中状态提交开/关并应用
 * - “取消”：关闭面板
 */
class BackgroundRemoveFragment : Fragment() {

    /**
     * Nullable so onDestroyView can clear it; syncUiState and the collectors check it before using
     * it.
     */
    private var binding: PanelEditorRemoveBackgroundBinding? = null
    private lateinit var viewModel: BackgroundRemoveViewModel
    /**
     * When true, BottomPanelFragment.hidePanel leaves the sheet up; this class never changes it.
     */
    var forceNoHide = false

    // 标记确认只执行一次，防止 onDismiss 重复调用
    private var confirming = false

    //记录面板打开时的初始状态
    private var initialChecked = false

    /**
     * Activity-scoped, so it holds the effective remove-background state that outlives this panel.
     */
    private val editorViewModel: VideoEditorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VideoEditorViewModel::class.java)
    }

    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity())[VideoEditorSharedViewModel::class.java]
    }

    private val isPublicVersion by lazy { Config.IS_PUBLIC_VERSION }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = PanelEditorRemoveBackgroundBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the pending choice lives only as long as the panel.
        viewModel = ViewModelProvider(this, BackgroundRemoveViewModel.Factory(this))
            .get(BackgroundRemoveViewModel::class.java)

        // Reset each time a view is created, so a rebuilt panel can commit again.
        confirming = false
        // 记录初始状态（面板打开时），用于“取消”回滚
        initialChecked = editorViewModel.isRemoveBackgroundOn()

        // 把初始状态同步到 ViewModel 的 UI 状态
        viewModel.mutableUiState.update { it.copy(isChecked = initialChecked) }

        binding?.apply {
            // 确定：根据当前选择状态提交开/关并应用
            btnConfirm.setOnClickAction {
                confirmSelection()
            }

            // 取消：关闭面板
            btnCancel.setOnClickAction {
                // 如开关状态与初始不一致，则回滚
                val current = editorViewModel.isRemoveBackgroundOn()
                // The editor can differ from the snapshot after an earlier confirm, e.g. opened
                // off, confirmed on, then cancel restores off.
                if (current != initialChecked) {
                    editorViewModel.updateRemoveBackground({ syncUiState() }, initialChecked)
                }
                // Set before dismissing so the confirmSelection call made from
                // BottomPanelFragment.onDismiss returns at once and does not apply the local
                // choice.
                confirming = true
                (requireActivity() as? VideoEditorActivity)?.let {
                    it.bottomSheetDialog.dismiss()
                }
                Report.getInstance().reportEvent(
                    DBAttributes(
                        "移除背景面板",
                        "取消",
                        "",
                        if(isPublicVersion) "公共" else "定制",
                        ""
                    )
                )
            }

            // 选择开启/关闭
            lyBgRemoveOn.setOnClickAction { viewModel.selectChecked(true) }
            // Row taps only change local UI state; nothing reaches the editor until
            // confirmSelection.
            lyBgRemoveOff.setOnClickAction { viewModel.selectChecked(false) }
        }
        // 统计面板曝光
        Report.getInstance().reportEvent(
            DBAttributes(
                "移除背景面板",
                "曝光",
                "",
                if(isPublicVersion) "公共" else "定制",
                ""
            )
        )
        // 订阅 UI 状态并更新 UI
        viewLifecycleOwner.lifecycleScope.launch {
            // Exactly one row is selected at a time; the collection stops with the view lifecycle.
            viewModel.uiState.collect { state ->
                binding?.lyBgRemoveOn?.isSelected = state.isChecked
                binding?.lyBgRemoveOff?.isSelected = !state.isChecked
            }
        }
        // 订阅抠图流程状态变化
        viewLifecycleOwner.lifecycleScope.launch {
            // Resyncing on success or failure makes the rows show the editor's real state, for
            // example after a failed apply.
            editorViewModel.mattingOperationState.collect { state ->
                // 当抠图操作完成或失败时，同步Fragment的UI状态（如开关选中状态）
                when (state) {
                    is VideoEditorViewModel.MattingOperationState.Succeeded,
                    is VideoEditorViewModel.MattingOperationState.Failed -> {
                        //UI层的状态和ViewModel同步
                        syncUiState()
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * 提交用户的选择（开/关），供确认按钮或面板关闭时共用，只执行一次。
     */
    fun confirmSelection() {
        // confirmSelection can be reached from the confirm button and again from
        // BottomPanelFragment.onDismiss; only the first call after onViewCreated does anything,
        // and none does after cancel.
        if (confirming) {
            return // 已经处理过，直接返回
        }
        confirming = true // 标记已处理

        // The choice comes from local UI state, not from the editor.
        val uiState = viewModel.uiState.value
        // E.g. opened on, user taps off: the editor's on differs from false, so it is updated;
        // tapping off then on leaves it equal, so nothing is updated, but the confirm event is
        // still reported as on.
        val desired = uiState.isChecked
        //仅在用户选择的开关状态与当前生效状态不一致时才触发VM状态切换
        if (editorViewModel.isRemoveBackgroundOn() != desired) {
            // 提交最终状态
            editorViewModel.updateRemoveBackground({ syncUiState() }, desired)
        }
        // 统计：用户确认保存移除背景状态
        Report.getInstance().reportEvent(
            DBAttributes(
                "移除背景面板",
                "确认",
                if (desired) "开启" else "关闭",
                if(isPublicVersion) "公共" else "定制",
                ""
            )
        )
    }

    /**
     * 用编辑器当前的状态同步UI
     */
    private fun syncUiState() {
        // No sync once the view is gone, for instance when an update callback arrives after the
        // panel closed.
        if (binding == null) return
        val on = editorViewModel.isRemoveBackgroundOn()
        // copy keeps every other field of the UI state unchanged.
        viewModel.mutableUiState.update { it.copy(isChecked = on) }
    }

}
