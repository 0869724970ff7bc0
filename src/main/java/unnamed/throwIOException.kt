/*
 * Throws a checked IOException from Kotlin, where no throws declaration is required.
 */
package unnamed

import java.io.IOException

fun throwIOException(message: String): Nothing = throw IOException(message)
