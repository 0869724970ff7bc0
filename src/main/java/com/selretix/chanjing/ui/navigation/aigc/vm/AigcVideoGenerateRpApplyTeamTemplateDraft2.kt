/*
 * Restores a team-template draft into the creation form: it marks the template as loading,
 * rebuilds the input state from the draft's prompt, resources, digital person and image, and hands
 * that to applyInputDraft along with the model choice made here.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcCreationDraft
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import com.selretix.chanjing.ui.navigation.aigc.proto.restoreCreationState

/**
 * Applies a team-template draft to the creation form.
 * The current model is kept when the template's model key does not resolve against it.
 */
internal fun AigcVideoGenerateRp.applyTeamTemplateDraft2(
    draft: AigcCreationDraft,
    key: KeyAiModel,
    params: Map<String, AigcModel.ParamValue>,
    sourceModel: AigcModel?,
) {
    templateLoadingId.value = draft.tpl.id
    val current = sessionState.value
    // False whenever the session has no model key or no model, so an empty form always takes the
    // template's key and sourceModel.
    val canRestoreExistingForm = current.modelKey != null
        && current.model != null
        && key.findInTemplate(listOf(current.model)) == null

    val restoredState = restoreCreationState(
        draft.tpl.refPrompt,
        draft.refResources,
        draft.richPrompt,
        draft.digitalPerson,
        draft.tpl.refImgUrl,
    )

    // Blank model ids or codes become null, and the key is passed on only when the existing form
    // is not kept.
    applyInputDraft(
        restoredState,
        true,
        true,
        true,
        SourceParamDraft(
            key.modelId?.takeIf { it.isNotBlank() },
            key.modelCode?.takeIf { it.isNotBlank() },
            params,
        ),
        key.takeIf { !canRestoreExistingForm },
        if (canRestoreExistingForm) current.model else sourceModel,
        draft,
    )
}
