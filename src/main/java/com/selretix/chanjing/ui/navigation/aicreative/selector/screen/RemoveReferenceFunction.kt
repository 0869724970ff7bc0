package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards each call to removeReference on the rp passed in, so it can stand in wherever a
 * (CreativeReference) -> Unit callback is expected.
 */
private class RemoveReferenceFunction(rp: AICreativeReferenceSelectorRp) :
    FunctionReferenceImpl(1, rp, AICreativeReferenceSelectorRp::class.java, "removeReference", "removeReference(Lcom/selretix/chanjing/ui/navigation/aicreative/proto/CreativeReference;)V", 0),
    Function1<CreativeReference, Any?> {
    override fun invoke(p1: CreativeReference) {
        (this.receiver as AICreativeReferenceSelectorRp).removeReference(p1)
    }
}
