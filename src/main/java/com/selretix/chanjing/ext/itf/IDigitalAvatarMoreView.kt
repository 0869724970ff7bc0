/*
 * Avatar menu callbacks for cancel, delete by id, and a rename flow whose confirm passes the
 * EditText and the id, so implementers read the text themselves.
 */
package com.selretix.chanjing.ext.itf

import android.widget.EditText

interface IDigitalAvatarMoreView {
    fun onAvatarCancelClicked()
    fun onVoiceRenameClearClicked()
    fun onAvatarDeleteClicked(id: String)
    fun onAvatarRenameClicked()
    fun onAvatarRenameCancelClicked()
    fun onAvatarRenameConfirmClicked(editText: EditText, id: String)
}
