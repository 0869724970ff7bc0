/*
 * Process-wide singleton whose only state is a private, mutable list of Activity references.
 */
package com.selretix.component.dh.utils.manager

import android.app.Activity

object ActivityStack {

    private var activities = ArrayList<Activity>()

}
