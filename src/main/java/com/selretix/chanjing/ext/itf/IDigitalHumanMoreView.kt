/*
 * Cancel, delete by id, and a rename flow whose confirm passes both the id and the name as
 * strings.
 */
package com.selretix.chanjing.ext.itf

interface IDigitalHumanMoreView {
    fun onCancelClicked()
    fun onDeleteClicked(id: String)
    fun onRenameClicked()
    fun onRenameCancelClicked()
    fun onRenameClearClicked()
    fun onRenameConfirmClicked(id: String, name: String)
}
