/*
 * AudioChunkPulledListener names CallbackDispatcher4 itself, not a separate type.
 */
package unnamed

typealias AudioChunkPulledListener = CallbackDispatcher4
