/*
 * Adapts an untyped owner producer into one typed as ViewModelStoreOwner. The cast throws if the
 * produced object is not one.
 */
package com.selretix.chanjing.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelOwnerProducer(private val ownerProducer: () -> Any) : Function0<ViewModelStoreOwner> {
    public final override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
