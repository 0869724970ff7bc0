/*
 * Maps each emission of the hot-follow state flows to a narrower view: the digital-human runtime
 * and public selection, a submitting flag, and a cost state; it also sorts the scene list by
 * index.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

val Flow<HotFollowConfigRp.DigitalHumanState>.runtimeFlow: Flow<DigitalHumanResolvedModel?>
    get() = map { it.runtime }

val Flow<HotFollowConfigRp.DigitalHumanState>.publicSelectionFlow: Flow<PublicSelection?>
    get() = map { it.publicSelection }

/**
 * The flag is true for Preparing, Prepared and Submitting, and false for any other state.
 */
val Flow<HotFollowSubmitState>.isSubmittingFlow: Flow<Boolean>
    get() = map { state ->
        state is HotFollowSubmitState.Preparing ||
            state is HotFollowSubmitState.Prepared ||
            state is HotFollowSubmitState.Submitting
    }

/**
 * 计价状态映射；Success 但无数据时退回 Idle。
 */
val Flow<UiState<HotFollowBeanCost>>.costStateFlow: Flow<UiState<HotFollowBeanCost>>
    get() = map {
        // Loading is rebuilt with a fixed message, so any upstream loading message is replaced;
        // Error is copied field by field.
        when (it) {
            is UiState.Idle -> UiState.Idle
            is UiState.Loading -> UiState.Loading(message = "计价中")
            is UiState.Error -> UiState.Error(
                message = it.message,
                exception = it.exception
            )
            is UiState.Success -> it.data?.let {
                UiState.Success(it)
            } ?: UiState.Idle
        }
    }

/**
 * sortedBy is stable, so scenes sharing an index keep their original relative order in the new
 * list.
 */
val List<ScriptSceneUi>.sortedSections: List<ScriptSceneUi>
    get() = sortedBy { it.index }
