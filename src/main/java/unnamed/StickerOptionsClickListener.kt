/*
 * Handles clicks on the video editor's sticker options for one image element, chosen by kind. Kind
 * 0 opens a layer-order fragment bound to the element, kind 1 mirrors it, kind 2 deletes it, and
 * any other kind acts as back. Each branch logs its action first. The secondary constructor takes
 * the element first and always selects the mirror kind.
 */
package unnamed

import android.view.View

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.fragment.editor.LayerOrderFragment
import com.selretix.chanjing.ui.widget.editor.ImageElement

class StickerOptionsClickListener(
    val activity: VideoEditorActivity,
    val element: ImageElement,
    val kind: Int,
) : View.OnClickListener {
    constructor(
        element: ImageElement,
        activity: VideoEditorActivity,
    ) : this(
        activity = activity,
        element = element,
        kind = 1,
    )

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                LogPrinter.logMessage("VideoEditorActivity.onStickerSelected.onLayerOrderClick")
                val layerOrderFragment = LayerOrderFragment()
                layerOrderFragment.canvasView = element
                activity.showFragment(layerOrderFragment)
            }
            1 -> {
                LogPrinter.logMessage("VideoEditorActivity.onStickerSelected.onMirrorClick")
                // Flipping the flag alone does not change the drawing; updateImageMatrix applies
                // the flip. The track is updated only when the element has a track key.
                element.flipHorizontal = !element.flipHorizontal
                element.updateImageMatrix()
                val trackKey = element.getTrackKey()
                if (trackKey != null) {
                    activity.viewModel.updateTrack(trackKey)
                }
            }
            2 -> {
                LogPrinter.logMessage("VideoEditorActivity.onStickerSelected.onDeleteClick")
                activity.canvasManager.removeElement(element)
                activity.hidePanel()
            }
            else -> {
                LogPrinter.logMessage("VideoEditorActivity.onStickerSelected.onBackClick")
                val canvasManager = activity.canvasManager
                // Only the element that is currently selected is cleared. If another view is
                // current, that view stays selected and the panel still hides.
                if (canvasManager.currentView == element) {
                    element.isSelected = false
                    element.isActive = false
                    element.invalidate()
                    canvasManager.setElementSelected(null)
                }
                activity.hidePanel()
            }
        }
    }
}
