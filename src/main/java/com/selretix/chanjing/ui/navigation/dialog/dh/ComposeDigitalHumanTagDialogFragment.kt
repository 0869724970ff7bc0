/*
 * Shows the tag-filter dialog for the digital-human picker, opened from the main picker's filter
 * callback. It binds to the activity-scoped DigitalHumanRp. Chosen tags are therefore handed
 * straight to that shared view model through setDialogFilterTags, not returned as a fragment
 * result. Navigation arguments come from the JSON under "arg_nav_key_json".
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.nav.DigitalHumanTagFilterCheck
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import org.koin.compose.viewmodel.koinViewModel

class ComposeDigitalHumanTagDialogFragment : ComposeDialogFragment<DigitalHumanTagFilterCheck>() {

    @Composable
    override fun Content(dialogFragment: DialogFragment, routes: DigitalHumanTagFilterCheck) {
        val rp = koinViewModel<DigitalHumanRp>(viewModelStoreOwner = dialogFragment.requireActivity())
        // remember keeps one callback object across recompositions, so it holds on to the
        // dialogFragment and rp from the first composition.
        val itf = remember {
            object : DHTagDialogItf {
                /**
                 * Left empty: destroying this dialog sends no update to the view model, unlike the
                 * main dialog, whose onDismiss sets a flag there.
                 */
                override fun onDismiss() {}
                override fun onCancel() { dialogFragment.dismiss() }
                override fun onTagsSelected(tags: Set<String>) {
                    // The tags are stored before dismiss, so the shared view model already holds
                    // them when this dialog goes away.
                    rp.setDialogFilterTags(tags)
                    dialogFragment.dismiss()
                }
            }
        }
        DHTagDialog(
            check = routes,
            rp = rp,
            itf = itf
        )
    }

    /**
     * Logs and throws when the argument is absent. Malformed JSON makes decodeFromString throw.
     */
    override fun parseNavRoutes(args: Bundle): DigitalHumanTagFilterCheck {
        val json = args.getString("arg_nav_key_json")
        if (json != null) {
            return dialogNavKeyJson.decodeFromString(DigitalHumanTagFilterCheck.serializer(), json)
        }
        Log.w("ComposeDialogFragment", "Missing dialog navKey json for ${DigitalHumanTagFilterCheck::class.simpleName}")
        error("Missing dialog navKey json for ${DigitalHumanTagFilterCheck::class.simpleName}")
    }

    companion object
}
