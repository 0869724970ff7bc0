/*
 * Applies one field change to the creative view model. It merges the new value into the current
 * params and re-resolves defaults against the model, references and prompt. Only on a real change
 * does it bump the edit revision, store the params, record the selection and refresh the price.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aicreative.proto.resolveParamsDefault
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import kotlinx.coroutines.flow.update

internal class ParameterValueSetter(private val receiver: AICreativeRp) :
  (AigcModelsList.Model.Field, Any?) -> Unit {
  override fun invoke(field: AigcModelsList.Model.Field, value: Any?) {
    val viewModel = receiver
    val state = viewModel.state
    // While a submission is running, edits are ignored.
    if (state.value.submitting) {
      return
    }
    val model = state.value.model ?: return
    // Null values are dropped after resolution, which is why the non-null assertion in mapValues
    // cannot fail.
    val params = resolveParamsDefault(
      model,
      state.value.params + (field.name to value),
      state.value.references,
      state.value.prompt
    ).filterValues { it != null }.mapValues { it.value!! }
    // Nothing to do when the resolved parameters did not change
    if (params == state.value.params) {
      return
    }
    // The revision advances only when the stored params actually change.
    viewModel.editRevision += 1L
    viewModel.mutableState.update { it.copy(params = params) }
    viewModel.trackFieldSelect(field)
    viewModel.refreshPrice()
  }
}
