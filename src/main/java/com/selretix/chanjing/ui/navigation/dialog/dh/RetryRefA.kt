/*
 * Bound zero-argument function reference that casts its receiver to LazyPagingItems and calls
 * retry. A receiver of another type fails the cast.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.compose.LazyPagingItems
import kotlin.jvm.internal.FunctionReferenceImpl

class RetryRefA(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    LazyPagingItems::class.java,
    "retry",
    "retry()V",
    0
), Function0<Any?> {
    @Override
    override fun invoke() {
        ((receiver) as LazyPagingItems<DigitalHumanListItem>).retry()
    }
}
