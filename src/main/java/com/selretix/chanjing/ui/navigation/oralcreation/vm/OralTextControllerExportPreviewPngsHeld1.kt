/*
 * Waits for the preview fonts to load, then polls every 50 ms until the controller can build a
 * render result for each track. It gives up with an error as soon as any track's render
 * fingerprint is in the controller's failed set, or times out after 30 seconds. Each result is
 * acquired only once the full map exists.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextRenderResult
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextRenderRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

private class OralTextControllerExportPreviewPngsHeld1(
    private val controller: OralTextController,
    private val tracks: List<EditorTrackModel>,
) {
    suspend operator fun invoke(): Map<String, OralTextRenderResult> {
        // Font loading finishes before the timeout starts, so it does not count against the 30
        // seconds.
        controller.loadPreviewFonts(tracks).join()
        return withTimeout(30_000L) {
            var held: Map<String, OralTextRenderResult>? = controller.buildPreviewMap(tracks)
            // Poll until every track has a rendered bitmap, failing fast on a known render failure.
            while (held == null) {
                tracks.forEach { track ->
                    val data = track.obj.firstOrNull()
                    // The request is rebuilt only to get the fingerprint for comparison against
                    // known render failures.
                    val request = OralTextRenderRequest.create(data, "compare", 0L)
                    if (request.fingerprint in controller.failedFingerprints) {
                        error("文字渲染失败，请重新打开预览")
                    }
                }
                delay(50)
                held = controller.buildPreviewMap(tracks)
            }
            // A timeout or render failure leaves nothing acquired.
            held.values.forEach(OralTextRenderResult::acquire)
            held
        }
    }
}
