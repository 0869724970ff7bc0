package com.selretix.chanjing.ui.navigation.imagecustomperson.itf

/**
 * Callbacks from the config screen to its handler; onModelSelected can receive a null modelId.
 */
interface ImageCustomPersonConfigItf {
    fun onBackClick()
    fun onModelSelected(modelName: String, modelId: String?)
    fun onModelClick()
    fun onAudioSelected(audioId: String)
    fun onAudioClick()
    fun onResourceDeleted(id: String)
    fun onPromptChanged(prompt: String)
    fun onSubmitClick()
    fun onPreviewClick()
}
