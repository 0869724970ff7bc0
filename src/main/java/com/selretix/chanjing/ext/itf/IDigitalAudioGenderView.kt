/*
 * Voice gender filter callbacks to choose all, male or female, clear the choice, or cancel.
 */
package com.selretix.chanjing.ext.itf

interface IDigitalAudioGenderView {
    fun onVoiceGenderAllClicked()
    fun onVoiceGenderClearClicked()
    fun onVoiceGenderCancelClicked()
    fun onVoiceGenderMaleClicked()
    fun onVoiceGenderFemaleClicked()
}
