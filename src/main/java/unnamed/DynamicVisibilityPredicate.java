/*
 * Decides whether a dynamic parameter or a dynamic option should be offered, given the values
 * resolved so far. invoke adds a fixed extra entry to the resolved-value map, evaluates the item's
 * expressions against the stored context and returns a boxed Boolean.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.DynamicExpressionContext;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.DynamicExpressionEvaluatorKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageModelContract;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageModelContractKt;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

public final class DynamicVisibilityPredicate implements Function2 {
    // 0 checks a parameter's visibility, anything else checks whether an option is visible and enabled.
    public final int kind;
    /**
     * This one context is shared by every evaluation made through this instance and is passed
     * unchanged as the third argument.
     */
    public final DynamicExpressionContext evaluationContext;

    public DynamicVisibilityPredicate(DynamicExpressionContext dynamicExpressionContext, int i) {
        this.kind = i;
        this.evaluationContext = dynamicExpressionContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Option check: the option passes only when visibleWhen evaluates true and disabledWhen
        // evaluates false. Because || short-circuits, disabledWhen is not evaluated at all once
        // visibleWhen has returned false.
        if (this.kind != 0) {
            AigcModel.DynamicOption dynamicOption = (AigcModel.DynamicOption) obj;
            Map resolvedValues = (Map) obj2;
            TextImageModelContract.Companion companion = TextImageModelContract.Companion;
            // MapsKt.plus builds a new map, so the caller's resolvedValues is never modified. Any
            // key in the extra entry overrides a value already stored under that key.
            boolean zEvaluateExpression = DynamicExpressionEvaluatorKt.evaluateExpression(dynamicOption.getVisibleWhen(), MapsKt.plus(resolvedValues, TextImageModelContractKt.extraEntry), this.evaluationContext, true);
            if (!zEvaluateExpression || DynamicExpressionEvaluatorKt.evaluateExpression(dynamicOption.getDisabledWhen(), MapsKt.plus(resolvedValues, TextImageModelContractKt.extraEntry), this.evaluationContext, false)) {
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        }
        // Kind 0 check: a parameter is visible exactly when its visibleWhen expression evaluates
        // true, and no other expression is consulted.
        AigcModel.DynamicParam dynamicParam = (AigcModel.DynamicParam) obj;
        Map resolvedValues2 = (Map) obj2;
        TextImageModelContract.Companion companion2 = TextImageModelContract.Companion;
        return Boolean.valueOf(DynamicExpressionEvaluatorKt.evaluateExpression(dynamicParam.getVisibleWhen(), MapsKt.plus(resolvedValues2, TextImageModelContractKt.extraEntry), this.evaluationContext, true));
    }
}
