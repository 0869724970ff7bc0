/*
 * Contract for fetching remote media files and preparing subtitle fonts.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import java.io.File

interface OralSceneMedia {
    suspend fun downloadRemote(url: String, extension: String): File

    suspend fun prepareFonts(ass: File): File
}
