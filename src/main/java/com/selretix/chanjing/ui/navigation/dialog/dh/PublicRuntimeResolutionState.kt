/*
 * Tracks public runtime resolution; every non-idle state keeps its originating request, so each
 * result or error stays paired with the request that produced it.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

internal sealed interface PublicRuntimeResolutionState {
    data object Idle : PublicRuntimeResolutionState

    data class Resolving(
        val request: PublicRuntimeResolutionRequest,
    ) : PublicRuntimeResolutionState

    data class Resolved(
        val request: PublicRuntimeResolutionRequest,
        val result: DigitalHumanDialogResult,
    ) : PublicRuntimeResolutionState

    data class Failed(
        val request: PublicRuntimeResolutionRequest,
        val message: String,
    ) : PublicRuntimeResolutionState
}
