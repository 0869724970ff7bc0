@file:JvmName("AudioDialogFragmentsKt")

package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Checks that the fragment for [tag] is a [DialogFragment] whose dialog is
 * still showing on screen (not just attached to the FragmentManager).
 */
internal fun isAudioDialogShowing(manager: FragmentManager, tag: String): Boolean {
    // A missing fragment, a fragment that is not a DialogFragment, or a null dialog all yield
    // false.
    val dialog = (manager.findFragmentByTag(tag) as? DialogFragment)?.dialog
    return dialog?.isShowing == true
}
