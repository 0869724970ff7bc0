/*
 * Callbacks with no arguments for the voice clone flow: back and delete, changing the text,
 * playing or selecting the base, smooth and high voices, pausing, clearing the file name, saving,
 * rejecting or confirming, and reading or checking the agreement.
 */
package com.selretix.chanjing.ext.itf

interface IVoiceCloneView {
    fun onBackClicked()
    fun onDeleteClicked()
    fun onChangeTextClicked()
    fun onPlayBaseVoiceClicked()
    fun onSelectBaseVoiceClicked()
    fun onPauseClicked()
    fun onPlaySmoothVoiceClicked()
    fun onSelectSmoothVoiceClicked()
    fun onPlayHighVoiceClicked()
    fun onSelectHighVoiceClicked()
    fun onClearFileNameClicked()
    fun onSaveClicked()
    fun onNotSatisfiedClicked()
    fun onConfirmClicked()
    fun onReadAgreementClicked()
    fun onCheckAgreementClicked()
}
