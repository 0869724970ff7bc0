/*
 * Pairs a file with two Long values as one comparable, copyable value.
 */
package com.selretix.chanjing.ui.common.components.video

import java.io.File

data class LazyVideoFrame(
    val file: File,
    val progress: Long,
    val updatedAt: Long,
)
