/*
 * Function object that returns the Parcelable stored under key in the activity's intent extras, or
 * default when the intent, extras or entry is missing.
 */
package com.selretix.lib_utils.ext

import android.os.Parcelable

import androidx.fragment.app.FragmentActivity

class ActivityUtilKtExtraParcelable1(
    private val activity: FragmentActivity,
    private val key: String,
    private val default: Parcelable
) : Function0<Parcelable> {
    override fun invoke(): Parcelable {
        return activity.intent?.extras?.getParcelable<Parcelable>(key) ?: default
    }
}
