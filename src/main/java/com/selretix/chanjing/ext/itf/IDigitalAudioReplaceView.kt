/*
 * Voice replacement callbacks for opening, cancelling, going back, selecting and confirming, plus
 * one taking a tab position and one taking a selected id.
 */
package com.selretix.chanjing.ext.itf

interface IDigitalAudioReplaceView {
    fun onVoiceReplaceClicked()
    fun onVoiceReplaceCancelClicked()
    fun onVoiceReplaceBackClicked()
    fun onVoiceReplaceSelectClicked()
    fun onVoiceReplaceConfirmClicked()
    fun onVoiceReplaceTabClicked(position: Int)
    fun onVoiceReplaceSelect(id: String)
}
