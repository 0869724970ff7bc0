/*
 * Lets this package use the widget package's GridSpacingItemDecoration under the same name.
 */
package unnamed

typealias GridSpacingItemDecoration = com.selretix.chanjing.ui.widget.GridSpacingItemDecoration
