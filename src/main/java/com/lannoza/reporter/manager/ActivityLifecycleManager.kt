/*
 * Tracks the most recently resumed activity through lifecycle callbacks and hosts a floating log
 * view inside that activity's decor view. showLogWindow stores the view, sets a visible flag and
 * attaches the view. While the flag is set, each resume attaches the view again, and each pause of
 * the tracked activity detaches it, so the view follows the foreground activity. init must run
 * with the Application before any tracking happens.
 */
package com.lannoza.reporter.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lannoza.reporter.EventLogFloatWindowView
import java.lang.ref.WeakReference

object ActivityLifecycleManager : Application.ActivityLifecycleCallbacks {

    /**
     * A weak reference, so this singleton does not keep a finished activity from being collected.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    private var logWindow: EventLogFloatWindowView? = null
    /**
     * Stays true across pauses so that the next resume attaches the view again; only hideLogWindow
     * clears it.
     */
    private var logWindowVisible: Boolean = false

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    internal fun showLogWindow(view: EventLogFloatWindowView) {
        logWindow = view
        logWindowVisible = true
        attachLogWindow()
    }

    fun hideLogWindow() {
        logWindowVisible = false
        val view = logWindow?.view
        if (view != null) {
            (view.parent as? ViewGroup)?.let { parent ->
                parent.removeView(view)
            }
        }
        logWindow = null
    }

    private fun attachLogWindow() {
        if (!logWindowVisible || logWindow == null) return

        val activity = currentActivity ?: return
        // Without a decor ViewGroup there is nowhere to attach the view. The view is also left
        // alone when it already has a parent, because addView rejects a child that already has
        // one.
        val decorView = activity.window.decorView as? ViewGroup ?: return

        // 检查是否已经附加
        if (logWindow?.view?.parent != null) return

        // 窗口尺寸为 200dp x 280dp
        val windowWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 200f, activity.resources.displayMetrics
        ).toInt()

        val windowHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 280f, activity.resources.displayMetrics
        ).toInt()

        // The dp sizes are converted using the display density; at density 2.0 the view is 400 by
        // 560 pixels.
        val params = FrameLayout.LayoutParams(windowWidth, windowHeight)
        logWindow?.view?.layoutParams = params

        decorView.addView(logWindow?.view)
    }

    // Application.ActivityLifecycleCallbacks
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        attachLogWindow()
    }

    override fun onActivityPaused(activity: Activity) {
        // A pause from any activity other than the tracked one leaves the view where it is.
        if (currentActivityRef?.get() == activity) {
            // 移除窗口
            val view = logWindow?.view
            if (view != null) {
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivityRef?.get() == activity) {
            currentActivityRef?.clear()
        }
    }
}
