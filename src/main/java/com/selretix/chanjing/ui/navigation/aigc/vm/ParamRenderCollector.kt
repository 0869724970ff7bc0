/*
 * Turns each session state into the parameter items the screen renders. With a model present, it
 * derives a reference media policy and an evaluation context, evaluates the current parameter
 * values, then keeps only the dynamic params and options whose condition expressions hold. A
 * session without a model yields an empty list.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamOption
import kotlinx.coroutines.flow.FlowCollector

internal class ParamRenderCollector(
    val collector: FlowCollector<List<RenderParamItem>>,
    val viewModel: AigcVideoGenerateRp,
) : FlowCollector<CreationSessionState> {
    override suspend fun emit(session: CreationSessionState) {
        val model = session.model
        val items = if (model == null) emptyList() else {
            val input = session.input
            val policy = ReferenceMediaPolicy.fromModel(model)
            val context = viewModel.createEvalContext(input, policy)
            // Values are evaluated once per session and reused for every condition check below.
            val values = viewModel.evaluateParams(session, model, context)
            val paramList = model.dynamicParams
            paramList.mapNotNull { param ->
                val visible = viewModel.evaluateExpression(param.conditionTyped, values, context, true)
                if (!visible) return@mapNotNull null
                val options = param.options.mapNotNull { option ->
                    if (!viewModel.evaluateExpression(option.conditionTyped, values, context, true)) return@mapNotNull null
                    RenderParamOption(
                        label = option.label,
                        value = option.value,
                        disabled = viewModel.evaluateExpression(option.disabledTyped, values, context, false),
                        tag = option.tag,
                    )
                }
                // A param whose options are all filtered out is dropped, so no emitted item
                // carries an empty option list.
                if (options.isEmpty()) return@mapNotNull null
                RenderParamItem(
                    key = param.key,
                    label = param.label,
                    selectedValue = values[param.key],
                    options = options,
                )
            }
        }
        // One list, possibly empty, is emitted for each upstream session.
        collector.emit(items)
    }
}
