/*
 * Exposes a view's left margin as a read-write Kotlin property so other code can animate it.
 */
package com.selretix.component.dh.v.trim

import android.view.View
import android.view.ViewGroup

/**
 * The view's layoutParams must be MarginLayoutParams, or the casts fail.
 */
class MarginLayoutParamsWrapper(@JvmField val view: View) {
    var leftMargin: Int
        get() = (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        set(value) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = value
            // Assigning layoutParams back makes the view request a new layout, so the margin
            // change is applied.
            view.layoutParams = params // Important: Re-set layout params
        }
}
