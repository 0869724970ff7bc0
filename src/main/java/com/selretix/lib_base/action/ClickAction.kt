package com.selretix.lib_base.action

import android.view.View
import androidx.annotation.IdRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 点击事件意图：views or ids get this object as their click listener; the scope variants turn the
 * clicks into a flow that the strategy throttles or debounces before onClick runs.
 */
interface ClickAction : View.OnClickListener {

    enum class ClickStrategy { NONE, THROTTLE, DEBOUNCE }

    fun <V : View> findViewById(@IdRes id: Int): V?

    fun setOnClickListener(@IdRes vararg ids: Int) {
        setOnClickListener(this, *ids)
    }

    fun setOnClickListener(listener: View.OnClickListener?, @IdRes vararg ids: Int) {
        for (id in ids) {
            findViewById<View>(id)?.setOnClickListener(listener)
        }
    }

    fun setOnClickListener(vararg views: View) {
        setOnClickListener(this, *views)
    }

    fun setOnClickListener(listener: View.OnClickListener?, vararg views: View) {
        for (view in views) {
            view.setOnClickListener(listener)
        }
    }

    /** Clicks on the views with these ids reach onClick at most once per 500 ms. */
    fun setOnClickListener(scope: CoroutineScope, @IdRes vararg ids: Int) {
        for (id in ids) {
            findViewById<View>(id)?.clicks()?.simpleThrottle(CLICK_PERIOD_MS)
                ?.onEach { handleSetOnClickFlow(it) }?.launchIn(scope)
        }
    }

    /** Clicks on these views reach onClick as the strategy lets them through. */
    @OptIn(FlowPreview::class)
    fun setOnClickListener(
        scope: CoroutineScope,
        vararg views: View,
        strategy: ClickStrategy = ClickStrategy.THROTTLE
    ) {
        for (view in views) {
            when (strategy) {
                ClickStrategy.NONE -> view.setOnClickListener(this)
                ClickStrategy.THROTTLE -> view.clicks().simpleThrottle(CLICK_PERIOD_MS)
                    .onEach { handleSetOnClickViewFlow1(it) }.launchIn(scope)
                ClickStrategy.DEBOUNCE -> view.clicks().debounce(CLICK_PERIOD_MS)
                    .onEach { handleSetOnClickViewFlow2(it) }.launchIn(scope)
            }
        }
    }

    companion object {
        const val CLICK_PERIOD_MS = 500L
    }
}
