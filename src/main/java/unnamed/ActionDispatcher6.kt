/*
 * Gives TemplateSwitchConfirm a second name; both names are one type.
 */
package unnamed

typealias ActionDispatcher6 = TemplateSwitchConfirm
