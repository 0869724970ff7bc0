/*
 * Base activity that wraps each subclass's ViewBinding inside a shared frame holding a title bar
 * and a content container. onCreate inflates the frame, sizes or hides the title bar and applies
 * edge-to-edge system bar styling through WindowInsetsHelper. It then inflates the subclass
 * binding lazily, places it in the container and runs the binding hooks in a fixed order. onCreate
 * reads the open methods shouldShowTitleBar, useDarkStatusBar and getStatusBarColor, so their
 * results must be ready before super.onCreate returns.
 */
package com.selretix.lib_base

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.selretix.chanjing.ui.activity.login.AuthControllerActivity
import com.selretix.lib_base.action.ClickAction
import com.selretix.lib_base.databinding.ActivityBaseBinding
import com.selretix.lib_base.util.WindowInsetsHelper
import com.selretix.lib_base.v2.interfaces.ViewBindingActivity
import com.selretix.lib_base.v2.interfaces.ViewBindingsInit
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

@Suppress("unused")
/**
 * note: Base activity with common configuration
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ViewBindingActivity<VB>,
        ViewBindingsInit, ClickAction {


    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** The frame around the content: title bar, content container and root. */
    lateinit var baseBinding: ActivityBaseBinding
        private set
    /**
     * Resolved on first use inside onCreate, once resources are available.
     */
    private val titleBarHeightLazy = lazy { resources.getDimensionPixelSize(R.dimen.titleBarHeight) }
    @Suppress("UNCHECKED_CAST")
    private val bindingLazy = lazy { inflateBinding(layoutInflater) as VB }

    /**
     * Returning false hides the title bar in onCreate and makes titleBar return null.
     */
    open fun shouldShowTitleBar(): Boolean {
        return this !is AuthControllerActivity
    }

    override val binding: VB
        get() = bindingLazy.value

    open fun useDarkStatusBar() = false

    open fun getStatusBarColor(): Int = Color.parseColor("#111317")

    /**
     * note: Default status bar configuration, created on first access
     */
    private var immersionBar: ImmersionBar? = null
    /**
     * Builds the ImmersionBar once with light status and navigation icons and caches it in
     * immersionBar, so later reads return the same instance, whose parameters callers may then
     * change.
     */
    val statusBarConfig: ImmersionBar
        get() {
            var bar = immersionBar
            if (bar == null) {
                bar = ImmersionBar.with(this)
                bar.barParams.statusBarDarkFont = false
                bar.barParams.navigationBarDarkIcon = false
                bar.barParams.statusBarColor = getColor(R.color.card_smooth_stroke_idle)
                immersionBar = bar
            }

            return bar
        }


    /**
     * Reads the lateinit baseBinding, so using it before onCreate inflates it throws.
     */
    open val titleBar: TitleBar?
        get() = if (shouldShowTitleBar()) baseBinding.titleBar else null

    override fun setOnClickListener(@IdRes vararg ids: Int) {
        super.setOnClickListener(*ids)
    }

    override fun setOnClickListener(vararg views: View) {
        super.setOnClickListener(*views)
    }

    /**
     * {@link View.OnClickListener}
     */
    override fun onClick(view: View) {
        // no-op
    }

    open fun onPrepare() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
        // Add content container
        val container = baseBinding.flContentContainer

        if (shouldShowTitleBar()) {
            // Fill StatusBar height
            baseBinding.titleBar.layoutParams = (baseBinding.titleBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.height = titleBarHeightLazy.value
            }
            // The height stays titleBarHeight while the top padding adds the status bar height
            // inside it.
            baseBinding.titleBar.setPadding(0, ImmersionBar.getStatusBarHeight(this),
                    0, 0)

            // Right-view taps go to onClick, which does nothing unless overridden, and the left
            // view acts as back.
            if (titleBar != null) {
                baseBinding.titleBar.rightView.setOnClickListener { onClick(it) }
                baseBinding.titleBar.leftView.setOnClickListener { onBackPressed() }
            }
        } else {
            // Hide CustomTitleBar
            baseBinding.titleBar.visibility = View.GONE
        }
        // 应用系统栏样式
        WindowInsetsHelper.applyEdgeToEdge(this, useDarkStatusBar())

        // 设置状态栏颜色
        val statusBarColor = getStatusBarColor()
        WindowInsetsHelper.setSystemBarColors(this, statusBarColor = statusBarColor)

        // 设置WindowInsets监听
        WindowInsetsHelper.setInsetsListener(baseBinding.root)

        // Add content
        container.addView(binding.root)
        // The frame, not the content binding, becomes the window content, so binding.root sits
        // inside flContentContainer.
        setContentView(baseBinding.root)

        // Subclass hooks run once per onCreate in exactly this sequence: destroyed, started,
        // views, events, paused.
        val contentBinding = binding
        onBindingDestroyed(contentBinding)
        onBindingStarted(contentBinding)
        initBindingViews(contentBinding)
        initBindingEvents(contentBinding)
        onBindingPaused(contentBinding)
    }

    override fun onBindingStarted(binding: VB) {

    }
}
