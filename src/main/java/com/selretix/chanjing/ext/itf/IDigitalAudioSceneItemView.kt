/*
 * Reports a scene item's id together with a checked flag.
 */
package com.selretix.chanjing.ext.itf

interface IDigitalAudioSceneItemView {
    fun onVoiceSceneItemClicked(id: String, checked: Boolean)
}
