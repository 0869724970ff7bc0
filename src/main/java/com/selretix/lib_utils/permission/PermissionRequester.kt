/*
 * Holds the FragmentActivity used for permission work. The fragment constructor calls
 * requireActivity, which throws if the fragment is not attached.
 */
package com.selretix.lib_utils.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionRequester(activity: FragmentActivity) {
    
    companion object {}
    
    constructor(fragment: Fragment) : this(fragment.requireActivity())
    
    val activity: FragmentActivity = activity
    
    private val list: List<String> = ArrayList()
    
}
