/*
 * Reads a Serializable extra from the activity's current intent on every invoke, falling back to
 * default when the intent, its extras or the value is null.
 */
package com.selretix.chanjing.utils.extension

import androidx.fragment.app.FragmentActivity
import java.io.Serializable

internal class ExtraSerializableProvider(
    private val activity: FragmentActivity,
    private val key: String,
    private val default: Serializable?
) : Function0<Serializable?> {


    override fun invoke(): Serializable? {
        return activity.intent
            ?.extras
            ?.getSerializable(key) ?: default
    }
}
