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
    override fun DialogFragment.Content(navKey: DigitalHumanTagFilterCheck) {
        // Uses the same activity-scoped instance as ComposeDigitalHumanDialogFragment, so the tags
        // written here reach that dialog.
        val rp = koinViewModel<DigitalHumanRp>(viewModelStoreOwner = this@Content.requireActivity())
        // Keeps one callback object across recompositions.
        val itf = remember {
            object : DHTagDialogItf {
                override fun onDismiss() {}
                override fun onCancel() { this@Content.dismiss() }
                override fun onTagsSelected(tags: Set<String>) {
                    // Tags are stored before dismissing. The set is passed on as is, even when
                    // empty.
                    rp.setDialogFilterTags(tags)
                    this@Content.dismiss()
                }
            }
        }
        DHTagDialog(
            navKey = navKey,
            rp = rp,
            itf = itf
        )
    }

    /**
     * Returns null and logs when the argument is absent. Malformed JSON makes decodeFromString
     * throw.
     */
    override fun readNavKey(bundle: Bundle): DigitalHumanTagFilterCheck? {
        val json = bundle.getString("arg_nav_key_json")
        if (json != null) {
            return dialogNavKeyJson.decodeFromString(DigitalHumanTagFilterCheck.serializer(), json)
        }
        Log.w("ComposeDialogFragment", "Missing dialog navKey json for ${DigitalHumanTagFilterCheck::class.simpleName}")
        return null
    }

    companion object
}
