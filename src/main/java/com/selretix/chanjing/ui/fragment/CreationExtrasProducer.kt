/*
 * Yields the CreationExtras for building a view model, preferring a non-null result from the
 * optional producer and otherwise asking the lazily resolved owner for its defaults.
 */
package com.selretix.chanjing.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<Any>
) : Function0<CreationExtras> {
    public final override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            // Only this fallback path reads the lazy value, which resolves the owner; the cast
            // throws if it is not a ViewModelStoreOwner.
            val owner: ViewModelStoreOwner = ownerDelegate.value as ViewModelStoreOwner
            // An owner without a default provider factory gets CreationExtras.Empty.
            return if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
