/*
 * Hands back the hosting activity's ViewModelStore on each invoke, so ViewModels found through it
 * share that activity's lifetime.
 */
package com.selretix.chanjing.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeFragmentNewSpecialInlined1(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only after attachment.
        val storeProducer = { fragment.requireActivity().viewModelStore }
        return storeProducer()
    }
}
