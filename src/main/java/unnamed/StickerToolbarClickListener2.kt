/*
 * Handles a click on the sticker toolbar of VideoEditorActivity. After the canvas change, both
 * branches make the mirror button visible and refresh the toolbar.
 */
package unnamed

import android.view.View
import com.selretix.chanjing.databinding.LayoutStickerToolbarBinding
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.widget.editor.ShapeElement

/** Sticker toolbar click: case 0 removes the element, otherwise deselects it if it is the current view. */
class StickerToolbarClickListener2(
    private val activity: VideoEditorActivity,
    private val element: ShapeElement,
    private val binding: LayoutStickerToolbarBinding,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                activity.canvasManager.removeElement(element)
                binding.btnMirror.visibility = View.VISIBLE
                activity.refreshStickerToolbar()
            }
            else -> {
                val canvasManager = activity.canvasManager
                // Compared with ==, so deselection happens only when the manager's current view
                // equals this element; otherwise nothing on the canvas changes.
                if (canvasManager.currentView == element) {
                    // Deselect
                    element.setSelected(false)
                    element.isActive = false
                    element.invalidate()
                    // Clears the manager's selection after the element's own flags are reset and
                    // it is redrawn.
                    canvasManager.setElementSelected(null)
                }
                binding.btnMirror.visibility = View.VISIBLE
                activity.refreshStickerToolbar()
            }
        }
    }
}
