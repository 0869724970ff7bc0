/*
 * Chooses which SKU list the dialog feed observes, based on the session state.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListItemPojo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * 按当前会话观察默认预览的 SPU 列表；会话未就绪时不发送数据。
 */
internal suspend fun FlowCollector<List<PublicDigitalHumanSpuListItemPojo>>.emitDigitalHumanSpus(
    rp: DigitalHumanRp,
    state: DigitalHumanRp.DigitalHumanSessionState,
) {
    // Any non-Ready state leaves session null, so emptyFlow is used and emitAll returns at once.
    val session = (state as? DigitalHumanRp.DigitalHumanSessionState.Ready)?.session
    // The lookup key embeds feedSuffix, so sessions with different suffixes read separate lists.
    emitAll(
        session?.let { readySession ->
            rp.catalogDao.observeSkuByKey(
                readySession.accountId,
                "dhDialogFeed_HOT_FOLLOW_DEFAULT_PREVIEW_${readySession.feedSuffix}",
                rp.sessionKey(readySession),
            )
        } ?: emptyFlow(),
    )
}
