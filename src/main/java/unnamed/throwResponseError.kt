/*
 * Throws IllegalStateException; a null message gives an exception whose message is null.
 */
package unnamed

fun throwResponseError(message: String?): Nothing = throw IllegalStateException(message)
