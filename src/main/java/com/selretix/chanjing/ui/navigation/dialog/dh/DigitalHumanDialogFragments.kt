/*
 * Opens the digital-human dialog for a DigitalHumanCheck, handing the check to the fragment as
 * JSON in its arguments.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selretix.chanjing.nav.DigitalHumanCheck
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import kotlinx.serialization.encodeToString

object DigitalHumanDialogFragments {

    @JvmStatic
    fun show(
        manager: FragmentManager,
        check: DigitalHumanCheck,
    ) {
        val existing = manager.findFragmentByTag(
            "ComposeDigitalHumanDialogFragment",
        ) as? DialogFragment
        // If a dialog under this tag is already visible, the call does nothing; otherwise a new
        // fragment is added under the same tag.
        if (existing?.dialog?.isShowing == true) return

        val fragment = ComposeDigitalHumanDialogFragment()
        fragment.arguments = Bundle().apply {
            putString("arg_nav_key_json", dialogNavKeyJson.encodeToString(check))
        }
        // showNow commits synchronously, so a call right after this one finds the fragment by its
        // tag.
        fragment.showNow(manager, "ComposeDigitalHumanDialogFragment")
    }
}
