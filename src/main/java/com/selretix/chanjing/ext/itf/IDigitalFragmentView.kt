/*
 * Callbacks for a screen with avatar and voice groups: switching pages and groups by position,
 * toggling edit mode, voice gender, scene, clone, rename and delete, and avatar select-all, delete
 * and custom. Voice rename passes the name as a CharSequence.
 */
package com.selretix.chanjing.ext.itf

interface IDigitalFragmentView {
    fun switchToPage(position: Int)
    fun toggleEditMode(isEditMode: Boolean)
    fun onAvatarSelectAllClicked()
    fun switchToVoiceGroup(position: Int)
    fun onVoiceGenderClicked()
    fun onVoiceSceneClicked()
    fun onVoiceCloneClicked()
    fun onVoiceRenameConfirmClicked(name: CharSequence)
    fun onVoiceDeleteClicked()
    fun switchToAvatarGroup(position: Int)
    fun onAvatarDeleteClicked()
    fun onAvatarCustomClicked()
}
