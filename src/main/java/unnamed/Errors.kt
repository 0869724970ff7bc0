/*
 * Throws IllegalArgumentException carrying the message; the call never returns normally.
 */
package unnamed

object Errors {
    fun raise(message: String): Nothing = throw IllegalArgumentException(message)
}
