/*
 * Wraps the margin wrapper's leftMargin in an android.util.Property, the form that property
 * animators accept.
 */
@file:JvmName("MarginLayoutParamsWrapperKt")

package com.selretix.component.dh.v.trim

import android.util.Property

val LEFT_MARGIN: Property<MarginLayoutParamsWrapper, Int> =
    object : Property<MarginLayoutParamsWrapper, Int>(Int::class.java, "leftMargin") {
        // Reads through the wrapper, so the current margin always comes from the live layout
        // params.
        override fun get(wrapper: MarginLayoutParamsWrapper): Int {
            return wrapper.leftMargin
        }

        // Each animated frame goes through the wrapper's setter and re-lays out the view.
        override fun set(wrapper: MarginLayoutParamsWrapper, value: Int) {
            wrapper.leftMargin = value
        }
    }
