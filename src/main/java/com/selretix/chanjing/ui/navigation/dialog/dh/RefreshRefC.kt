/*
 * Function object that reloads a paging list. The receiver passed in must be a LazyPagingItems, or
 * the cast in invoke throws.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.compose.LazyPagingItems
import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshRefC(receiver: Any?) : FunctionReferenceImpl(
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
