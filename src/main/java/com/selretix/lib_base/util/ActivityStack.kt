/*
 * Singleton holding a private list of Activity references, shared process-wide.
 */
package com.selretix.lib_base.util

import android.app.Activity

object ActivityStack{
    private val stack = ArrayList<Activity>()
}
