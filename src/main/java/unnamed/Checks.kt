/*
 * Aborts a failed check by throwing IllegalStateException; fail never returns normally.
 */
package unnamed

object Checks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
