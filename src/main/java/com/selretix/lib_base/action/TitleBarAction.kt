/*
 * Gives screens default getters and setters for a TitleBar's left and right titles and icons, all
 * built on the single abstract getTitleBar. Each default does nothing, or returns null or an empty
 * string, when getTitleBar returns null. Resource ids are resolved through the title bar's own
 * resources and theme. Because it extends OnTitleBarListener, an implementer also serves as the
 * title bar's listener.
 */
package com.selretix.lib_base.action

import android.content.Context
import android.graphics.drawable.Drawable
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 *  <pre>
 *     Desc  : 标题栏点击事件处理接口的实现
 *  </pre>
 */
interface TitleBarAction : OnTitleBarListener {

    /** 获取标题栏左标题 */
    fun getLeftTitle(): CharSequence? {
        val titleBar = getTitleBar()
        // Falls back to an empty string rather than null when there is no title bar, unlike the
        // icon getters, which return null.
        return if (titleBar != null) titleBar.getLeftTitle() else ""
    }

    /** 获取标题栏右标题 */
    fun getRightTitle(): CharSequence? {
        val titleBar = getTitleBar()
        return if (titleBar != null) titleBar.getRightTitle() else ""
    }

    /** 获取标题栏左图标 */
    fun getLeftIcon(): Drawable? {
        return getTitleBar()?.getLeftIcon()
    }

    /** 获取标题栏右图标 */
    fun getRightIcon(): Drawable? {
        return getTitleBar()?.getRightIcon()
    }

    /** 设置标题栏左标题 */
    fun setLeftTitle(resId: Int) {
        // Resolves the string through the title bar's resources; an id that does not exist makes
        // getString throw.
        getTitleBar()?.let { titleBar ->
            val string = titleBar.resources.getString(resId)
            titleBar.leftView.setText(string)
        }
    }

    /** 设置标题栏右标题 */
    fun setRightTitle(resId: Int) {
        getTitleBar()?.let { titleBar ->
            val string = titleBar.resources.getString(resId)
            titleBar.rightView.setText(string)
        }
    }

    /** 设置标题栏左标题 */
    fun setLeftTitle(text: CharSequence?) {
        getTitleBar()?.leftView?.setText(text)
    }

    /** 设置标题栏右标题 */
    fun setRightTitle(text: CharSequence?)  {
        getTitleBar()?.rightView?.setText(text)
    }

    /** 设置标题栏左图标 */
    fun setLeftIcon(resId : Int){
        getTitleBar()?.let { titleBar ->
            val context: Context = titleBar.context
            // Passes the context's theme to getDrawable so that themed attributes in the drawable
            // resolve.
            titleBar.setLeftIcon(context.resources.getDrawable(resId, context.theme))
        }
    }

    /** 设置标题栏右图标 */
    fun setRightIcon(resId : Int) {
        getTitleBar()?.let { titleBar ->
            val context: Context = titleBar.context
            titleBar.setRightIcon(context.resources.getDrawable(resId, context.theme))
        }
    }

    /** 设置标题栏左图标 */
    fun setLeftIcon(drawable : Drawable?){
        getTitleBar()?.setLeftIcon(drawable)
    }

    /** 设置标题栏右图标 */
    fun setRightIcon(drawable : Drawable?){
        getTitleBar()?.setRightIcon(drawable)
    }

    /**
     * 获取 TitleBar
     */
    fun getTitleBar(): TitleBar?
}
