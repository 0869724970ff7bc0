/*
 * Always throws IllegalStateException carrying the message, so it never returns.
 */
package unnamed

fun taskFailure(message: String): Nothing = throw IllegalStateException(message)
