/*
 * Holds the custom-human detail screen state and derives the style-extension entry from the loaded
 * item. The entry is computed only for PERSON scope. Other scopes give null, so
 * canOpenStyleExtension is false.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.nav.CustomHumanAssetScope
import com.selretix.chanjing.nav.CustomHumanDetailCheck
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData

data class CustomHumanDetailState(
    val args: CustomHumanDetailCheck,
    val detail: UiState<CustomDigitalPersonItem>,
    val mattingEnabled: Boolean,
    val removeBackground: UiState<Unit> = UiState.Idle,
    val showDisclaimer: Boolean = false,
    val styleExtensionEntryClicked: Boolean? = null,
    val styleAbility: CustomHumanStyleAbility = CustomHumanStyleAbility(),
) {
    /** 以 detail 返回结果为准。 */
    val displayItem: CustomDigitalPersonItem?
        get() = detail.getStateData()

    val canOpenStyleExtension: Boolean
        get() = styleExtensionEntry == CustomHumanStyleExtensionEntry.Enabled

    /**
     * A null clicked flag counts as unknown, so the badge shows only when the flag is explicitly
     * false.
     */
    val showStyleExtensionNew: Boolean
        get() = canOpenStyleExtension && styleExtensionEntryClicked == false

    /**
     * Example: in PERSON scope with no data loaded yet, this gives Unknown. With canFigureExtend
     * false and a blank disableReasonText, it gives Disabled with the default message, because the
     * trimmed reason is empty.
     */
    val styleExtensionEntry: CustomHumanStyleExtensionEntry?
        get() = when (args.scope) {
            CustomHumanAssetScope.PERSON -> {
                val item = displayItem ?: return CustomHumanStyleExtensionEntry.Unknown
                when (item.canFigureExtend) {
                    null -> CustomHumanStyleExtensionEntry.Unknown
                    false -> CustomHumanStyleExtensionEntry.Disabled(
                        item.disableReasonText
                            ?.trim()
                            ?.takeIf { it.isNotEmpty() }
                            ?: "当前数字人暂不支持换造型"
                    )

                    true -> CustomHumanStyleExtensionEntry.Enabled
                }
            }

            else -> null
        }
}
