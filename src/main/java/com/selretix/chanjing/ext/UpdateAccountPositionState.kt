/*
 * Fades the reset button, the tvIndustry label and the etDouyin opacity to match an EditTempDto's
 * focus and texts.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.databinding.DialogAccountPositionBinding

internal fun updateAccountPositionState(
    binding: DialogAccountPositionBinding,
    dto: EditTempDto
) {
    // While focused, the label hides and the field is fully opaque.
    if (dto.hasFocus) {
        binding.tvIndustry.fadeVisible(false)
        binding.etDouyin.fadeAlpha(1f)
        binding.btnReset.fadeVisible(dto.txt.isNotEmpty())
    } else {
        // defTxt is trimmed and txt is not. For example, when unfocused with defTxt " a " and txt
        // "", the reset button and label show and the field's alpha becomes 0.
        binding.btnReset.fadeVisible(dto.txt.isNotEmpty() || dto.defTxt.trim().isNotEmpty())
        binding.tvIndustry.fadeVisible(dto.defTxt.trim().isNotEmpty())
        binding.etDouyin.fadeAlpha(if (dto.defTxt.trim().isEmpty()) 1f else 0f)
    }
}
