package unnamed

import java.io.File

/** True when a file or folder exists at this path. */
val String.fileExists: Boolean
    get() = File(this).exists()
