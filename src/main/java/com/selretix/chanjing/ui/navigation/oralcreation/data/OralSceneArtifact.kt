/*
 * Pairs a scene file with a directory that can be removed wholesale.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import java.io.File

internal class OralSceneArtifact(
    val file: File,
    private val directory: File,
) {
    fun deleteDirectory() {
        directory.deleteRecursively()
    }
}
