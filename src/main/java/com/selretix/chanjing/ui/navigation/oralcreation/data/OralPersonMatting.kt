package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.EditorFigureModel

/**
 * Matting state of a person's figure.
 */
data class OralPersonMatting(
    val personId: String,
    val figure: EditorFigureModel,
    val enabled: Boolean,
)
