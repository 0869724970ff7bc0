/*
 * Shows the tag filter dialog on the AudioRp scoped to the activity and writes the chosen tags
 * back into it, where the voice picker reads them. The show helper stores the nav key as JSON
 * under arg_nav_key_json and adds the fragment under TAG, which the picker checks so it does not
 * open a second copy. parseNavRoutes decodes that JSON again and throws if it is missing.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selretix.chanjing.nav.AudioTagFilterCheck
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.koin.compose.viewmodel.koinViewModel

class ComposeAudioTagDialogFragment : ComposeDialogFragment<AudioTagFilterCheck>() {

    override fun parseNavRoutes(arguments: Bundle): AudioTagFilterCheck {
        return arguments.getString("arg_nav_key_json")?.let {
            dialogNavKeyJson.decodeFromString<AudioTagFilterCheck>(it)
        } ?: error("Missing dialog navKey json for ${AudioTagFilterCheck::class.simpleName}")
    }

    @Composable
    override fun Content(
        f: DialogFragment,
        navKey: AudioTagFilterCheck
    ) {
        val parent = f.requireActivity()
        val audioRp = koinViewModel<AudioRp>(viewModelStoreOwner = parent)
        // remember keeps one callback object across recompositions, so AudioTagDialog always gets
        // the same itf.
        val itf = remember {
            object : AudioTagDialogItf {
                /**
                 * Entries that are not String are dropped, so a set holding only such entries
                 * leaves selectedFilterTags empty.
                 */
                override fun onConfirm(filters: Set<*>) {
                    // Replaces the whole tag set with the String ids among the filters. Cancel and
                    // dismiss leave the previous filter untouched.
                    audioRp.selectedFilterTags.update { filters.filterIsInstance<String>().toSet() }
                    f.dismiss()
                }

                override fun onCancel() {
                    f.dismiss()
                }

                override fun onDismiss() {

                }
            }
        }
        AudioTagDialog(navKey, audioRp, itf)
    }

    companion object {
        const val TAG = "ComposeAudioTagDialogFragment"
        /**
         * Arguments are set before show so that parseNavRoutes finds the JSON whenever the
         * fragment is created or recreated.
         */
        fun show(navKey: AudioTagFilterCheck, fm: FragmentManager) {
            ComposeAudioTagDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_nav_key_json", dialogNavKeyJson.encodeToString(navKey))
                }
            }.show(fm, TAG)
        }
    }
}
