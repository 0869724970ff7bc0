/*
 * Wraps a Kotlin (Any?) -> Unit function as a lifecycle Observer whose onChanged forwards each
 * value. Equality and hash code come from the wrapped function.
 */
package com.selretix.chanjing.ext.ui

import androidx.lifecycle.Observer

internal class PreviewEditVideoActivitySamAndroidxLifecycleObserver0(
    private val function: kotlin.jvm.functions.Function1<Any?, Unit>
) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return when {
            // Two adapters around the same function compare equal, so an observer can be matched
            // by the function it wraps.
            other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter -> {
                getFunctionDelegate() == (other as kotlin.jvm.internal.FunctionAdapter).getFunctionDelegate()
            }
            else -> false
        }
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
