/*
 * Shows a custom digital person's detail screen as a full-width bottom sheet in a dialog fragment.
 * onCreate makes sure the arguments hold a serialized CustomHumanDetailCheck under
 * "arg_nav_key_json". It decodes an existing one or builds one from fields the caller set
 * beforehand. parseNavRoutes decodes that string back into params, which Content uses to create a
 * dialog-scoped view model and render the screen over a tappable backdrop.
 */
package com.selretix.chanjing.ui.navigation.mine.dialog

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.nav.CustomHumanAssetScope
import com.selretix.chanjing.nav.CustomHumanDetailCheck
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogWindowConfig
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailEffect
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailRp
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreen
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.toDetailCheck

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

class CustomHumanDetailBottomDialog : ComposeDialogFragment<CustomHumanDetailCheck>() {
    companion object {}

    /**
     * Only read in onCreate's fallback; when it is never assigned, the fallback key gets an empty
     * id.
     */
    lateinit var mCustomDigitalPersonItem: CustomDigitalPersonItem
    /**
     * Copied into the fallback key only; ignored when the arguments already hold a decodable key.
     */
    var from = ""
    /**
     * Strict parsing: only the exact strings "true" or "false" count, and anything else or a
     * missing value yields false.
     */
    val firstSuccess: Boolean
        get() = arguments?.getString("firstSuccess")?.toBooleanStrictOrNull() ?: false
    val mattingFlag: Boolean
        get() = arguments?.getString("mattingFlag")?.toBooleanStrictOrNull() ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Creates and attaches an empty Bundle when none was set, so the rebuilt key lands in the
        // fragment's own arguments and is kept across recreation.
        val bundle = arguments ?: Bundle().also { arguments = it }
        // Without a valid nav key in the arguments, build one from the fields set on this instance
        runCatching {
            val json = bundle.getString("arg_nav_key_json")
                ?: error("Missing dialog navKey json for ${CustomHumanDetailCheck::class.simpleName}")
            dialogNavKeyJson.decodeFromString<CustomHumanDetailCheck>(json)
        }
            .getOrElse {
                (if (this::mCustomDigitalPersonItem.isInitialized) {
                    mCustomDigitalPersonItem.toDetailCheck(CustomHumanAssetScope.PERSON, from, firstSuccess, mattingFlag)
                } else {
                    CustomHumanDetailCheck("", from = from)
                })
                    .also { params -> bundle.putString("arg_nav_key_json", dialogNavKeyJson.encodeToString(params)) }
            }
        // Called only after the bundle holds a valid key, so anything the base class reads from
        // arguments during creation finds it.
        super.onCreate(savedInstanceState)
    }

    /**
     * Throws when the key is absent (onCreate always writes one). Malformed JSON also throws from
     * decodeFromString.
     */
    override fun parseNavRoutes(args: Bundle): CustomHumanDetailCheck {
        val json = args.getString("arg_nav_key_json")
        if (json != null) {
            return dialogNavKeyJson.decodeFromString<CustomHumanDetailCheck>(json)
        }
        // Logs before throwing so the missing key shows in logcat even if the exception is caught
        // elsewhere.
        Log.w("CustomHumanDetailBottomDialog", "Missing dialog navKey json for ${CustomHumanDetailCheck::class.simpleName}")
        error("Missing dialog navKey json for ${CustomHumanDetailCheck::class.simpleName}")
    }

    override val dialogWindowConfig
        get() = dialogWindowConfig3

    /**
     * Full width and not cancelable. Dismissal happens through the backdrop tap or a Close
     * effect.
     */
    private val dialogWindowConfig3 = ComposeDialogWindowConfig(width = MATCH_PARENT, cancelable = false)

    @Composable
    override fun Content(dialog: DialogFragment, params: CustomHumanDetailCheck) {
        // Scoped to the dialog's ViewModelStore, so it lives as long as this dialog; params reach
        // its Koin definition as parameters.
        val rp = koinViewModel<CustomHumanDetailRp>(viewModelStoreOwner = dialog) { parametersOf(params) }
        // Full-screen backdrop: any tap not consumed by the sheet dismisses the dialog, and the
        // sheet is pinned to the bottom.
        Box(
            modifier = Modifier.fillMaxSize().clickable { dialog.dismiss() },
            contentAlignment = Alignment.BottomCenter,
        ) {
            Box(
                // Consumes taps on the sheet so they don't reach the dismissing backdrop
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { },
                contentAlignment = Alignment.TopStart,
            ) {
                // Only Close is handled and other effects are ignored.
                CustomHumanDetailScreen(
                    rp,
                    { action ->
                        when (action) {
                            is CustomHumanDetailEffect.Close -> {
                                dialog.dismiss()
                            }

                            else -> Unit
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
