/*
 * Reads a Parcelable extra from the activity's current intent on every invoke, returning default
 * when the intent, its extras or the value is null.
 */
package com.selretix.chanjing.utils.extension

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity

internal class ExtraParcelableProvider(
    private val activity: FragmentActivity,
    private val key: String,
    private val default: Parcelable?
) : Function0<Parcelable?> {


    override fun invoke(): Parcelable? {
        return activity.intent
            ?.extras
            ?.getParcelable(key) ?: default
    }
}
