/*
 * Reports a text click by its position in the list.
 */
package com.selretix.chanjing.ext.itf

interface ITextListView {
    fun onTextClick(position: Int)
}
