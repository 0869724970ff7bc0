/*
 * Wraps a fixed fragment as a function that returns it on every call.
 */
package com.selretix.chanjing.ui.fragment

import androidx.fragment.app.Fragment

public class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    public final override fun invoke(): Fragment = fragment
}
