/*
 * Adapts an untyped producer into a ViewModelStoreOwner producer. The cast throws
 * ClassCastException for any other result.
 */
package com.selretix.chanjing.ext.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
