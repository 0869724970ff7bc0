package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateTeamDialogCollector(
    private val collector: FlowCollector<AigcTplVideoEvent>,
    private val rp: AigcTplVideoRp,
) : FlowCollector<BoundAigcTplVideoEvent> {
    /**
     * Rejected events are dropped, not queued. The checks read rp at emission time, so an event
     * from an earlier session never reaches the collector.
     */
    override suspend fun emit(boundEvent: BoundAigcTplVideoEvent) {
        val safeEvent = boundEvent.event
        // Events of the current session pass; team dialogs also need a ready team and the drafted template.
        val isValidEvent = !rp.detached &&
            rp.currentSession == boundEvent.session &&
            rp.sessionState.value == boundEvent.session &&
            (safeEvent !is AigcTplVideoEvent.NavigateTeamDialog ||
                (rp.teamStateMutable.value.ready && rp.draftState.value?.tpl === safeEvent.tpl))

        // The template check uses identity, so an equal but distinct AigcTpl still blocks the
        // dialog.
        if (isValidEvent) {
            collector.emit(safeEvent)
        }
    }
}
