/*
 * Hosts the composable bodies of several nav routes, each wiring a dialog's callback interface to
 * view models that Koin resolves from the hosting activity's ViewModelStore. Because those view
 * models outlive the route, a result written to them (filter tags, voice parameters, a music
 * selection) is still readable by the screen below once the route pops. The music picker also
 * drives VideoPositionRp's audio url and volume to preview tracks, so its callbacks decide whether
 * preview audio keeps playing. The disclaimer screen reports through the result event bus instead.
 */
package com.selretix.chanjing.nav

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.ui.navigation.aigc.components.AigcDisclaimerDialog
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreen
import androidx.navigation3.runtime.result.LocalResultEventBus
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioParamsDialogItf
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialog
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialogItf
import com.selretix.chanjing.ui.navigation.dialog.audio.VoiceParamsDialog
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialog
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogItf
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogSelectionResult
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import kotlinx.coroutines.flow.update
import org.koin.compose.viewmodel.koinViewModel

/*
 * The screens of the navEntries routes. The dialogs work as their fragment hosts do
 * (ComposeMusicDialogFragment, ComposeVoiceParamsDialogFragment, ComposeAudioTagDialogFragment):
 * on the activity's view models, so the screen that opened them sees the result; closing pops
 * the route.
 */

/** The tools tab. */
@Composable
fun AigcCltScreen(route: AigcClt) {
    AigcListScreen(route)
}

/** The AIGC disclaimer: agreeing answers the opener; a check that asks for it hears of a decline when it closes. */
@Composable
fun AigcDisclaimerCheckScreen(route: AigcDisclaimerCheck) {
    // The bus is read here in composition, because the DisposableEffect body is not a composable
    // scope and cannot read composition locals.
    val bus = LocalResultEventBus.current
    // Keyed on route, so whatever disposal DisclaimerDisposeEffect returns runs when this route
    // leaves composition or a different route replaces it.
    DisposableEffect(route) { DisclaimerDisposeEffect(route, bus) }
    AigcDisclaimerDialog(route)
}

/** The audio tag filter: confirm replaces the selected filter tags. */
@Composable
fun AudioTagFilterCheckScreen(route: AudioTagFilterCheck) {
    val navigator = localNavController.current
    // The context must be the activity itself for this cast to succeed; any screen that gets
    // AudioRp from the same activity sees the tags written below.
    val audioRp = koinViewModel<AudioRp>(viewModelStoreOwner = LocalContext.current as ComponentActivity)
    // remember has no keys, so the callback object and the navigator and audioRp it captures come
    // from the first composition.
    val itf = remember {
        object : AudioTagDialogItf {
            override fun onConfirm(filters: Set<*>) {
                // The dialog hands back an untyped set, so only String elements survive; an empty
                // set clears the filter.
                audioRp.selectedFilterTags.update { filters.filterIsInstance<String>().toSet() }
                navigator.popBackStack()
            }

            override fun onCancel() {
                navigator.popBackStack()
            }

            /**
             * Only confirm and cancel pop the route; a dismissal leaves it in place.
             */
            override fun onDismiss() {
            }
        }
    }
    AudioTagDialog(route, audioRp, itf)
}

/** The voice parameters: a change applies to the selected voice and closes. */
@Composable
fun VoiceParamsCheckScreen(route: VoiceParamsCheck) {
    val navigator = localNavController.current
    val audioRp = koinViewModel<AudioRp>(viewModelStoreOwner = LocalContext.current as ComponentActivity)
    VoiceParamsDialog(
        route,
        remember {
            object : AudioParamsDialogItf {
                override fun onParamsChange(speed: Float, pitch: Float, volume: Int) {
                    // The values are written before the pop, so the opener reads the updated voice
                    // when it resumes.
                    audioRp.updateSelectedPojoBounds(speed = speed, pitch = pitch, volume = volume)
                    navigator.popBackStack()
                }
            }
        }
    )
}

/** The music picker: previews through VideoPositionRp; confirm stores the selection result. */
@Composable
fun MusicCheckScreen(route: MusicCheck) {
    val navigator = localNavController.current
    val activity = LocalActivity.current as ComponentActivity
    val rp: MusicRp = koinViewModel(viewModelStoreOwner = activity)
    // Both view models come from the activity, so the preview player and the selection outlive
    // this dialog.
    val videoPositionRp: VideoPositionRp = koinViewModel(viewModelStoreOwner = activity)
    val itf = remember {
        object : MusicDialogItf {
            override fun onStop() {
                rp.stop()
                videoPositionRp.setAudioUrl(null)
            }

            override fun onSelect(pojo: MusicPojo) {
                // Read before the update below: afterwards the selected id would always equal
                // pojo.id. For example, tapping track A while A previews url u stops the preview,
                // and tapping A again (url now null) starts it again.
                val selected = rp.selectedPojo.value
                val selectedUrl = videoPositionRp.audioFlow.value
                rp.selectedPojoState.update { pojo }
                // Tapping the track already previewing turns the preview off.
                if (selected?.id == pojo.id && selectedUrl == pojo.url) {
                    videoPositionRp.setAudioUrl(null)
                } else {
                    // Volume is set before the url so playback starts at the stored level, scaled
                    // by 100: 60 becomes 0.6f.
                    videoPositionRp.setAudioVolume(rp.selectedVolume.value / 100f)
                    // A blank url becomes null, the same value that stops the preview, so a track
                    // with no audio plays nothing.
                    videoPositionRp.setAudioUrl(pojo.url.ifBlank { null })
                }
            }

            override fun onVolumeChange(volume: Int) {
                rp.updateVolume(volume)
                videoPositionRp.setAudioVolume(volume / 100f)
            }

            override fun onConfirm(volume: Int, smartMatch: Boolean) {
                rp.updateVolume(volume)
                // Bumping version makes each confirm a new value even when confirmed and
                // smartMatch match the last result, so a collector sees every confirm.
                rp.selectionResultState.update { result ->
                    MusicDialogSelectionResult(
                        version = result.version + 1,
                        confirmed = true,
                        smartMatch = smartMatch,
                    )
                }
                rp.snapshot = null
                navigator.popBackStack()
            }

            override fun onCancel() {
                // The preview is silenced before the pop; the selection is left as it was.
                videoPositionRp.setAudioUrl(null)
                navigator.popBackStack()
            }

            override fun onDismiss() {
                // restoreDialogSnapshot runs only when a snapshot is held; otherwise a dismissal
                // leaves the state unchanged.
                if (rp.dialogSnapshot != null) {
                    rp.restoreDialogSnapshot()
                }
            }
        }
    }
    MusicDialog(route, rp, videoPositionRp, itf)
}
