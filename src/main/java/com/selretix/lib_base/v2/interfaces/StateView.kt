/*
 * Contract for an object that exposes a single root View.
 */
package com.selretix.lib_base.v2.interfaces

import android.view.View

interface StateView {
    val root: View
}
