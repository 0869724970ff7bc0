/*
 * ActivityClickAction is another name for the same ActivityActionRunner type.
 */
package unnamed

typealias ActivityClickAction = ActivityActionRunner
