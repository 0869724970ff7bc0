/*
 * Declares an empty singleton object with no members.
 */
package com.selretix.chanjing.ui.navigation.dialog.clone_audio

object VoiceCloneGuideDialogFragments
