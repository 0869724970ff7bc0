package unnamed

import android.util.Log
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel

object MessageHelper {
    /** Writes a failed request's message to the log. */
    fun show(message: String) {
        Log.e("MessageHelper", message)
    }

    /** Hands the prefix and the error message, joined, to the editor's message text. */
    fun postError(prefix: String, message: String?, viewModel: VideoEditorViewModel) {
        CommonUtils.setModelText(prefix, message, viewModel)
    }
}
