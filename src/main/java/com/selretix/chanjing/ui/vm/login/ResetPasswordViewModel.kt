/*
 * Checks a new password and its confirmation locally, then runs the repository's resetPassword
 * flow and shows loading, success or error in one immutable state object held in LiveData. Every
 * change replaces that state with a copy, so fields that are not named keep their values. The
 * visibility toggles flip flags in the same state. clearTokenLive clears the process-wide
 * UserManager token, and Factory builds the view model around a repository.
 */
package com.selretix.chanjing.ui.vm.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.user.resetPassword
import kotlinx.coroutines.launch

@Deprecated("")
class ResetPasswordViewModel(private val repo: UserRepository) : ViewModel() {

    private val uiStateLive = MutableLiveData(ResetPasswordUiState())
    val uiState get() = uiStateLive as LiveData<ResetPasswordUiState>

    fun resetPassword(password: String, confirmPassword: String) {
        // The range is inclusive, so 5 characters is rejected and 16 is accepted. A failed check
        // returns before any request is made and leaves isLoading alone.
        if (password.length !in 6..16) {
            uiStateLive.value = uiStateLive.value?.copy(error = "请输入6-16位密码")
            return
        }
        if (password != confirmPassword) {
            uiStateLive.value = uiStateLive.value?.copy(error = "两次输入的密码不一致")
            return
        }
        // viewModelScope runs on the main dispatcher, which is why the code assigns value directly
        // instead of calling postValue.
        viewModelScope.launch {
            uiStateLive.value = uiStateLive.value?.copy(isLoading = true)
            try {
                // Each response the flow emits updates the state. Code 0 counts as success; any
                // other code counts as failure.
                repo.resetPassword(password).collect { res ->
                    if (res.code == 0) {
                        uiStateLive.value = uiStateLive.value?.copy(isLoading = false, resetSuccess = true)
                    } else {
                        // If the server gives no msg, a generic failure text is shown instead.
                        uiStateLive.value = uiStateLive.value?.copy(isLoading = false, error = res.msg ?: "重置密码失败")
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while collecting clears the loading flag and shows a retry
                // message.
                uiStateLive.value = uiStateLive.value?.copy(isLoading = false, error = "重置密码失败，请重试")
            }
        }
    }

    fun togglePasswordVisibility() {
        // If the current value is null, it stays null and nothing is toggled.
        uiStateLive.value = uiStateLive.value?.let { it.copy(showPassword = !it.showPassword) }
    }

    fun toggleConfirmPasswordVisibility() {
        uiStateLive.value = uiStateLive.value?.let { it.copy(showConfirmPassword = !it.showConfirmPassword) }
    }

    // Drops the token the verification step stored for this reset
    fun clearTokenLive() {
        UserManager.token = null
    }

    class Factory(private val repo: UserRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The model class is ignored, so this factory is only fit for ResetPasswordViewModel.
            return ResetPasswordViewModel(repo) as T
        }
    }
}
