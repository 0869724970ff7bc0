/*
 * Paging-source factory for the editor aggregate feed: each invoke returns a new source from
 * catalogDao.pageSpuRuntime scoped by account, feed key and session key, so Pager can recreate it
 * after invalidation.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.PagingSource
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregateListItemPojo

internal class DigitalHumanRpDhPaging9(
    private val digitalHumanRp: DigitalHumanRp,
    private val feedKey: String,
    private val accountId: Long,
    private val session: DigitalHumanRp.DigitalHumanSession,
) : Function0<PagingSource<Int, EditorPublicAggregateListItemPojo>> {
    override fun invoke(): PagingSource<Int, EditorPublicAggregateListItemPojo> {
        return digitalHumanRp.catalogDao.pageSpuRuntime(
            accountId,
            feedKey,
            DigitalHumanRp.sessionKey(session),
        )
    }
}
