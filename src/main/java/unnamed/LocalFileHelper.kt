/*
 * Checks a path that may be null: null gives false, otherwise File.exists decides.
 */
package unnamed

import java.io.File

object LocalFileHelper {
    fun isFileExists(path: String?): Boolean = path != null && File(path).exists()
}
