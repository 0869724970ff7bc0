/*
 * Applies one option picked for a model field. It merges the option's props and the field's own
 * value into params, re-resolves them against the model, and stores the result with the updated
 * option choices. Only a real change bumps editRevision, records the field select and refreshes
 * the price.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aicreative.proto.resolveOptionValue
import com.selretix.chanjing.ui.navigation.aicreative.proto.resolveParams
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp

import kotlinx.coroutines.flow.update

internal class SelectParameterAction(
    private val receiver: AICreativeRp,
) : (AigcModelsList.Model.Field, AigcModelsList.Model.Option) -> Unit {
    override fun invoke(
        field: AigcModelsList.Model.Field,
        option: AigcModelsList.Model.Option,
    ) {
        val state = receiver
        if (state.state.value.submitting) return
        val current = state.state.value
        val selectedModel = current.model ?: return
        val selectedValue = resolveOptionValue(field, option) ?: return
        // The option's props are copied into params, except target_clarity and null values.
        val dependencyProps = option.props.orEmpty()
            .filterValues { it != null }
            .mapValues { it.value!! }
            .filterKeys { it != "target_clarity" }
        // An option with a null value keeps the field's earlier entry in selectedOptions.
        val selectedOptionValues = current.selectedOptions + listOfNotNull(
            option.value?.let { value -> field.name to value },
        ).toMap()
        // Later maps win: with params {a=1}, props {a=2} and field a resolved to 3, the input is
        // {a=3}.
        val params = resolveParams(
            selectedModel,
            current.params + dependencyProps + (field.name to selectedValue),
            current.references,
            current.prompt,
            selectedOptionValues,
        ).filterValues { it != null }.mapValues { it.value!! }
        // Re-picking an option that changes nothing ends here, so the revision bump, tracking and
        // price call are skipped.
        if (params == current.params && selectedOptionValues == current.selectedOptions) return
        state.editRevision += 1
        state.mutableState.update { value ->
            value.copy(params = params, optionValues = selectedOptionValues)
        }
        state.trackFieldSelect(field)
        state.refreshPrice()
    }
}
