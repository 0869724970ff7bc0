/*
 * Adapts a four-argument flow layout callback. invoke unboxes p1 and p4, casts p2 to FlowLineInfo
 * and p3 to Composer, then passes them with the wrapped content to ContextualFlowLayoutKt.c for
 * kind 0 or ContextualFlowLayoutKt.b for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class FlowLayoutSlotLambda implements Function4 {
    public final int kind;
    public final Function4 content;

    public FlowLayoutSlotLambda(final Function4 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // p1 and p4 are unboxed here, so a null in either throws NullPointerException before any
        // helper runs.
        int intValue = (Integer) p1;
        FlowLineInfo info = (FlowLineInfo) p2;
        Composer composer = (Composer) p3;
        int intValue2 = (Integer) p4;

        switch (kind){
            case 0 :
                return ContextualFlowLayoutKt.c(content,intValue,info,composer,intValue2);
            default:
                return ContextualFlowLayoutKt.b(content,intValue,info,composer,intValue2);
        }
    }
}
