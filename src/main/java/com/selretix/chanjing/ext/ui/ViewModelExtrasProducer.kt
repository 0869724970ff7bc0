/*
 * Supplies CreationExtras for a ViewModel lookup. A non-null result from the given producer wins,
 * otherwise the owner's default extras are used, otherwise CreationExtras.Empty.
 */
package com.selretix.chanjing.ext.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // The owner is resolved only here, so a producer that returns extras never forces the lazy
        // owner.
        val storeOwner = owner.value
        return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
