/*
 * Panel of buttons that changes the stacking order of one canvas view and then closes itself. The
 * host assigns canvasView. Each button looks up that view's canvas manager through
 * findCanvasManager: up, down and top are delegated to the manager, and bottom is done here by
 * editing the manager's elements list. Without a canvasView or a manager, a tap only logs.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.PanelEditorLayerOrderBinding
import com.selretix.chanjing.ui.widget.editor.BaseCanvasView
import com.selretix.chanjing.ui.widget.editor.SubtitleElement

/**
 * 层级管理面板Fragment
 *
 * 提供图层层级管理功能：
 * - 移动到顶层：将选中图层移动到最顶层
 * - 向上移动：将选中图层向上移动一层
 * - 向下移动：将选中图层向下移动一层
 * - 移动到底层：将选中图层移动到最底层
 */
class LayerOrderFragment : Fragment() {

    companion object {
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is usable only while the view
     * exists.
     */
    private var binding: PanelEditorLayerOrderBinding? = null
    var canvasView: BaseCanvasView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PanelEditorLayerOrderBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogPrinter.logMessage("LayerOrderFragment.onViewCreated - Setting up click listeners")

        // binding is non-null here because onCreateView assigned it before this callback runs.
        binding!!.apply {
            // 移动到顶层按钮 - 将当前选中的图层移动到最顶层
            btnMoveTop.setOnClickListener {
                LogPrinter.logMessage("LayerOrderFragment - btnMoveTop clicked")
                // moveToTop puts the view in the highest slot below the subtitle.
                canvasView?.let { view -> view.findCanvasManager()?.moveToTop(view) }
            }

            // 向上移动按钮 - 将当前选中的图层向上移动一层
            btnMoveUp.setOnClickListener {
                LogPrinter.logMessage("LayerOrderFragment - btnMoveUp clicked")
                canvasView?.let { view -> view.findCanvasManager()?.bringForward(view) }
            }

            // 向下移动按钮 - 将当前选中的图层向下移动一层
            btnMoveDown.setOnClickListener {
                LogPrinter.logMessage("LayerOrderFragment - btnMoveDown clicked")
                canvasView?.let { view -> view.findCanvasManager()?.sendBackward(view) }
            }

            // 移动到底层按钮 - 将当前选中的图层移动到最底层
            btnMoveBottom.setOnClickListener {
                LogPrinter.logMessage("LayerOrderFragment - btnMoveBottom clicked")
                canvasView?.let { view ->
                    val manager = view.findCanvasManager() ?: return@let
                    // Subtitles keep their layer; any other view goes to index 0, the bottom.
                    if (view !is SubtitleElement && manager.elements.remove(view)) {
                        // Reached only when remove found the view, so the element is moved rather
                        // than duplicated, and a view the manager does not hold is never added.
                        manager.elements.add(0, view)
                        // Runs only after a real move, so a tap on a subtitle or an unknown view
                        // changes nothing.
                        manager.updateViewOrder()
                    }
                }
            }

            // 确认按钮 - 完成层级管理
            btnConfirm.setOnClickListener {
                LogPrinter.logMessage("LayerOrderFragment - btnConfirm clicked")
                // Closes the panel by popping the activity's back stack. Each reorder was already
                // made on its own tap, so nothing is committed here.
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
}
