/*
 * Returns the view-model store of the lazily resolved owner. The cast throws if the resolved value
 * is not a ViewModelStoreOwner.
 */
package com.selretix.chanjing.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProducer(private val ownerDelegate: Lazy<Any>) : Function0<ViewModelStore> {
    public final override fun invoke(): ViewModelStore = (ownerDelegate.value as
            ViewModelStoreOwner).viewModelStore
}
