/*
 * Feeds an owner's ComfyTask pages into a collector from a Pager that combines a remote mediator
 * with a local paging source.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.selretix.chanjing.db.pojo.comfy.ComfyTask

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

    suspend fun ComfyuiRp.emitOwnerTasksPager(
        collector: FlowCollector<PagingData<ComfyTask>>,
        owner: Owner
    ) {
        // Each call builds a new Pager, and the mediator and the source factory share this
        // repository and owner; pages hold ten items, with placeholders enabled.
        collector.emitAll(
            Pager(
                config = PagingConfig(pageSize = 10, enablePlaceholders = true),
                remoteMediator = TaskListRemoteMediator(this, owner),
                pagingSourceFactory = TaskListPagingSourceFactory(this, owner)
            ).flow
        )
    }
