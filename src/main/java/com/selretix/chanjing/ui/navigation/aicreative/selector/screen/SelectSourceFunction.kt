/*
 * Switches the rp's reference source. Picking the current source does nothing; otherwise the state
 * flow gets the new source with variants cleared, and an analytics event records the chosen
 * source's title.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeAnalytics
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeReferenceSource
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

private class SelectSourceFunction(rp: AICreativeReferenceSelectorRp) :
    FunctionReferenceImpl(1, rp, AICreativeReferenceSelectorRp::class.java, "selectSource", "selectSource(Lcom/selretix/chanjing/ui/navigation/aicreative/selector/proto/CreativeReferenceSource;)V", 0),
    Function1<CreativeReferenceSource, Any?> {
    override fun invoke(p1: CreativeReferenceSource) {
        val rp = this.receiver as AICreativeReferenceSelectorRp
        // Re-selecting the active source returns early, so the current variants are not dropped
        // and no duplicate event is reported.
        if (p1 == rp.stateFlow.value.source) return
        rp.stateFlow.update { it.copy(source = p1, variants = null) }
        CreativeAnalytics.reportCreativeEvent("ai-creative-reference-source-select", "AI创作素材选择页", "素材来源", mapOf("source" to p1.title))
    }
}
