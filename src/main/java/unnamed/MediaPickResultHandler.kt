package unnamed

import android.net.Uri

/** Hands the local copy's path of a picked file to handler; the original Uri is not needed. */
class MediaPickResultHandler(private val handler: (Any?) -> Any?, private val kind: Int) : (String, Uri) -> Unit {
    override fun invoke(path: String, uri: Uri) {
        handler(path)
    }
}
