/*
 * Callbacks that switch page by index, toggle edit mode and report a count.
 */
package com.selretix.chanjing.ext.itf

interface DigitalPersonView {
    fun switchToPage(position: Int)
    fun toggleEditMode(isEditMode: Boolean)
    fun updateMyDigitalPersonCount(count: Int)
}
