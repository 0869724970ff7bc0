/*
 * Handles the toolbar shown for a selected text element on the video editor canvas. The edit,
 * style and font buttons each open a TextFragment seeded with the element's current text,
 * differing only in the initial tab. The layer button opens a LayerOrderFragment bound to the
 * element. Any other index acts as back: it removes the element if its text is empty, deselects it
 * if it is the canvas's current view, and always hides the panel.
 */
package unnamed

import android.view.View
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.fragment.editor.LayerOrderFragment
import com.selretix.chanjing.ui.fragment.editor.TextFragment
import com.selretix.chanjing.ui.widget.editor.CanvasManager
import com.selretix.chanjing.ui.widget.editor.TextElement

/**
 * Handles the toolbar buttons shown for a selected text element; [caseIndex] picks the button.
 */
class TextElementClickListener(
    @JvmField
    val element: TextElement,
    @JvmField
    val activity: VideoEditorActivity,
    @JvmField
    val caseIndex: Int,
) : View.OnClickListener {

    /**
     * The swapped-argument constructor always builds the layer-order handler, case 3.
     */
    constructor(activity: VideoEditorActivity, element: TextElement) : this(element, activity, 3)

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                LogPrinter.logMessage("VideoEditorActivity.onTextSelected.onEditClick")
                // Cases 0, 1 and 2 pass tab indices 0, 1 and 2 to setInitialTab.
                val textFragment: TextFragment = TextFragment.newInstance(element.currentStyle.text)
                textFragment.setInitialTab(0)
                activity.showFragment(textFragment)
            }
            1 -> {
                LogPrinter.logMessage("VideoEditorActivity.onTextSelected.onStyleClick")
                val textFragment: TextFragment = TextFragment.newInstance(element.currentStyle.text)
                textFragment.setInitialTab(1)
                activity.showFragment(textFragment)
            }
            2 -> {
                LogPrinter.logMessage("VideoEditorActivity.onTextSelected.onFontClick")
                val textFragment: TextFragment = TextFragment.newInstance(element.currentStyle.text)
                textFragment.setInitialTab(2)
                activity.showFragment(textFragment)
            }
            3 -> {
                LogPrinter.logMessage("VideoEditorActivity.onTextSelected.onLayerOrderClick")
                val layerOrderFragment = LayerOrderFragment()
                // The fragment gets the element itself as canvasView, so layer changes apply to
                // this element.
                layerOrderFragment.canvasView = element
                activity.showFragment(layerOrderFragment)
            }
            else -> {
                LogPrinter.logMessage("VideoEditorActivity.onTextSelected.onBackClick")
                val length = element.currentStyle.text.length
                val canvasManager: CanvasManager = activity.canvasManager
                // Text length is checked before the selection check, so an empty element is
                // removed even when it is not the current view.
                if (length == 0) {
                    // An empty text element is dropped instead of being deselected
                    canvasManager.removeElement(element)
                } else if (canvasManager.currentView == element) {
                    element.isSelected = false
                    element.isActive = false
                    // Invalidating after clearing the flags redraws the element without its
                    // selection state, and the canvas selection is then cleared.
                    element.invalidate()
                    canvasManager.setElementSelected(null)
                }
                // The panel is hidden in every back case.
                activity.hidePanel()
            }
        }
    }
}
