/*
 * Shows the voice parameter dialog, filled from a VoiceParamsCheck, and writes the tuned speed,
 * pitch and volume into the selected voice of the shared AudioRp that the voice picker reads. It
 * opens through show, which stores the nav key as JSON under arg_nav_key_json and uses TAG so the
 * picker can tell whether a copy is already open. parseNavRoutes decodes the key and throws if it
 * is absent.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selretix.chanjing.nav.VoiceParamsCheck
import com.selretix.chanjing.ui.navigation.dialog.ComposeDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.koin.compose.viewmodel.koinViewModel

class ComposeVoiceParamsDialogFragment : ComposeDialogFragment<VoiceParamsCheck>() {

    override fun parseNavRoutes(arguments: Bundle): VoiceParamsCheck {
        return arguments.getString("arg_nav_key_json")?.let {
            dialogNavKeyJson.decodeFromString<VoiceParamsCheck>(it)
        } ?: error("Missing dialog navKey json for ${VoiceParamsCheck::class.simpleName}")
    }

    @Composable
    override fun Content(
        f: DialogFragment,
        navKey: VoiceParamsCheck
    ) {
        val parent = f.requireActivity()
        val audioRp = koinViewModel<AudioRp>(viewModelStoreOwner = parent)
        VoiceParamsDialog(
            navKey,
            remember {
                object : AudioParamsDialogItf {
                    /**
                     * Each change goes through updateSelectedPojoBounds and then closes the
                     * dialog, so one callback both applies and confirms the values.
                     */
                    override fun onParamsChange(speed: Float, pitch: Float, volume: Int) {
                        audioRp.updateSelectedPojoBounds(
                            speed = speed,
                            pitch = pitch,
                            volume = volume
                        )
                        f.dismiss()
                    }
                }
            }
        )
    }

    companion object {
        const val TAG = "ComposeVoiceParamsDialogFragment"
        fun show(navKey: VoiceParamsCheck, fm: FragmentManager) {
            ComposeVoiceParamsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_nav_key_json", dialogNavKeyJson.encodeToString(navKey))
                }
            }.show(fm, TAG)
        }
    }
}
