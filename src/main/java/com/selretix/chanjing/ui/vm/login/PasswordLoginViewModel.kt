/*
 * Runs a two-step password login and publishes each outcome as a PasswordLoginUiState through
 * LiveData. After the agreement check, the phone and password are verified with SmsRepository, the
 * returned token is exchanged with ChanjingRepository, and the final token is stored in
 * UserManager. The shared LoadingManager overlay wraps the requests. Factory supplies both
 * repositories.
 */
package com.selretix.chanjing.ui.vm.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.repo.login.SmsRepository

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

@Deprecated("")
class PasswordLoginViewModel(
    private val smsRepository: SmsRepository,
    private val chanjingRepository: ChanjingRepository
) : ViewModel() {

    /**
     * Single holder of screen state; _uiState and uiState both resolve to this same object, and
     * uiState only exposes it read-only.
     */
    val mutableUiState = MutableLiveData(PasswordLoginUiState())
    private val _uiState get() = mutableUiState
    val uiState: LiveData<PasswordLoginUiState> = _uiState

    init {
        _uiState.value = PasswordLoginUiState()
    }

    fun login() {
        val currentState = _uiState.value ?: return

        // Checked before any coroutine starts, so an unchecked agreement only sets the error and
        // never reaches the network or the loading overlay.
        if (!currentState.isAgreementChecked) {
            _uiState.value = currentState.copy(error = "请同意用户协议和隐私政策")
            return
        }

        viewModelScope.launch {
            _uiState.value = currentState.copy(isLoading = true, error = null)
            LoadingManager.instance.show()

            try {
                // 第一步：验证密码并获取token
                val smsResponse = smsRepository.verifySmsCode(
                    mobile = currentState.phoneNumber,
                    password = currentState.password
                ).first()

                // A nonzero code or null data throws into the catch below; e.g. code 0 with null
                // data still fails, showing the server msg as the error.
                if (smsResponse.code != 0 || smsResponse.data == null) {
                    throw Exception(smsResponse.msg)
                }

                val token = smsResponse.data.token

                // 第二步：使用token登录
                val chanjingResponse = chanjingRepository.login(token).first()

                // Same rule for the second response; its token, not the first one, is the one
                // saved.
                if (chanjingResponse.code != 0 || chanjingResponse.data == null) {
                    throw Exception(chanjingResponse.msg)
                }

                // 第三步：保存token
                UserManager.token = chanjingResponse.data.token

                // Copies from the snapshot taken before launch, so the stored inputs are the ones
                // that were submitted.
                _uiState.value = currentState.copy(isLoading = false, error = null, isLoggedIn = true)
            } catch (e: Exception) {
                // A null exception message falls back to a generic retry prompt.
                _uiState.value = currentState.copy(
                    isLoading = false,
                    error = e.message ?: "请求失败，请重试"
                )
            } finally {
                // Runs after success and failure alike, pairing the show call above.
                LoadingManager.instance.hide()
            }
        }
    }

    /**
     * Same three steps as login, with credentials passed in; it skips the agreement check and does
     * not set isLoading first.
     */
    private fun newLogin(phoneNumber: String, password: String, currentState: PasswordLoginUiState) {
        viewModelScope.launch {
            LoadingManager.instance.show()
            try {
                // 第一步：验证密码并获取token
                val smsResponse = smsRepository.verifySmsCode(
                    mobile = phoneNumber,
                    password = password
                ).first()

                if (smsResponse.code != 0 || smsResponse.data == null) {
                    throw Exception(smsResponse.msg)
                }

                val token = smsResponse.data.token

                // 第二步：使用token登录
                val chanjingResponse = chanjingRepository.login(token).first()

                if (chanjingResponse.code != 0 || chanjingResponse.data == null) {
                    throw Exception(chanjingResponse.msg)
                }

                // 第三步：保存token
                UserManager.token = chanjingResponse.data.token

                _uiState.value = currentState.copy(isLoading = false, error = null, isLoggedIn = true)
            } catch (e: Exception) {
                _uiState.value = currentState.copy(
                    isLoading = false,
                    error = e.message ?: "请求失败，请重试"
                )
            } finally {
                LoadingManager.instance.hide()
            }
        }
    }

    class Factory(
        private val smsRepository: SmsRepository,
        private val chanjingRepository: ChanjingRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this ViewModel with the two repositories, whatever modelClass asks
            // for.
            return PasswordLoginViewModel(smsRepository, chanjingRepository) as T
        }
    }
}
