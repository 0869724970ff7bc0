/*
 * Zero-argument reference bound to a receiver. Invoking it casts the receiver to LazyPagingItems
 * and calls retry on that paging list.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.compose.LazyPagingItems
import kotlin.jvm.internal.FunctionReferenceImpl

class RetryRefB(receiver: Any?) : FunctionReferenceImpl(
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
