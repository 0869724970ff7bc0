package com.selretix.chanjing.ui.view.item

/**
 * Declares no members.
 */
class EpoxyProcessorKotlinExtensionsKt
