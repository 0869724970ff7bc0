package com.selretix.chanjing.ui.navigation.imagecustomperson.itf

/**
 * Callbacks from the style screen; it adds a reset action and has no selection callbacks.
 */
interface ImageCustomPersonStyleItf {
    fun onBackClick()
    fun onModelClick()
    fun onAudioClick()
    fun onPromptChanged(prompt: String)
    fun onResetClick()
    fun onSubmitClick()
    fun onPreviewClick()
}
