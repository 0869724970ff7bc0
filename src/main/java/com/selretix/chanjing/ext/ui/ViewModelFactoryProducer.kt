/*
 * Picks the ViewModel factory: the owner's default factory when the owner has one, otherwise the
 * fragment's own default factory.
 */
package com.selretix.chanjing.ext.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value
        // An owner that only implements ViewModelStoreOwner falls through to the fragment's
        // factory.
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            return storeOwner.defaultViewModelProviderFactory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
