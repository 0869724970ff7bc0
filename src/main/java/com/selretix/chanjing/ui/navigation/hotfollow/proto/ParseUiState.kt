package com.selretix.chanjing.ui.navigation.hotfollow.proto

/** State of the link / video parse. */
sealed interface ParseUiState {
    data object Idle : ParseUiState
    data object Loading : ParseUiState
    data object Success : ParseUiState
}
