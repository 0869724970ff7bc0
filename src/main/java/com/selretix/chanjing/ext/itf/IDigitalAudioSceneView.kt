/*
 * Scene filter callbacks to select all, cancel or confirm, none taking arguments.
 */
package com.selretix.chanjing.ext.itf

interface IDigitalAudioSceneView {
    fun onVoiceSceneSelectAllClicked()
    fun onVoiceSceneCancelClicked()
    fun onVoiceSceneConfirmClicked()
}
