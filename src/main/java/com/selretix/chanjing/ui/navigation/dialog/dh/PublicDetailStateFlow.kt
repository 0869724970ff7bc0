/*
 * Maps a public detail session state onto presentation states. Closed and Preparing produce a
 * single value. Active tracks rp.sessionState: while a Ready session exists it combines the public
 * catalog with the execution flow for the route, and otherwise it emits Dismissed. routeIdentity,
 * showCard and selection are read from the Active state passed in, so they stay fixed for the
 * whole call.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * 按详情会话状态生成展示状态；激活时随会话切换重新观察目录与执行态。
 */
internal suspend fun FlowCollector<PublicDetailPresentationState>.emitPublicDetailStates(
    rp: DigitalHumanRp,
    state: DigitalHumanRp.PublicDetailPresentationSessionState,
) {
    emitAll(
        when (state) {
            DigitalHumanRp.PublicDetailPresentationSessionState.Closed ->
                flowOf(PublicDetailPresentationState.Closed)

            is DigitalHumanRp.PublicDetailPresentationSessionState.Preparing ->
                flowOf(PublicDetailPresentationState.Preparing(state.routeIdentity))

            is DigitalHumanRp.PublicDetailPresentationSessionState.Active ->
                rp.sessionState
                    .map { it as? DigitalHumanRp.DigitalHumanSessionState.Ready }
                    .distinctUntilChanged()
                    .flatMapLatest { session ->
                        if (session == null) {
                            // A missing Ready session is passed on as null. Unlike the dialog
                            // card, it turns into Dismissed rather than a waiting state.
                            flowOf(null)
                        } else {
                            // combine emits only after both the catalog and the execution flow
                            // have produced a value, and then again whenever either changes.
                            rp.observePublicCatalog(session).combine(
                                rp.publicDetailExecutionFlow(state.routeIdentity),
                            ) { aggregate, execution ->
                                PublicDetailModel(
                                    spus = aggregate.people,
                                    defaultAvatarText = aggregate.defaultAvatarText,
                                    execution = execution,
                                )
                            }
                        }
                    }
                    .map { model ->
                        if (model == null) {
                            PublicDetailPresentationState.Dismissed(state.routeIdentity)
                        } else {
                            PublicDetailPresentationState.Live(
                                routeIdentity = state.routeIdentity,
                                showCard = state.showCard,
                                selection = state.selection,
                                model = model,
                            )
                        }
                    }
        },
    )
}
