package com.selretix.chanjing.ui.navigation.imagecustomperson.itf

/**
 * Callbacks from the config page to its screen.
 */
interface ImageCustomPersonConfigItf {
    fun onBackClick()
    fun onModelClick()
    fun onAudioClick()
    fun onNameChange(value: String)
    fun onNameFocusLost()
    fun onRefPromptChange(value: String)
    fun onRefPromptPresetClick(label: String, value: String)
    fun onResolutionSelected(value: String)
    fun onSubmitClick()
    // A tap on the disabled submit button, or on the price notice's retry.
    fun onDisabledSubmitClick()
}
