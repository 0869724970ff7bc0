/*
 * Tracks how applying a chosen digital human to one editor scene proceeds. Resolving holds the
 * requested public selection. Ready, Applying and Committing carry the result and the account it
 * was resolved under. Completed keeps only target and result, and Failed wraps the state it failed
 * from. In DigitalHumanRp, completeApplication moves only Ready or Applying of the same target to
 * Completed. failApplication wraps only the four states that have a target. That keeps Failed's
 * construction check satisfied, and a Failed state always keeps a source from which the step can
 * be run again.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.MediaTab

sealed interface EditorDigitalHumanApplicationState {
    data object Idle : EditorDigitalHumanApplicationState

    data class Resolving(
        val target: EditorDigitalHumanTarget,
        val requestedSelection: PublicSelection,
        val previousSelection: PublicSelection?,
        val sourceTab: MediaTab,
        val requiresTrackApplication: Boolean = false,
    ) : EditorDigitalHumanApplicationState

    data class Ready(
        val target: EditorDigitalHumanTarget,
        val result: DigitalHumanDialogResult,
        val previousSelection: PublicSelection?,
        val requiresTrackApplication: Boolean = false,
        internal val accountId: Long,
        internal val epId: String,
    ) : EditorDigitalHumanApplicationState

    data class Applying(
        val target: EditorDigitalHumanTarget,
        val result: DigitalHumanDialogResult,
        val previousSelection: PublicSelection?,
        internal val accountId: Long,
        internal val epId: String,
    ) : EditorDigitalHumanApplicationState

    data class Committing(
        val target: EditorDigitalHumanTarget,
        val result: DigitalHumanDialogResult,
        val previousSelection: PublicSelection?,
        internal val accountId: Long,
        internal val epId: String,
    ) : EditorDigitalHumanApplicationState

    data class Completed(
        val target: EditorDigitalHumanTarget,
        val result: DigitalHumanDialogResult,
    ) : EditorDigitalHumanApplicationState

    data class Failed(
        internal val source: EditorDigitalHumanApplicationState,
        val message: String,
    ) : EditorDigitalHumanApplicationState {
        /**
         * Wrapping Idle, Completed or another Failed throws IllegalArgumentException at
         * construction time, so callers must check the state first, as failApplication does.
         */
        init {
            require(
                source is Resolving ||
                    source is Ready ||
                    source is Applying ||
                    source is Committing,
            ) {
                "Editor application failure must retain a retryable source"
            }
        }
    }
}
