/*
 * Pairs a video file with its MIME type string as one value.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.vm

import java.io.File

data class AuthorizationVideo(val file: File, val mime: String)
