/*
 * Switches the workbench to another model group. It picks a model from the group, rebuilds params
 * from that model's defaults, and clears option choices and the playbook model target. It then
 * logs the click and refetches the price. Nothing changes while a submission is in progress.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.ui.navigation.aicreative.proto.pickModel
import com.selretix.chanjing.ui.navigation.aicreative.proto.resolveParamsDefault
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp

import kotlinx.coroutines.flow.update

internal class SelectGroupAction(
    private val receiver: AICreativeRp,
) : (AICreativeModelGroups.Group) -> Unit {
    override fun invoke(group: AICreativeModelGroups.Group) {
        val state = receiver
        if (state.state.value.submitting) return
        // Both counters rise before the state update, even when pickModel returns null.
        state.editRevision += 1
        state.requestRevision += 1
        val current = state.state.value
        // pickModel receives the current model and references, so the choice can depend on them; a
        // null result keeps current.params below.
        val model = group.pickModel(current.model, current.references)
        state.mutableState.update { value ->
            // Null values are left out, as the screen state holds only set values.
            val params = model?.let { resolveParamsDefault(it, current.params, current.references, current.prompt) }
                ?.filterValues { it != null }?.mapValues { it.value!! } ?: current.params
            value.copy(
                group = group,
                model = model,
                params = params,
                optionValues = emptyMap(),
                playbookModelTarget = null,
                // The playbook's model error no longer applies once a model is chosen by hand
                configurationError = value.configurationError?.takeUnless {
                    it == "玩法指定的模型或生成模式已不可用，请重新选择模型并确认参数"
                },
            )
        }
        state.logClick("ai-creative-model-select", "AI创作工作台", "生成模型")
        // The price is refreshed last, so it reads the new group, model and params.
        state.refreshPrice()
    }
}
