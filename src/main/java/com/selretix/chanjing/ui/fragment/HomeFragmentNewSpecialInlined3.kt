/*
 * Returns the hosting activity's default ViewModelProvider.Factory, read again on every invoke
 * rather than cached.
 */
package com.selretix.chanjing.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentNewSpecialInlined3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val factoryPromise = { fragment.requireActivity().defaultViewModelProviderFactory }
        return factoryPromise()
    }
}
