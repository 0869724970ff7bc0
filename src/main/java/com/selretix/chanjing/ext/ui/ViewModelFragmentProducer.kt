/*
 * Returns the fragment it was built with, as a function.
 */
package com.selretix.chanjing.ext.ui

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
