/*
 * Bound zero-argument function reference that casts its receiver to LazyPagingItems and calls
 * refresh. A receiver of another type fails the cast.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.compose.LazyPagingItems
import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshRefA(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    LazyPagingItems::class.java,
    "refresh",
    "refresh()V",
    0
), Function0<Any?> {
    @Override
    override fun invoke() {
        ((receiver) as LazyPagingItems<DigitalHumanListItem>).refresh()
    }
}
