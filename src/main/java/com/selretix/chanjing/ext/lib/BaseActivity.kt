/*
 * Base activity that inflates its data-binding layout from its generic type argument, draws edge
 * to edge behind transparent system bars, and pads the root view for the status and navigation
 * bars. onCreate runs in a fixed order: binding, window flags, the insets controller hook, the
 * insets listener, and finally the subclass's bind, so bind can use mBinding. On each touch-down,
 * a focused EditText loses focus and hides the keyboard when the touch falls outside it.
 */
package com.selretix.chanjing.ext.lib

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selretix.chanjing.ext.dataBindRes
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.hideKeyboard
import java.lang.reflect.ParameterizedType
import timber.log.Timber

/**
 * Subclasses must extend this class directly with a concrete binding type, because the type
 * argument is read from the immediate generic superclass, and an intermediate generic subclass
 * would break the casts.
 */
abstract class BaseActivity<B : ViewDataBinding>() : AppCompatActivity() {
    /**
     * Assigned in onCreate before bind, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: B
    private fun initBinding() {
        val clazz = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // dataBindRes gives the layout id for the binding class, which setContentView inflates and
        // attaches as the content view.
        val binding: B = DataBindingUtil.setContentView(this, (clazz as Class<out ViewDataBinding>).dataBindRes(this))
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // views.
        binding.lifecycleOwner = this
        mBinding = binding
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only touch-down is checked, so each gesture is tested once.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = window.currentFocus
            Timber.d("dispatchTouchEvent currentFocus:$currentFocus")
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                // The touch position is compared with the field's visible rectangle, and touches
                // inside it leave focus alone.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()
                    currentFocus.hideKeyboard()
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view it hit.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        // Content is laid out under the system bars, which is why the insets listener below adds
        // the padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        updateInsetsController(
            WindowInsetsControllerCompat(
                window,
                mBinding.root
            )
        )

        // The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { v: View, insets: WindowInsetsCompat ->
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val isNavigationBarsVisible =
                insets.isVisible(WindowInsetsCompat.Type.navigationBars())
            Timber.d("navigationBarsInsets:$navigationBarsInsets")
            Timber.d("isNavigationBarsVisible:$isNavigationBarsVisible")
            val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val isStatusBarsVisible =
                insets.isVisible(WindowInsetsCompat.Type.statusBars())
            Timber.d("statusBarsInsets:$statusBarsInsets")
            Timber.d("isStatusBarsVisible:$isStatusBarsVisible")
            updatePadding(
                isNavigationBarsVisible,
                navigationBarsInsets,
                isStatusBarsVisible,
                statusBarsInsets
            )
            insets
        }

        // Called last, after the binding, window and insets setup.
        bind(savedInstanceState)
    }

    abstract fun bind(savedInstanceState: Bundle?)
    /**
     * The defaults ask for dark bar icons, and subclasses can override them per screen.
     */
    open fun updateInsetsController(windowInsetsController: WindowInsetsControllerCompat) {
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
    }

    open fun updatePadding(
        isNavigationBarsVisible: Boolean,
        navigationBarsInsets: Insets,
        isStatusBarsVisible: Boolean,
        statusBarsInsets: Insets
    ) {
        // A hidden status bar gives top padding 0, and a hidden navigation bar gives a fixed
        // bottom padding of 34 dp instead of 0.
        mBinding.root.updatePadding(
            top = if (isStatusBarsVisible) statusBarsInsets.top else 0,
            bottom = if (isNavigationBarsVisible) navigationBarsInsets.bottom else 34.dp.toInt()
        )
    }
}
