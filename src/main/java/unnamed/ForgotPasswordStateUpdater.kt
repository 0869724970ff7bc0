/*
 * Updates the forgot-password LiveData state from a callback value: mode 0 stores a code and ends
 * loading, and other modes only set the loading flag.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.selretix.chanjing.ui.vm.login.ForgotPasswordUiState
import com.selretix.chanjing.ui.vm.login.ForgotPasswordViewModel

class ForgotPasswordStateUpdater(val entry: ForgotPasswordViewModel, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when(mode) {
            0 -> {
                val state: MutableLiveData<ForgotPasswordUiState> = entry.mutableUiState;
                // If the current value is null, copy is skipped and null is written back.
                state.value = state.value?.copy(isLoading = false, code = (p0 as String));
                Unit;
            }
            else -> {
                val state: MutableLiveData<ForgotPasswordUiState> = entry.mutableUiState;
                state.value = state.value?.copy(isLoading = (p0 as Boolean));
                Unit;
            }
        };
    }
}
