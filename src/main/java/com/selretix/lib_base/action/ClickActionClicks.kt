/*
 * Adapts a view's click listener into a Flow that emits the clicked view for each click, replacing
 * any click listener already set on the view.
 */
package com.selretix.lib_base.action

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

@kotlin.OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun View.clicks(): Flow<View> =
    callbackFlow {
        View.OnClickListener { view ->
            trySend(view)
        }.let { listener ->
            setOnClickListener(listener)
        }
        // Suspends until collection stops, then clears the listener installed above.
        awaitClose {
            setOnClickListener(null)
        }
    }
