/*
 * Picks the CreationExtras for a ViewModel lookup: the caller's extras when given, otherwise the
 * hosting activity's defaults.
 */
package com.selretix.chanjing.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class HomeFragmentNewSpecialInlined2(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        val extras = producer?.invoke()
        // A null producer or a producer returning null both fall through to the activity default
        // below.
        if (extras != null) {
            return extras
        }
        // Reached only on that fallback, and requireActivity throws if the fragment is detached.
        val defaultViewModelCreationExtras =
            fragment.requireActivity().defaultViewModelCreationExtras
        return defaultViewModelCreationExtras
    }
}
