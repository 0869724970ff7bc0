/*
 * Wraps the rp's setHumanFilters as a one-argument function object; invoke casts the stored
 * receiver back to the rp and passes the filter set through unchanged.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import kotlin.jvm.internal.FunctionReferenceImpl

private class SetHumanFiltersFunction(rp: AICreativeReferenceSelectorRp) :
    FunctionReferenceImpl(1, rp, AICreativeReferenceSelectorRp::class.java, "setHumanFilters", "setHumanFilters(Ljava/util/Set;)V", 0),
    Function1<Set<String>, Any?> {
    override fun invoke(p1: Set<String>) {
        (this.receiver as AICreativeReferenceSelectorRp).setHumanFilters(p1)
    }
}
