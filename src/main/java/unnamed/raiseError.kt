/*
 * Throws IllegalStateException with the message; callers can use it as an expression.
 */
package unnamed

fun raiseError(message: String): Nothing = throw IllegalStateException(message)
