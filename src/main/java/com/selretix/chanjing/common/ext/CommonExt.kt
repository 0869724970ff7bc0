/*
 * Provides a navigation back stack that is saved and restored through serialization, and a Flow
 * operator that pairs each value with the one before it.
 */
package com.selretix.chanjing.common.ext

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSerializable
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.serialization.NavBackStackSerializer
import androidx.navigation3.runtime.serialization.NavKeySerializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Composable
@SuppressLint("FrequentlyChangedStateReadInComposition")
fun <T : NavKey> rememberNavBackStack(vararg elements: T): NavBackStack<T> {
    // The stack is saved through its serializer, so every key type T must be serializable as a
    // NavKey. init only builds a new stack when no saved one exists.
    return rememberSerializable(serializer = NavBackStackSerializer(elementSerializer = NavKeySerializer()),
        init = {
        NavBackStack(*elements)
        }
    )
}

fun <T> Flow<T>.pairWithPrevious(): Flow<Pair<T, T>> = flow {
    // null means that no previous value exists yet, so the first value emits nothing. For example,
    // a, b, c emits (a,b) then (b,c).
    var previous: T? = null

    collect { current ->
        previous?.let { emit(it to current) }
        previous = current
    }
}
