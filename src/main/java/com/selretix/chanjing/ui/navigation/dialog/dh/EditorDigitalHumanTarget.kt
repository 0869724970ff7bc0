/*
 * One scene of one editor workspace; promoteEditorWorkspace replaces only the scope.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

data class EditorDigitalHumanTarget(
    val workspaceScope: String,
    val sceneKey: String,
)
