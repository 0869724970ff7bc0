/*
 * Has the same members as IDigitalAvatarMoreView, so a class that implements both supplies one
 * body per method for both interfaces.
 */
package com.selretix.chanjing.ext.itf

import android.widget.EditText

interface IDigitalVoiceMoreView {
    fun onAvatarCancelClicked()
    fun onVoiceRenameClearClicked()
    fun onAvatarDeleteClicked(id: String)
    fun onAvatarRenameClicked()
    fun onAvatarRenameCancelClicked()
    fun onAvatarRenameConfirmClicked(editText: EditText, id: String)
}
