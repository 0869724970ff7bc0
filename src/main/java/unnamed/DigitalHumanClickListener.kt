/*
 * Handles clicks on the digital-human element's panel, one listener class serving three buttons
 * chosen by caseIndex. Case 0 opens a layer-order fragment bound to the element. Case 1 removes
 * the element from the canvas and closes the panel. Any other index acts as "back": it deselects
 * the element only if the canvas still treats it as current, then closes the panel. Each branch
 * logs before acting.
 */
package unnamed

import android.view.View
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.fragment.editor.LayerOrderFragment
import com.selretix.chanjing.ui.widget.editor.DigitalHumanElement

class DigitalHumanClickListener(val editorActivity: VideoEditorActivity, val element: DigitalHumanElement, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(caseIndex) {
            0 -> { LogPrinter.d("VideoEditorActivity.onDigitalHumanSelected.onLayerOrderClick")
                            LayerOrderFragment().also {
                                // The fragment gets its target element before showFragment runs,
                                // so it has the element to reorder when it is displayed.
                                it.canvasView = element
                            }.also {
                                editorActivity.showFragment(it)
                            }
            }
            1 -> { LogPrinter.d("VideoEditorActivity.onDigitalHumanSelected.onDeleteClick")
                            editorActivity.canvasManager.removeElement(element)
                            editorActivity.hidePanel()
            }
            else -> { LogPrinter.d("VideoEditorActivity.onDigitalHumanSelected.onBackClick")
                            editorActivity.canvasManager.apply {
                                // The check stops a back click from clearing a different element
                                // that became current in the meantime.
                                if (currentView == element) {
                                    element.isSelected = false
                                    element.isActive = false
                                    // Redraw so the cleared selected and active flags show at
                                    // once, then clear the manager's selection as well.
                                    element.invalidate()
                                    setElementSelected(null)
                                }
                            }
                            // The panel closes even when the element was no longer current.
                            editorActivity.hidePanel()
            }
        }
    }
}
