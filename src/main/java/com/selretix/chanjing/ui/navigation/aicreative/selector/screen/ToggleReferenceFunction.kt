/*
 * Exposes the rp's toggle method as a function object that takes a CreativeReference. Each invoke
 * casts the bound receiver to the rp and toggles the given reference. The declared result type is
 * Any?, but invoke returns Unit.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import kotlin.jvm.internal.FunctionReferenceImpl

private class ToggleReferenceFunction(rp: AICreativeReferenceSelectorRp) :
    FunctionReferenceImpl(1, rp, AICreativeReferenceSelectorRp::class.java, "toggle", "toggle(Lcom/selretix/chanjing/ui/navigation/aicreative/proto/CreativeReference;)V", 0),
    Function1<CreativeReference, Any?> {
    override fun invoke(p1: CreativeReference) {
        (this.receiver as AICreativeReferenceSelectorRp).toggle(p1)
    }
}
