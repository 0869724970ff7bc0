/*
 * Describes what to resolve: either an exact SKU selection or the default for an SPU id, each
 * carrying its request scene.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

/** 公共 runtime 的解析请求。 */
internal sealed interface PublicRuntimeResolutionRequest {
    val scene: DigitalHumanRequestScene

    data class Exact(
        val selection: PublicSelection,
        override val scene: DigitalHumanRequestScene,
    ) : PublicRuntimeResolutionRequest

    data class DefaultSpu(
        val spuId: String,
        override val scene: DigitalHumanRequestScene,
    ) : PublicRuntimeResolutionRequest
}
