/*
 * Decides whether one form entry applies to the current form data by passing its typed
 * expressions, the data map and a captured EvalContext to the captured AigcVideoGenerateRp's
 * evaluateExpression. The variant fixed at construction says how the first argument is read, and
 * the result is boxed as a Boolean for Function2 callers.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm;

import com.selretix.chanjing.db.pojo.aigc.AigcModel;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class DynamicVisibilityPredicate implements Function2 {
    public final int $variant;
    public final AigcVideoGenerateRp rp;
    public final AigcVideoGenerateRp.EvalContext $context$inlined;

    public DynamicVisibilityPredicate(AigcVideoGenerateRp aigcVideoGenerateRp, AigcVideoGenerateRp.EvalContext evalContext, int variant) {
        this.$variant = variant;
        this.rp = aigcVideoGenerateRp;
        this.$context$inlined = evalContext;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        // Variant 0 reads a DynamicParam; any other value reads a DynamicOption.
        switch (this.$variant) {
            case 0: {
                AigcModel.DynamicParam p = (AigcModel.DynamicParam) o;
                Map formData = (Map) o1;
                return Boolean.valueOf(this.rp.evaluateExpression(p.getConditionTyped(), formData, this.$context$inlined, true));
            }
            default: {
                // An option is usable only when it is visible and not disabled.
                AigcModel.DynamicOption option = (AigcModel.DynamicOption) o;
                Map formData = (Map) o1;
                // The two checks pass different final flags, true for the condition and false for
                // the disabled expression, and && skips the second check when the first is false.
                return Boolean.valueOf(this.rp.evaluateExpression(option.getConditionTyped(), formData, this.$context$inlined, true)
                        && !this.rp.evaluateExpression(option.getDisabledTyped(), formData, this.$context$inlined, false));
            }
        }
    }
}
