/*
 * Wraps a function as a LiveData Observer; two wrappers count as equal when they hold the same
 * function.
 */
package com.selretix.chanjing.ui.fragment

import androidx.lifecycle.Observer

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // 包装同一函数的观察者视为相等
    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
