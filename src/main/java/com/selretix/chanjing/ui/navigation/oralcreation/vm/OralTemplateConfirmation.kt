/*
 * Carries a template's code and name, and whether choosing it enables subtitles.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

data class OralTemplateConfirmation(val code: String, val name: String, val enablesSubtitles: Boolean)
