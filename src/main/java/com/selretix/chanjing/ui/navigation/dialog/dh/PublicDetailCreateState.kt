/*
 * Tracks the detail create flow, which moves from Idle through Resolving to either Resolved or
 * Failed.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

/** 详情创建链路的状态。 */
internal sealed interface PublicDetailCreateState {
    data object Idle : PublicDetailCreateState

    data class Resolving(
        internal val scene: DigitalHumanRequestScene,
        internal val selection: DigitalHumanSelection,
    ) : PublicDetailCreateState

    data class Resolved(
        val result: DigitalHumanDialogResult,
    ) : PublicDetailCreateState

    /**
     * Keeps the Resolving state that failed, so its scene and selection stay available after the
     * error.
     */
    data class Failed(
        internal val source: Resolving,
        val message: String,
    ) : PublicDetailCreateState
}
