package com.selretix.chanjing.ui.dialog

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Compose 对话框基类
 * 提供使用 Jetpack Compose 创建对话框的基础功能
 */
open class BaseComposeDialogFragment : DialogFragment() {
    
    /**
     * 对话框配置对象，包含各种窗口参数设置
     */
    val mDialogConfig = DialogConfig()

    /**
     * 设置对话框的 Compose 内容，子类重写此方法提供内容
     */
    open fun setComposeContent(composeView: ComposeView) {}

    /**
     * 显示对话框到指定的 FragmentActivity 中
     * 
     * @param activity 要显示对话框的 FragmentActivity
     */
    fun showIn(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        // The tag is the concrete class's simple name, so every instance of the same subclass
        // shares a tag. It is null for anonymous classes.
        show(fragmentManager, this::class.simpleName)
    }

    /**
     * 配置对话框参数，子类可重写此方法自定义配置
     * 
     * @param config 对话框配置对象
     */
    open fun configureDialog(config: DialogConfig) {
        // 默认配置
    }

    /**
     * configureDialog runs here, so onCreateDialog and onCreateView in subclasses always read the
     * configured values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 在父类中统一配置对话框参数
        configureDialog(mDialogConfig)
    }
}
