/*
 * Another name for FloatStateUpdater; both names denote the same type.
 */
package unnamed

typealias FloatStateLambda = FloatStateUpdater
