/*
 * Returns the held fragment itself as the ViewModelStoreOwner, keeping the view models it backs in
 * that fragment's store.
 */
package com.selretix.chanjing.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

public class WaterOwnerProducer(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {
    public final override fun invoke(): ViewModelStoreOwner = fragment
}
