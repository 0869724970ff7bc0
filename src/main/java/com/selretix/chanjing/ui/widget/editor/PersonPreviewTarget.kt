/*
 * Holds an output width and height, compared by value.
 */
package com.selretix.chanjing.ui.widget.editor

internal data class PersonPreviewTarget(
    val outputWidth: Int,
    val outputHeight: Int
)
