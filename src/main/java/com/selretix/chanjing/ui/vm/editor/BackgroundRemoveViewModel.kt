/*
 * Holds one on/off choice in a StateFlow: selectChecked writes a new UiState copy into the mutable
 * flow, and observers collect uiState to redraw. The nested Factory builds a fresh instance
 * whenever ViewModelProvider asks for one.
 */
package com.selretix.chanjing.ui.vm.editor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.StateFlow

class BackgroundRemoveViewModel : ViewModel() {
    
    // UI状态
    internal val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState
    
    /**
     * UI状态数据类
     */
    data class UiState(
        val isChecked: Boolean = false
    )

    /** The user's pick in the panel (on or off); applied to the editor only on confirm. */
    fun selectChecked(checked: Boolean) {
        /**
         * Passing the value already held gives an equal UiState, so the StateFlow emits nothing
         * new to collectors.
         */
        mutableUiState.update { it.copy(isChecked = checked) }
    }

    /**
     * ViewModel工厂类
     */
    class Factory(
        parentFragment: Fragment
    ) : ViewModelProvider.Factory {
        
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This check passes for BackgroundRemoveViewModel itself or any supertype such as
            // ViewModel; any other requested class throws.
            if (modelClass.isAssignableFrom(BackgroundRemoveViewModel::class.java)) {
                return BackgroundRemoveViewModel() as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
