/*
 * Fetches a digital human detail entity by id through one of two repository flows, makeDetail or
 * obtainDetail. Each method collects its flow of RequestState on the view model scope and hands
 * only Success data to the caller's callback. Neither method writes anything into the
 * HuManDigitalState it was constructed with.
 */
package com.selretix.component.dh.vm

import androidx.lifecycle.viewModelScope
import com.selretix.component.dh.base.BaseMviViewModel
import com.selretix.component.dh.entity.DigitalHumanDetailEntity
import com.selretix.component.dh.m.DhCommonRepository
import com.selretix.component.dh.v.state.HuManDigitalState
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DigitalHuManDetailViewModel(
    state: HuManDigitalState
): BaseMviViewModel<HuManDigitalState>(state) {

    /**
     * Each view model instance builds its own repository, and both methods share it.
     */
    private val repository = DhCommonRepository()

    fun makeDetail(id: String, onSuccessCallBack: (DigitalHumanDetailEntity) -> Unit) {
        // The collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // The catch sits upstream of collect, so it intercepts only exceptions from the
            // repository flow, not ones thrown by the callback.
            repository.makeDetail(id).catch {
                // TODO 处理错误
            }.collect {
                when (it) {
                    // Don't handle loading...
                    is RequestState.Loading -> {}
                    is RequestState.Success -> {
                        // The callback runs once for every Success the flow emits, on the
                        // coroutine that collects it.
                        onSuccessCallBack(it.data)
                    }
                    is RequestState.Error -> {
                        // TODO 处理err
                        val err = it.error
                    }
                    is RequestState.Idle -> {}
                }
            }
        }
    }

    /**
     * This follows the same path as makeDetail but reads from repository.obtainDetail.
     */
    fun obtainDetail(id: String, onSuccessCallBack: (DigitalHumanDetailEntity) -> Unit) {
        viewModelScope.launch {
            repository.obtainDetail(id).catch {
                // TODO 处理错误
            }.collect {
                when (it) {
                    // Don't handle loading...
                    is RequestState.Loading -> {}
                    is RequestState.Success -> {
                        onSuccessCallBack(it.data)
                    }
                    is RequestState.Error -> {
                        // TODO 处理err
                        val err = it.error
                    }
                    is RequestState.Idle -> {}
                }
            }
        }
    }

}
