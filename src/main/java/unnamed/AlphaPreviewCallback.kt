package unnamed

import android.graphics.Bitmap
import com.selretix.chanjing.ui.widget.editor.preview.EditorPersonPreviewController

/** The alpha preview's frame callback (ComposeScreenDispatcher2's frame case), typed for the player. */
internal class AlphaPreviewCallback(
    private val generation: Int,
    private val controller: EditorPersonPreviewController
) : (Bitmap, Boolean) -> Unit {
    override fun invoke(frame: Bitmap, first: Boolean) {
        ComposeScreenDispatcher2(generation, controller).invoke(frame, first)
    }
}
