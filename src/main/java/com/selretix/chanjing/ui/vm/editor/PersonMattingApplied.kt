/*
 * Binds the five arguments of the view model's applyPersonMattingResult up front, so one
 * invocation can run it later as a suspend call returning its Boolean.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem

class PersonMattingApplied(
    private val model: VideoEditorViewModel,
    private val detail: CustomDigitalPersonItem,
    private val sceneIndex: Int,
    private val sceneKey: String,
    private val personId: String
) {
    suspend operator fun invoke(): Boolean {
        return model.applyPersonMattingResult(detail, sceneIndex, sceneKey, personId)
    }
}
