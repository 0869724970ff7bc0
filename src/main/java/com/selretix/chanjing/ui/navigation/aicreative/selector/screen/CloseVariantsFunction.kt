package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument callback that forwards to clearVariants on the rp given at construction.
 */
private class CloseVariantsFunction(rp: AICreativeReferenceSelectorRp) : FunctionReferenceImpl(0, rp, AICreativeReferenceSelectorRp::class.java, "clearVariants", "clearVariants()V", 0), Function0<Any?> {
    override fun invoke() {
        (this.receiver as AICreativeReferenceSelectorRp).clearVariants()
    }
}
