/*
 * Returns the viewModelStore of the lazy owner, resolving that owner on the first call.
 */
package com.selretix.chanjing.ext.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
