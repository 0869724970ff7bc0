/*
 * Picks the template paging stream from a state: only a Success state leads to real pages, and any
 * other state yields one empty page.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import androidx.paging.PagingData
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

private suspend fun ImageCustomPersonRp.tplPagingFlatMapLatest(
    collector: FlowCollector<PagingData<AigcTpl>>,
    state: UiState<String?>
) {
    val emit: Flow<PagingData<AigcTpl>> = if (state is UiState.Success) {
        // flatMapLatest drops the previous gender's page stream as soon as gender emits a new
        // value.
        gender.flatMapLatest { gender -> tplListLambda(gender) }
    } else {
        flowOf(PagingData.empty<AigcTpl>())
    }
    // Suspends until the chosen flow completes.
    collector.emitAll(emit)
}
