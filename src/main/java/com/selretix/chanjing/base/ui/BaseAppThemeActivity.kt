/*
 * Base activity that builds its screen from a ViewBinding and runs the subclass setup hooks in a
 * fixed order. Before that, it rescales the display density to a design width of 375. It owns a
 * CompositeDisposable that is cleared on destroy, and a single reusable loading dialog guarded by
 * a flag. It also has a status-bar icon toggle that uses the API 30 controller or the legacy
 * visibility flags.
 */
package com.selretix.chanjing.base.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.selretix.chanjing.base.ui.dialog.LoadingDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseAppThemeActivity<V : ViewBinding> : AppCompatActivity() {
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set only after show succeeds; this flag, not isAdded, decides whether showLoading shows the
     * dialog or just updates its message.
     */
    private var isLoadingShowing = false
    internal val disposable = CompositeDisposable()
    lateinit var viewBinding: V


    override fun onDestroy() {
        super.onDestroy()
        // Clear disposes every added subscription while keeping the container usable.
        disposable.clear()
    }

    /**
     * 创建ViewBinding
     */
    protected abstract fun createViewBinding(): V

    /**
     * 初始化视图
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化数据
     */
    protected abstract fun initData(savedInstanceState: Bundle?)
    protected open fun initListener(savedInstanceState: Bundle?) {

    }

    /**
     * 设置状态栏外观（沉浸式）
     * @param isLight 是否为浅色状态栏
     */
    protected fun setStatusBarAppearance(isLight: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                controller.isAppearanceLightStatusBars = isLight
            }
        } else {
            // On releases before R, the light flag is added or removed bitwise, and the dark
            // branch also sets LAYOUT_STABLE.
            var flags = window.decorView.systemUiVisibility
            flags = if (isLight) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()) or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            window.decorView.systemUiVisibility = flags
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation so the binding's views are measured with the rescaled density.
        adaptScreenForHorizontal()
        viewBinding = createViewBinding()
        setContentView(viewBinding.root)
        // The hooks run in this order: views, then data, then listeners.
        initView(savedInstanceState)
        initData(savedInstanceState)
        initListener(savedInstanceState)
    }

    fun showLoading(string: String = "请稍候...") {
        try {
            var loadingDialog: LoadingDialog?
            if (!isLoadingShowing) {
                loadingDialog = this.loadingDialog
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog()
                    this.loadingDialog = loadingDialog
                }
                loadingDialog.message = string
                // If show throws, for example after state is saved, the flag stays false and the
                // stored dialog is tried again on the next call.
                if (!loadingDialog.isAdded) {
                    this.loadingDialog?.show(this.supportFragmentManager, "loading")
                    isLoadingShowing = true
                }
            } else {
                loadingDialog = this.loadingDialog
                loadingDialog?.message = string
            }
        } catch (exception: Exception) {
            Log.e("显示加载对话框失败:", exception.toString())
        }

    }

    fun hideLoading() {
        try {
            if (isLoadingShowing) {
                val loadingDialog = this.loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }

                // Dropping the reference makes the next showLoading create a new dialog.
                this.loadingDialog = null
                isLoadingShowing = false
            }
        } catch (exception: Exception) {
            Log.e("隐藏加载对话框失败:", exception.toString())
        }

    }


    /**
     * 屏幕适配
     */
    private fun adaptScreenForHorizontal() {
        //获取系统Resource 对象
        val res = resources
        //获取DisplayMetrics对象。该对象包含屏幕像素的高度和宽度。
        val dm = res.displayMetrics
        //以375的设计宽度为基准进行缩放
        val uiWidth = 375f
        // Example: a widthPixels of 1080 gives a density of 2.88 and a densityDpi of 460, so 375dp
        // spans the full width.
        val scaleWidth = dm.widthPixels / uiWidth
        // Keeps the user's font scale: a scaledDensity/density ratio of 1.15 yields 2.88 × 1.15 =
        // 3.312.
        val targetScaledDensity = scaleWidth * (dm.scaledDensity / dm.density)
        val targetDensityDpi = 160f * scaleWidth
        //替换Density相关的值
        dm.density = scaleWidth
        dm.scaledDensity = targetScaledDensity
        dm.densityDpi = targetDensityDpi.toInt()
    }
}
