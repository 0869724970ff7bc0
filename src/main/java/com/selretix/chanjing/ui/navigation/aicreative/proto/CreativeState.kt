/*
 * Holds the immutable state of the AI creative screen: the chosen type, group and model, parameter
 * and option values, the prompt, references, picker and dialog flags, pricing and messages.
 * Derived properties work out what may be attached, which references the open picker slot shows or
 * keeps, the price views and the option values still valid for the model. toSnapshot captures the
 * current choice as the CreativeSnapshot that CreativeCostRequest carries and CreativeAnalytics
 * reports.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.net.dto.CreationPriceState

data class CreativeState(
    val generationType: CreativeGenerationType = CreativeGenerationType.VIDEO,
    val groups: List<AICreativeModelGroups.Group> = emptyList(),
    val group: AICreativeModelGroups.Group? = null,
    val model: AigcModelsList.Model? = null,
    val params: Map<String, Any> = emptyMap(),
    val optionValues: Map<String, Any> = emptyMap(),
    val configuration: AICreativePlaybookConfig? = null,
    val loading: Boolean = true,
    val configurationError: String? = null,
    val prompt: CreativePrompt = CreativePrompt(),
    val textField: TextFieldValue = TextFieldValue(),
    val references: List<CreativeReference> = emptyList(),
    val expanded: Boolean = false,
    val activeInstruction: String? = null,
    val playbookCode: String? = null,
    val playbookVersion: String? = null,
    val playbookModelTarget: CreativePlaybookModelSelection? = null,
    val templateId: String? = null,
    val pickerOpen: Boolean = false,
    val pickerSlot: String? = null,
    val insertionSelection: TextRange = TextRange.Zero,
    val mentionOpen: Boolean = false,
    val preview: CreativeReference? = null,
    val pricing: CreationPriceState? = null,
    val referenceInspectionError: String? = null,
    val submitting: Boolean = false,
    val costRequest: CreativeCostRequest? = null,
    val showDisclaimer: Boolean = false,
    val message: String? = null,
    val imageMatchFailure: String? = null,
    val imageReplacementRequired: String? = null,
    val recoveryError: String? = null,
    val recoveryNotice: String? = null,
) {
    val capability: CreativeReferenceCapability
        get() = model?.let(::buildReferenceCapability)
            ?: CreativeReferenceCapability()

    // Only instructions for the current generation type's wire name are returned, and the list is
    // empty when no configuration is loaded.
    val instructions: List<AICreativePlaybookConfig.Instruction>
        get() = configuration?.instructionsFor(generationType.wireName).orEmpty()

    // True only when no overlay, picker, preview, submission, cost prompt, disclaimer or pending
    // message is showing; a new blocking flag belongs here too.
    val historyInteractive: Boolean
        get() = !expanded && !pickerOpen && !mentionOpen && preview == null &&
                !submitting && costRequest == null && !showDisclaimer &&
                message == null && imageMatchFailure == null && imageReplacementRequired == null

    // price and promotionLabel read only the Ready state, and priceError reads only the Failed
    // state, so all three are null while the price is loading.
    val price: Long? get() = (pricing as? CreationPriceState.Ready)?.snapshot?.beanPrice?.toLong()
    val priceError: String? get() = (pricing as? CreationPriceState.Failed)?.message
    val priceLoading: Boolean get() = pricing == CreationPriceState.Loading
    val promotionLabel: String? get() = (pricing as? CreationPriceState.Ready)?.snapshot?.promotionLabel

    // Narrows the total capability to the slot currently open in the picker.
    val selectorCapability: CreativeReferenceCapability
        get() {
            val total = selectorTotalCapability
            val slotKey = pickerSlot ?: return total
            // Looks up the open slot in the active playbook, matching its key or, when the key is
            // blank, its id. If either is missing, the total is returned with minCount 0.
            val slot = instructions.flatMap { it.playbooks }
                .firstOrNull { it.code == playbookCode }
                ?.slots
                ?.firstOrNull { (it.key.ifBlank { it.id }) == slotKey }
                ?: return total.copy(minCount = 0)
            // A slot maxCount of zero or less means the slot sets no limit: with a total of 9, a
            // slot max of 3 gives 3 and a slot max of 0 gives 9.
            val effectiveMax = minOf(total.maxCount, slot.maxCount.takeIf { it > 0 } ?: total.maxCount)
            val wantsImage = slot.type == "image"
            val wantsPeople = slot.type in setOf("digital_person", "person")
            // Image and person slots both take image files, but only person slots allow a digital
            // human. Each kept kind's maxCount is clipped to effectiveMax, and a kind the slot
            // doesn't take becomes null.
            return CreativeReferenceCapability(
                effectiveMax,
                0,
                total.image?.takeIf { wantsImage || wantsPeople }
                    ?.let { it.copy(maxCount = minOf(it.maxCount, effectiveMax)) },
                total.video?.takeIf { slot.type == "video" }
                    ?.let { it.copy(maxCount = minOf(it.maxCount, effectiveMax)) },
                total.allowsDigitalHuman && wantsPeople,
                wantsImage,
            )
        }
    val selectorReferences: List<CreativeReference>
        get() {
            // With no slot open, every reference is shown; otherwise only the references the
            // prompt mentions under that slot, one per identity.
            val slotKey = pickerSlot ?: return references
            val ids = prompt.mentions
                .filter { it.slotKey == slotKey }
                .mapNotNull { it.referenceId }
                .toSet()
            return references.filter { it.id in ids }
                .distinctBy { it.identity }
        }

    // Combines the capabilities of every usable mode in the selected group.
    val selectorTotalCapability: CreativeReferenceCapability
        get() {
            val active = group ?: return capability
            val durationFields = creativeDurationFields
            // Modes that lack a positive resolved model id or a mode code are skipped; if none
            // remain, the default capability is returned.
            val capabilities = active.modes
                .filter { it.resolvedModelId > 0L && it.creationModeCode.isNotBlank() }
                .map(::buildReferenceCapability)
            if (capabilities.isEmpty()) return CreativeReferenceCapability()
            // maxCount is the largest of any mode, so modes allowing 4 and 9 give 9.
            // mergeFileLimits combines the file limits, and a digital human is allowed only
            // through a mode that also takes images.
            return CreativeReferenceCapability(
                maxCount = capabilities.maxOf { it.maxCount },
                minCount = 0,
                image = mergeFileLimits(capabilities.mapNotNull { it.image }),
                video = mergeFileLimits(capabilities.mapNotNull { it.video }),
                allowsDigitalHuman = capabilities.any { it.allowsDigitalHuman && it.image != null },
            )
        }
    val selectorPreservedReferences: List<CreativeReference>
        get() {
            // These are the references kept while the open slot is edited: unslotted ones and
            // those mentioned under other slots. A reference mentioned under two slots appears
            // here and in selectorReferences.
            val slotKey = pickerSlot ?: return emptyList()
            val preservedIds = prompt.mentions
                .filter { it.slotKey != slotKey }
                .mapNotNull { it.referenceId }
                .toSet()
            return references.filter {
                it.isUnslotted() ||
                        it.id in preservedIds
            }.distinctBy { it.identity }
        }
    val selectedOptions: Map<String, Any> get() {
        val stored = optionValues
        // Stored values are returned unchanged when there is no model or when collectVisibleFields
        // yields null.
        val currentModel = model ?: return stored
        // Only visible fields survive. Each keeps its stored value if that value still matches an
        // available option, otherwise it takes the first option, and a field with no options is
        // dropped: stored high against options std and fast yields std.
        val kept = collectVisibleFields(currentModel, buildPromptContext(params, references, prompt))
            ?.mapNotNull { field ->
                val context = buildPromptContext(params, references, prompt)
                val options = availableOptions(field, context)
                    .filter { matchesOption(it, field, params, emptyMap()) }
                val selected = options.firstOrNull { valuesEqual(it.value, stored[field.name]) }
                    ?: options.firstOrNull()
                selected?.value?.let { field.name to it }
            }?.toMap()
            ?: return stored
        return kept
    }

    // Returns null without a model. The model name falls back to the group name, and params,
    // mentions and references are copied into new collections. Option values come from
    // selectedOptions, so values no longer valid are resolved first.
    fun toSnapshot(): CreativeSnapshot? = model?.let { current ->
        CreativeSnapshot(
            generationType = generationType,
            modelId = current.resolvedModelId,
            modelCode = current.modelCode,
            modeCode = current.creationModeCode,
            modelName = current.modelName.ifBlank { group?.groupName.orEmpty() },
            groupCode = group?.groupCode.orEmpty(),
            groupName = group?.groupName.orEmpty(),
            params = params.toMap(),
            prompt = prompt.copy(mentions = prompt.mentions.toList()),
            references = references.toList(),
            playbookCode = playbookCode,
            playbookVersion = playbookVersion,
            templateId = templateId,
            optionValues = selectedOptions,
        )
    }
}
