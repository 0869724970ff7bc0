/*
 * Redraws the editor canvas each time the ViewModel signals a scene change. Each signal is handled
 * on the main thread: a pending preview refresh runs first. The canvas is then rebuilt from the
 * current scene's background, subtitle config and other tracks, and the script field is filled
 * from the first TTS slice. A null scene only logs a warning, and an exception during the rebuild
 * is logged rather than rethrown, so collection goes on.
 */
package com.selretix.chanjing.ui.activity.editor

import android.view.View
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.ui.widget.editor.CanvasManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.VideoEditorTask

/**
 * Collect scene changes from the ViewModel and update the canvas UI based on the current scene data.
 */
internal suspend fun VideoEditorActivity.collectSceneChanges() {
    viewModel.onSceneChanged.collect {
        // Switching to Main lets the view and canvas calls run whatever dispatcher the collector
        // uses.
        withContext(Dispatchers.Main) {
            // pendingRefresh is activity state; refreshPreview runs before the rebuild reads
            // viewModel.scene.
            if (pendingRefresh) {
                refreshPreview()
            }
            val canvasManager = this@collectSceneChanges.canvasManager
            val scene = viewModel.scene
            if (scene == null) {
                LogPrinter.logWarningNoThrowable("VideoEditorActivity.updateCanvasForCurrentScene - Current scene is null")
            } else {
                try {
                    // Clear existing elements
                    canvasManager.clear(true)

                    // Add background; the scene color is only used when there is no background url
                    val bgTrack = scene.tracks?.find { it.type == "background" }
                    val bgRes = bgTrack?.obj?.getOrNull(0)
                    // A non-empty url wins. With url "" and a bgColor set, the current background
                    // is kept and the colour applied; with no background object, the background is
                    // cleared first.
                    if (bgRes != null && !bgRes.url.isNullOrEmpty()) {
                        canvasManager.setBackground(bgRes.url)
                    } else {
                        if (bgRes == null) {
                            canvasManager.clearBackground()
                        }
                        if (!scene.bgColor.isNullOrEmpty()) {
                            canvasManager.setBackgroundColor(scene.bgColor)
                        }
                    }
                    // Update audioMan in viewModel
                    viewModel.updateAudioMan(scene.audio.tts.audioMan)

                    // Add subtitle
                    val sub = scene.subtitleConfig
                    if (sub != null) {
                        // The checkbox follows sub.show only when a subtitle config exists;
                        // otherwise it keeps its previous state.
                        binding.panelControl.checkableSubtitle.isChecked = sub.show
                        canvasManager.addSubtitleElement(
                            this@collectSceneChanges,
                            sub,
                            EditorTrackModel(
                                key = sub.key,
                                type = "subtitle",
                                obj = listOf(
                                    EditorObjModel(
                                        key = sub.key,
                                        x = sub.x,
                                        y = sub.y,
                                        width = sub.width,
                                        height = sub.height,
                                        prop = sub.prop,
                                        show = sub.show,
                                        type = "subtitle"
                                    )
                                )
                            )
                        )
                        canvasManager.getSubtitleElement()?.visibility =
                            if (sub.show) View.VISIBLE else View.GONE
                        // The subtitle entries are assigned after the element is added; a null
                        // list becomes empty.
                        canvasManager.getSubtitleElement()?.objModels = scene.subtitles.orEmpty()
                    }

                    // Add tracks
                    scene.tracks?.filter { it.type != "background" }
                        ?.sortedBy { it.zIndex }
                                    ?.forEach { track ->
                            CanvasManager.addTrackElement(canvasManager, track, false)
                            // Background tracks are skipped and the rest are added in ascending
                            // zIndex, so a track with zIndex 1 is added before one with zIndex 2.
                            LogPrinter.logMessage("VideoEditorActivity.updateCanvasForCurrentScene - Added track: ${track.type} with zIndex: ${track.zIndex}")
                        }

                    // Only the first slice's text is shown; a null anywhere in the chain gives an
                    // empty field.
                    binding.scriptEditor.editScript.setText(scene.audio?.tts?.slice?.firstOrNull()?.text ?: "")
                    LogPrinter.logMessage("VideoEditorActivity.updateCanvasForCurrentScene - Canvas updated successfully")
                    // Only a successful rebuild posts VideoEditorTask with argument 0 on the root
                    // view, 1500 ms later.
                    binding.root.postDelayed(VideoEditorTask(this@collectSceneChanges, 0), 1500L)
                } catch (e: Exception) {
                    // Catching here keeps one failing scene from ending the collect loop.
                    LogPrinter.logWarning(
                        "VideoEditorActivity.updateCanvasForCurrentScene - Error updating canvas",
                        e
                    )
                }
            }
            // Runs after a null scene, a success and a caught failure alike.
            onCanvasUpdated()
        }
    }
}
