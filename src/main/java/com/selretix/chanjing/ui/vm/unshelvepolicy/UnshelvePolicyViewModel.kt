/*
 * Exposes unshelve-policy repository requests to the UI as fire-and-forget calls that report
 * results through caller-supplied callbacks. Each method launches in viewModelScope, so unfinished
 * work is cancelled once the ViewModel is cleared, then collects the repository flow and invokes
 * its callback for every emitted value. Failures are caught and only logged, so callers get no
 * callback on error. The methods share no state and need no particular call order.
 */
package com.selretix.chanjing.ui.vm.unshelvepolicy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.entity.unshelvepolicy.NotifyExpiringSoonEntity
import com.selretix.chanjing.entity.unshelvepolicy.ProtocolJudgeEntity
import com.selretix.chanjing.repo.unshelvepolicy.UnshelvePolicyRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class UnshelvePolicyViewModel(
    val unshelvePolicyRepository: UnshelvePolicyRepository
) : ViewModel() {
    
    internal val mutableNotifyExpiringSoonEntity = MutableLiveData<NotifyExpiringSoonEntity>()
    val notifyExpiringSoonEntity: LiveData<NotifyExpiringSoonEntity> = mutableNotifyExpiringSoonEntity

    fun protocolJudge(objId: String, onCallBack: (ProtocolJudgeEntity) -> Unit) {
        viewModelScope.launch {
            unshelvePolicyRepository.protocolJudge(2, objId)
                .catch {
                    Timber.d("protocolJudge fail e:$it")
                }
                .collect {
                    // Null emissions are skipped, so the callback runs only for non-null results.
                    it?.let {
                        onCallBack.invoke(it)
                    }
                }
        }
    }

    fun judgeShelves(personIds: MutableList<String>, onCallBack: (ProtocolJudgeEntity) -> Unit) {
        viewModelScope.launch {
            unshelvePolicyRepository.judgeShelves(personIds)
                .catch {
                    Timber.d("protocolJudge fail e:$it")
                }
                .collect {
                    // Unlike protocolJudge, each emitted value is passed on without a null check.
                    onCallBack.invoke(it)
                }
        }
    }

    fun notifyExpiringSoon(onCallBack: (NotifyExpiringSoonEntity) -> Unit) {
        viewModelScope.launch {
            unshelvePolicyRepository.notifyExpiringSoon()
                .catch {
                    Timber.d("notifyExpiringSoon fail e:$it")
                }
                .collect {
                    it?.let {
                        Timber.d("notifyExpiringSoon")
                        onCallBack.invoke(it)
                    }
                }

        }
    }

    fun reportReadStatus(onSuccessCallBack: () -> Unit) {
        viewModelScope.launch {
            unshelvePolicyRepository.reportReadStatus(2)
                .catch {
                    Timber.d("reportReadStatus fail e:$it")
                }
                .collect {
                    // The emitted value is ignored; the callback fires once per emission whatever
                    // it contains.
                    onSuccessCallBack.invoke()
                }

        }
    }


}
