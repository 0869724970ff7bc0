/*
 * Redeems a VIP code through the subscription repository and reports the outcome to the caller
 * through callbacks that run on the main thread.
 */
package com.selretix.chanjing.ui.activity.vip.redemption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.response.SubscribeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class VipRedemptionCodeViewModel @Inject constructor(
    val subscribeRepository: SubscribeRepository
) : ViewModel() {

    fun exchangeCode(
        code: String, errorCallback: (String) -> Unit,
        successCallBack: () -> Unit
    ) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared, and
        // no callback fires after that.
        viewModelScope.launch {
            subscribeRepository.exchangeCode(code)
                .catch {
                    withContext(Dispatchers.Main) {
                        errorCallback("")
                    }
                }.collectLatest {
                    withContext(Dispatchers.Main) {
                        if (it.isSuccess()) {
                            successCallBack()
                        } else {
                            errorCallback(it.msg)
                        }
                    }
                }
        }
    }

}
