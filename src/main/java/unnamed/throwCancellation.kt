/*
 * Throws the java.util.concurrent CancellationException, a subclass of IllegalStateException, with
 * the message.
 */
package unnamed

import java.util.concurrent.CancellationException

fun throwCancellation(message: String): Nothing = throw CancellationException(message)
