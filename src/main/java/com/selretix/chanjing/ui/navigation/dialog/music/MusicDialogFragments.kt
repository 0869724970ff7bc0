/*
 * Shows the music dialog unless one under the same tag is already showing, passing its MusicCheck
 * key as JSON in the fragment arguments.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selretix.chanjing.nav.MusicCheck
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import kotlinx.serialization.encodeToString

object MusicDialogFragments {
    fun show(
        manager: FragmentManager,
        navKey: MusicCheck,
    ) {
        (manager.findFragmentByTag("ComposeMusicDialogFragment") as? DialogFragment)
            ?.dialog
            ?.takeIf { it.isShowing }
            ?.let { return }
        // An existing fragment under the tag whose dialog is missing or not showing does not
        // block, and a new instance is added.
        ComposeMusicDialogFragment()
            .apply {
                arguments = Bundle().apply {
                    val json = dialogNavKeyJson.encodeToString<MusicCheck>(navKey)
                    putString("arg_nav_key_json", json)
                }
            }
            .show(manager, "ComposeMusicDialogFragment")
    }
}
