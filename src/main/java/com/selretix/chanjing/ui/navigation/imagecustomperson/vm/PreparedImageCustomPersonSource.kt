/*
 * Holds an image string together with a gender that may be null.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

data class PreparedImageCustomPersonSource(
    val image: String,
    val gender: String?,
)
