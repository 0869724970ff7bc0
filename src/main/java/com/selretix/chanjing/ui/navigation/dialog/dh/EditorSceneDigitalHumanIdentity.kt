/*
 * Ties a scene key to a person id, an optional person type and a runtime source.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

data class EditorSceneDigitalHumanIdentity(
    val sceneKey: String,
    val personId: String?,
    val personType: String? = null,
    val runtimeSource: EditorDigitalHumanRuntimeSource = EditorDigitalHumanRuntimeSource.UNKNOWN,
)
