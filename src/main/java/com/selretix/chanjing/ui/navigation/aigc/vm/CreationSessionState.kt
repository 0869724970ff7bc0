/*
 * Holds the state of one creation session: the selected model, its input, flags for edited parts,
 * pending picker selections, the prompt review result, the submit flag and parameter state. As a
 * data class with only val properties, changing a field means building a new instance, for example
 * with copy().
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcCreationDraft
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection

/**
 * Every property has a default, so CreationSessionState() is an empty session: no model or pending
 * selection, prompt review Idle, every Boolean flag false, and default input and parameter state.
 */
data class CreationSessionState(
    val modelKey: KeyAiModel? = null,
    val model: AigcModel? = null,
    val input: CreationInputState = CreationInputState(),
    val promptEdited: Boolean = false,
    val referencesEdited: Boolean = false,
    val digitalPersonEdited: Boolean = false,
    val digitalPersonPublicSelection: PublicSelection? = null,
    val pendingDigitalPersonModelId: String? = null,
    val pendingReferenceSelection: PendingReferenceSelection? = null,
    val promptReview: UiState<String> = UiState.Idle,
    val isSubmitting: Boolean = false,
    val params: ModelParamState = ModelParamState(),
    val teamDraft: AigcCreationDraft? = null,
    val usesTeamSourceDraft: Boolean = false,
    val restoredModeCode: String? = null,
    val restoredModelId: String? = null,
    val historyModelRequiresConfirmation: Boolean = false,
    val clarityError: Boolean = false,
)
