/*
 * A second name for ClickActionListener3; both denote the same type.
 */
package unnamed

typealias LayoutControlsClickListener = ClickActionListener3
