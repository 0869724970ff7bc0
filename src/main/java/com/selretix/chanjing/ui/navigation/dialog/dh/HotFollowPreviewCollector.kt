/*
 * Loads the first recommend-tab page for a requested hot-follow preview, with a target of 10
 * entries and no SKU filter. It then binds the request's session, applies the returned style
 * snapshots, stores the entries under a session-specific feed key and emits Resolved.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.FlowCollector

private class HotFollowPreviewCollector(
    private val rp: DigitalHumanRp,
    private val requested: DigitalHumanRp.HotFollowPreviewState.Requested,
) {
    suspend operator fun invoke(collector: FlowCollector<DigitalHumanRp.HotFollowPreviewResolution>) {
        val result = rp.fetchPublicPage(
            pageIndex = 1,
            targetLoadedCount = 10,
            tab = MediaTab.RECOMMEND,
            allowedSkuIds = emptySet(),
        )
        rp.bindSession(requested.session)
        rp.applyStyleSnapshots(snapshots = result.styleExtensionSnapshots)
        // Cache key of the default hot-follow preview feed for this session
        val feedKey = "dhDialogFeed_HOT_FOLLOW_DEFAULT_PREVIEW_" + requested.session.feedSuffix
        rp.catalogDao.upsertFeedEntries(
            result.entries,
            feedKey,
            1,
            PageFeed(feedKey, null, null),
        )
        // Reached only if every step above returned normally. An exception from any of them leaves
        // nothing emitted.
        collector.emit(DigitalHumanRp.HotFollowPreviewResolution.Resolved(requested))
    }
}
