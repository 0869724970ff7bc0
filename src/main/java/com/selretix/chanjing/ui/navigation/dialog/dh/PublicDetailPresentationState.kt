/*
 * Models the detail preview as Closed, as Preparing for a route, or as Active with that route and
 * its loaded binding.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

/** 详情预览的生命周期状态。 */
internal sealed interface PublicDetailPresentationState {
    data object Closed : PublicDetailPresentationState

    data class Preparing(
        val routeIdentity: PublicDetailRouteIdentity,
    ) : PublicDetailPresentationState

    data class Active(
        val routeIdentity: PublicDetailRouteIdentity,
        val binding: PublicDetailBinding,
    ) : PublicDetailPresentationState
}
