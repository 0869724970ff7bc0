/*
 * Throws IllegalStateException with the given message, which may be null.
 */
package unnamed

object ErrorUtils {
    fun fail(message: String?): Nothing = throw IllegalStateException(message)
}
