package com.selretix.chanjing.ui.vm.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.repo.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Real-name certification: the server starts a face verification for the name and ID number, the
 * face SDK runs it, and the server's result decides the page state (RealNameCertificationFlows).
 */
class RealNameCertificationViewModel : ViewModel() {

    enum class CertificationState { IDLE, LOADING, SUCCESS }

    internal val repository = UserRepository()

    /** The verification the server started; its result is asked for under this id. */
    internal var certifyId: String = ""

    internal val certificationState = MutableStateFlow(CertificationState.IDLE)
    val pageState: StateFlow<CertificationState> = certificationState

    fun submitCertification(context: Context, name: String, idCard: String) {
        viewModelScope.launch { runInitCertification(context, name, idCard) }
    }

    /** The face verification passed on the device: the server gives the final result. */
    fun getCertificationResult() {
        viewModelScope.launch { runCertificationResult() }
    }

    /** The face SDK reported a failure. */
    fun onCertificationError(message: String) = showError(message)

    /** Back to the input form, with the reason shown. */
    internal fun showError(message: String) {
        certificationState.value = CertificationState.IDLE
        if (message.isNotEmpty()) ToastUtil.showToast(message)
    }
}
