/*
 * Callbacks for navigation, history, voice and script selection, audition, synthesis, download and
 * continuing. Only play takes an argument, a url string.
 */
package com.selretix.chanjing.ext.itf

interface ISpeechSynthesisView {
    fun onBackClicked()
    fun onExitClicked()
    fun onHistoryClicked()
    fun onSelectVoiceClicked()
    fun onRandomScriptClicked()
    fun onHotScriptClicked()
    fun onAuditionClicked()
    fun onSynthesizeClicked()
    fun onDownloadClicked()
    fun onContinueClicked()
    fun onPlayClicked(url: String)
}
