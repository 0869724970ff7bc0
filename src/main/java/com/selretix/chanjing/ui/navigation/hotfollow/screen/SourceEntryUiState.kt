/*
 * Holds one source entry's display data. localUri is untyped, and onClear is optional.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

private data class SourceEntryUiState(
    val type: SourceEntryType,
    val loading: Boolean,
    val cover: String,
    val videoUrl: String,
    val localUri: Any?,
    val onClear: (() -> Unit)?,
)
