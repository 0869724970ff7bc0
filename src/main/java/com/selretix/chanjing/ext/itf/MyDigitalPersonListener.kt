/*
 * Notifies a listener of count changes and of edit-mode changes.
 */
package com.selretix.chanjing.ext.itf

interface MyDigitalPersonListener {
    fun onDigitalPersonCountChanged(count: Int)
    fun onEditModeChanged(isEditMode: Boolean)
}
