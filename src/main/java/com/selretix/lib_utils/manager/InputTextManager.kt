/*
 * Enables or disables a target view depending on whether every watched text field holds text, with
 * an optional validity listener for a further check. Builder.attach creates the manager, registers
 * it as a TextWatcher on each field, computes the initial state and registers a lifecycle callback
 * on the activity. After that, every text edit reaches afterTextChanged, which reruns
 * updateEnabledState. When that activity is destroyed, TextInputLifecycle removes the watcher from
 * each field, clears the list, unregisters itself and drops its references.
 */
package com.selretix.lib_utils.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView

/**
 * The constructor is private, so instances come only from Builder.attach, which fills textViews
 * after construction.
 */
class InputTextManager private constructor(private val view: View, private val dimWhenDisabled: Boolean) : TextWatcher {
    private val textViews: MutableList<TextView> = ArrayList()
    var listener: OnInputTextListener? = null

    /**
     * Any empty field disables the view and returns at once. Only when all fields have text does
     * listener.isValid decide, and with no listener the view is enabled. An empty field list skips
     * the loop, so the view is enabled too.
     */
    fun updateEnabledState() {
        for (textView in textViews) {
            val text = textView.text.toString()
            if ("" == text) {
                setEnabled(false)
                return
            }
        }
        if (listener == null) {
            setEnabled(true)
            return
        }
        val enabled = listener!!.isValid
        setEnabled(enabled)
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        Log.d("afterTextChanged", "afterTextChanged")
        updateEnabledState()
    }

    /**
     * Returns early when the state already matches, so alpha changes only on a real transition:
     * 0.5 when disabling and 1.0 when enabling, and only if dimWhenDisabled is set.
     */
    fun setEnabled(enabled: Boolean) {
        if (view.isEnabled == enabled) {
            return
        }
        if (enabled) {
            view.isEnabled = true
            if (dimWhenDisabled) {
                view.alpha = 1.0f
            }
        } else {
            view.isEnabled = false
            if (dimWhenDisabled) {
                view.alpha = 0.5f
            }
        }
    }

    companion object

    interface OnInputTextListener {
        val isValid: Boolean
    }

    class Builder(private val activity: Activity) {
        var view: View? = null
        val textViews: MutableList<TextView> = ArrayList()

        fun attach() {
            // Managers built here never dim, because dimWhenDisabled is always false and so alpha
            // is left untouched.
            val dimWhenDisabled = false
            // Throws IllegalArgumentException if attach runs before view is assigned.
            require(view != null) { "are you ok?" }
            val manager = InputTextManager(view!!, dimWhenDisabled)
            manager.textViews.addAll(textViews)
            for (textView in textViews) {
                textView.addTextChangedListener(manager)
            }
            // The initial state is computed before the listener is assigned, so it depends only on
            // whether the fields are empty.
            manager.updateEnabledState()
            val listener: OnInputTextListener? = null
            // The listener starts out null, so any nonempty set of fields enables the view until a
            // caller assigns manager.listener.
            manager.listener = listener
            activity.registerActivityLifecycleCallbacks(TextInputLifecycle.from(activity, manager))
        }
    }

    class TextInputLifecycle private constructor(activity: Activity?, manager: InputTextManager?) : Application.ActivityLifecycleCallbacks {
        private var activity: Activity?
        private var manager: InputTextManager?

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Callbacks fire for every activity, and this identity check keeps cleanup to the one
            // activity this object was created for.
            if (this.activity !== activity) {
                return
            }
            if (manager != null) {
                val textViews = manager!!.textViews
                for (it in textViews) {
                    it.removeTextChangedListener(manager)
                }
                textViews.clear()
            }
            // Unregistering and then nulling both references means this callback runs its cleanup
            // at most once.
            this.activity?.unregisterActivityLifecycleCallbacks(this)
            manager = null
            this.activity = null
        }

        companion object {
            fun from(activity: Activity, manager: InputTextManager?): TextInputLifecycle {
                return TextInputLifecycle(activity, manager)
            }
        }

        init {
            this.activity = activity
            this.manager = manager
        }
    }
}
