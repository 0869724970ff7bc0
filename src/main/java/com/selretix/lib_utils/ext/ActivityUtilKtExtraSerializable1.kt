/*
 * Function object that returns the Serializable stored under key in the activity's intent extras,
 * or default when the intent, extras or entry is missing.
 */
package com.selretix.lib_utils.ext

import androidx.fragment.app.FragmentActivity

import java.io.Serializable

class ActivityUtilKtExtraSerializable1(
    private val activity: FragmentActivity,
    private val key: String,
    private val default: Serializable
) : Function0<Serializable> {
    override fun invoke(): Serializable {
        return activity.intent?.extras?.getSerializable(key) ?: default

    }
}
