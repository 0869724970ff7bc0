/*
 * Events for the template video detail screen; ShowMessage carries text to display.
 */
package com.selretix.chanjing.ui.navigation.material.template

sealed interface PubTemplateVideoDetailEvent {
    data class ShowMessage(val message: String) : PubTemplateVideoDetailEvent
}
