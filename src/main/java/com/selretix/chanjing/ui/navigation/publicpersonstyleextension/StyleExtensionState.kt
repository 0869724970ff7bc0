/*
 * Immutable snapshot of the style-extension screen. Loaded data, user input, price and submit
 * progress are plain fields. The getters derive what the UI may do: continue past ability choice,
 * whether a reference is required, and whether submit is allowed.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

data class StyleExtensionState(
    val detail: UiState<StyleExtensionDetail> = UiState.Loading(),
    val phase: StyleExtensionPhase = StyleExtensionPhase.ABILITY,
    val selectedAbility: StyleExtensionAbility? = null,
    val inputMode: StyleExtensionInputMode = StyleExtensionInputMode.TEXT,
    val prompt: String = "",
    val promptGraphemeCount: Int = 0,
    val promptLimitReached: Boolean = false,
    val recommendationLoading: Boolean = false,
    val recommendationConsumed: Boolean = false,
    val reference: StyleExtensionReference? = null,
    val price: UiState<ToolsWorkPrice> = UiState.Idle,
    val confirmation: StyleExtensionConfirmation = StyleExtensionConfirmation.NONE,
    val submit: StyleExtensionSubmitState = StyleExtensionSubmitState.Idle,
) {
    val readyDetail get() = detail.getStateData<StyleExtensionDetail>()

    /**
     * Null when no ability is chosen. If the detail isn't ready or has no entry for the ability, a
     * disabled fallback capability is returned, which keeps canContinue false.
     */
    val selectedCapability
        get() = selectedAbility?.let { ability ->
            readyDetail?.capabilities?.get(ability)
                ?: StyleExtensionCapability(false, "暂不可用")
        }

    val canContinue get() = phase == StyleExtensionPhase.ABILITY &&
        selectedCapability?.enabled == true

    val hasConfigurationInput get() = prompt.isNotBlank() || reference != null

    /**
     * FACE always needs a reference, even when inputMode is TEXT.
     */
    val needsReference get() = selectedAbility == StyleExtensionAbility.FACE ||
        inputMode == StyleExtensionInputMode.REFERENCE

    /**
     * In reference mode, a reference is only ready once it is READY and has a non-blank remoteUrl.
     * In text mode the prompt must hold non-whitespace, so a prompt of "  " is not ready.
     */
    val inputReady get() = if (needsReference) {
        reference?.status == StyleExtensionReferenceStatus.READY &&
            !reference.remoteUrl.isNullOrBlank()
    } else {
        prompt.isNotBlank()
    }

    /**
     * Null until the price has loaded successfully.
     */
    val priceBeans get() = (price as? UiState.Success)?.data?.price

    /**
     * Idle and Failed are not busy, so a failed attempt can be submitted again.
     */
    val submitBusy get() = submit == StyleExtensionSubmitState.Validating ||
        submit == StyleExtensionSubmitState.AwaitingBalance ||
        submit == StyleExtensionSubmitState.Submitting

    /**
     * Also requires that priceSpecOf yields a spec for the chosen ability.
     */
    val canSubmit get() = phase == StyleExtensionPhase.CONFIGURATION &&
        selectedAbility?.let(::priceSpecOf) != null &&
        inputReady &&
        price is UiState.Success &&
        !submitBusy
}
