package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState

/** Ends the downloading state when a media download finishes; a failure is also logged. */
class MediaStateLambda(
    private val mediaUrl: String,
    private val mediaType: String,
    private val isDownloading: MutableState<Boolean>,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        isDownloading.value = false
        if (!success) {
            Log.e("MediaStateLambda", "download failed: $mediaType $mediaUrl")
        }
    }
}
