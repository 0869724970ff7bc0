/*
 * Hosts the text editing toolbar and forwards each button press to a callback the host assigns.
 * The view binding is created in onCreateView and cleared in onDestroyView. A callback left null
 * makes its button do nothing apart from logging.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.LayoutTextToolbarBinding
import com.selretix.chanjing.ui.widget.editor.TextElement

/**
 * 描述: 文字工具栏Fragment
 */
class TextToolbarFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: LayoutTextToolbarBinding? = null
    /**
     * Throws if used outside the view lifecycle, for example from a click that arrives after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Assigned by the host; each one is read at click time, so it can be set or replaced before or
     * after the view exists.
     */
    var onBackClick: (() -> Unit)? = null
    var onEditClick: (() -> Unit)? = null
    var onStyleClick: (() -> Unit)? = null
    var onFontClick: (() -> Unit)? = null
    var onLayerOrderClick: (() -> Unit)? = null

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogPrinter.instance.logMessage("TextToolbarFragment.onCreateView - Creating view")
        _binding = LayoutTextToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive while
        // the fragment itself stays in memory.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogPrinter.instance.logMessage("TextToolbarFragment.onViewCreated - Setting up click listeners")
        
        // 设置点击监听器
        binding.btnBack.setOnClickListener {
            LogPrinter.instance.logMessage("TextToolbarFragment.onBackClick")
            onBackClick?.invoke()
        }
        
        binding.btnEdit.setOnClickListener {
            LogPrinter.instance.logMessage("TextToolbarFragment.onEditClick")
            onEditClick?.invoke()
        }
        
        binding.btnStyle.setOnClickListener {
            LogPrinter.instance.logMessage("TextToolbarFragment.onStyleClick")
            onStyleClick?.invoke()
        }
        
        binding.btnFont.setOnClickListener {
            LogPrinter.instance.logMessage("TextToolbarFragment.onFontClick")
            onFontClick?.invoke()
        }
        
        binding.btnLayer.setOnClickListener {
            LogPrinter.instance.logMessage("TextToolbarFragment.onLayerOrderClick")
            onLayerOrderClick?.invoke()
        }
    }

    /**
     * Only logs the element; nothing from it is applied to the toolbar.
     */
    fun setTextElement(element: TextElement) {
        LogPrinter.instance.logMessage("TextToolbarFragment.setTextElement - Setting text element: $element")
    }
}
