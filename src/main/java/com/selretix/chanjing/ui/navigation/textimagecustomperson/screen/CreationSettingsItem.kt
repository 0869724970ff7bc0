/*
 * Renders one parameter row of a lazy list by index. It takes the parameter and its options from
 * items, resolves the current value, and evaluates the row's disabled expression and each option's
 * disabled expression against the whole values map. It then passes everything to
 * SettingsParamSection, and changes return through onValueChange with the parameter key attached.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.DynamicExpressionContext
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.evaluateExpression

class CreationSettingsItem(
    private val items: List<Pair<AigcModel.DynamicParam, List<AigcModel.DynamicOption>>>,
    private val values: Map<String, AigcModel.ParamValue?>,
    private val context: DynamicExpressionContext,
    private val onValueChange: (String, AigcModel.ParamValue) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws here.
        val (param, options) = items[index]
        val key = param.key
        // A blank label falls back to the key, so a label of "  " with key seed shows seed.
        val labelText = param.label.ifBlank { param.key }
        // The shown value falls back from the stored value to the parameter default, then to an
        // empty ParamValue; a key mapped to null also falls through.
        val value = values[param.key]
        // Only the aspect_ratio key sets useDefaultRatio.
        val isAspectRatio = param.key == "aspect_ratio"
        val disabled = evaluateExpression(param.disabledTyped, values, context, false)
        val isOptionDisabled = DisabledWhenPredicate(values, context)
        SettingsParamSection(
            paramKey = key,
            title = labelText,
            options = options,
            selectedValue = value ?: param.defaultValue ?: AigcModel.ParamValue(),
            useDefaultRatio = isAspectRatio,
            enabled = !disabled,
            isOptionEnabled = { !isOptionDisabled(it) },
            onValueChange = ParamValueChangeHandler(onValueChange, param),
        )
    }
}
