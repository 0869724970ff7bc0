/*
 * Base for view models that push a TextStyleOption out to registered StyleUpdateListeners, passing
 * four of its values to each listener in list order.
 */
package com.selretix.chanjing.ui.vm.editor

import androidx.lifecycle.ViewModel
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.TextStyleOption
import com.selretix.chanjing.ui.fragment.editor.StyleUpdateListener

abstract class BaseStyleViewModel : ViewModel() {
    
    /** 样式更新监听器列表 */
    val listeners = mutableListOf<StyleUpdateListener>()
    
    /**
     * 通知监听器样式已更新
     * @param style 更新后的样式选项
     */
    fun notifyStyleUpdated(style: TextStyleOption) {
        LogPrinter.logMessage("BaseStyleViewModel.notifyStyleUpdated - style: $style")
        listeners.forEach { it.onStyleUpdated(style.textColor, style.strokeColor, style.strokeWidth, style.backgroundColor) }
    }
}
