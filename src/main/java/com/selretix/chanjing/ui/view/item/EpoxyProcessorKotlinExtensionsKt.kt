package com.selretix.chanjing.ui.view.item

/**
 * Declares no members.
 */
class EpoxyProcessorKotlinExtensionsKt

/** Builds a [SampleEmptyModel_] and adds it to this controller, as Epoxy's Kotlin extensions do. */
inline fun com.airbnb.epoxy.EpoxyController.sampleEmpty(modelInitializer: SampleEmptyModel_.() -> Unit) {
    add(SampleEmptyModel_().apply { modelInitializer() })
}
