package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.DynamicExpressionContext
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.evaluateExpression

/**
 * Each option's disabled expression is evaluated against the whole values map, so one parameter's value
 * can disable another's options.
 */
internal class DisabledWhenPredicate(
    private val values: Map<String, AigcModel.ParamValue?>,
    private val context: DynamicExpressionContext,
) : (AigcModel.DynamicOption) -> Boolean {
    override fun invoke(opt: AigcModel.DynamicOption) =
        evaluateExpression(opt.disabledTyped, values, context, false)
}
