/*
 * Runs the digital-human picker dialog, driven by a DigitalHumanRp view model that is tied to the
 * activity rather than to this fragment. Each change of dialogConfirmationState reruns an effect
 * that asks the view model for its current delivery. A resolved delivery is posted as a fragment
 * result to the parent fragment manager and then the dialog closes. A no-change delivery only
 * closes it. Confirming only updates view model state, and the effect then finishes the work. The
 * filter callback opens the tag dialog, which binds to the same activity-scoped view model.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.nav.DigitalHumanCheck
import com.selretix.chanjing.nav.DigitalHumanTagFilterCheck
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import org.koin.compose.viewmodel.koinViewModel

class ComposeDigitalHumanDialogFragment :
    ComposeDialogFragment<DigitalHumanCheck>() {
    @Composable
    override fun Content(dialogFragment: DialogFragment, routes: DigitalHumanCheck) {
        // Because the owner is the activity, the state outlives this dialog, and
        // ComposeDigitalHumanTagDialogFragment, asking with the same owner, gets the same
        // instance.
        val rp = koinViewModel<DigitalHumanRp>(
            viewModelStoreOwner = dialogFragment.requireActivity()
        )
        val dialogState by rp.dialogConfirmationState.collectAsStateWithLifecycle()
        // Keyed on dialogState, so every new state value restarts the effect. When
        // currentDelivery() returns null, the dialog stays open.
        LaunchedEffect(dialogState) {
            when (val delivery = rp.currentDelivery()) {
                is DialogConfirmationDelivery.Resolved -> {
                    // A listener on the parent fragment manager must use this request key. The spu
                    // and sku ids are null when publicSelection is null, and the source tab
                    // travels as its name string.
                    dialogFragment.parentFragmentManager.setFragmentResult(
                        "compose_digital_human_dialog_request",
                        bundleOf(
                            "digital_human_person_id" to delivery.result.pojo.id,
                            "digital_human_source_tab" to delivery.result.sourceTab.name,
                            "digital_human_spu_id" to delivery.result.publicSelection?.spuId,
                            "digital_human_sku_id" to delivery.result.publicSelection?.skuId,
                        )
                    )
                    dialogFragment.dismiss()
                }

                DialogConfirmationDelivery.NoChange -> {
                    dialogFragment.dismiss()
                }

                null -> Unit
            }
        }
        DigitalHumanDialog(
            check = routes,
            vm = rp,
            callbacks = object : DigitalHumanDialogItf {
                override fun onFilter() {
                    // This uses the activity's fragment manager, so the tag dialog is shown beside
                    // this dialog, not as its child.
                    val fm = dialogFragment.requireActivity().supportFragmentManager
                    val existing =
                        fm.findFragmentByTag("ComposeDigitalHumanTagDialogFragment") as? DialogFragment
                    // A second tap does nothing while a tagged instance is showing. An instance
                    // that exists but is not showing does not block a new one.
                    if (existing?.dialog?.isShowing == true) return
                    ComposeDigitalHumanTagDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                // The tag dialog's parseNavRoutes decodes this key with the same
                                // dialogNavKeyJson, so both sides agree on the format.
                                putString(
                                    "arg_nav_key_json",
                                    dialogNavKeyJson.encodeToString(
                                        DigitalHumanTagFilterCheck.serializer(),
                                        DigitalHumanTagFilterCheck(true)
                                    )
                                )
                            }
                        }
                        .show(
                            fm, "ComposeDigitalHumanTagDialogFragment"
                        )
                }

                override fun onDismiss() {
                    // This only sets a flag in the view model and does not close the fragment
                    // here.
                    rp.setDismissed(true)
                }

                override fun onCancel() {
                    dialogFragment.dismiss()
                }

                override fun onConfirm() {
                    // Nothing is dismissed here. Closing is left to the effect above, which reacts
                    // when dialogConfirmationState changes.
                    rp.updateDialogState(
                        isListening = false,
                        isDialogManagedUpgrade = true
                    )
                }
            }
        )
    }

    /**
     * Logs and throws when the argument is absent. Malformed JSON makes decodeFromString throw.
     */
    override fun parseNavRoutes(args: Bundle): DigitalHumanCheck {
        val json = args.getString("arg_nav_key_json")
        if (json != null) {
            return dialogNavKeyJson.decodeFromString(DigitalHumanCheck.serializer(), json)
        }
        Log.w("ComposeDialogFragment", "Missing dialog navKey json for ${DigitalHumanCheck::class.simpleName}")
        error("Missing dialog navKey json for ${DigitalHumanCheck::class.simpleName}")
    }

    companion object
}
