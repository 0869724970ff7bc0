/*
 * Base activity that gives every subclass screen a width-based scale and an edge-to-edge look,
 * then hands setup to subclass hooks. Because onCreate is final, the order is fixed: rescale the
 * display metrics, inflate and show the binding, make the bars transparent with dark icons, pad
 * the root by the bar insets, and only then call initView followed by initData. The final
 * onDestroy clears whatever subclasses added to disposable.
 */
package com.selretix.chanjing.app.basic

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class AppThemeActivity<V : ViewBinding> : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    protected lateinit var binding: V
    internal val disposable = CompositeDisposable()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scale the density so that the screen width is 375dp
        val displayMetrics = resources.displayMetrics
        // Density is chosen so the full width equals 375dp: a 1080-pixel-wide screen gives 2.88,
        // and densityDpi becomes 460.
        val density = displayMetrics.widthPixels / 375f
        // The old scaledDensity-to-density ratio is the font scale, so with a font scale of 1.1
        // this gives 1.1 × 2.88.
        val scaledDensity = displayMetrics.scaledDensity / displayMetrics.density * density
        displayMetrics.density = density
        displayMetrics.scaledDensity = scaledDensity
        displayMetrics.densityDpi = (160f * density).toInt()
        // binding must be assigned before setContentView and the hooks, which all read the
        // lateinit field.
        binding = createViewBinding()
        setContentView(binding.root)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        val controller = WindowInsetsControllerCompat(window, binding.root)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
        // The window no longer fits system windows, so without this padding the content would draw
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // clear disposes pending subscriptions but leaves the container usable, unlike dispose.
        disposable.clear()
    }

    protected abstract fun createViewBinding(): V
    protected abstract fun initView(savedInstanceState: Bundle?)
    protected abstract fun initData(savedInstanceState: Bundle?)
}
