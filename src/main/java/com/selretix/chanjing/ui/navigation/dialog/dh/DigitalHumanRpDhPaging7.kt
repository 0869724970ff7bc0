/*
 * Paging-source factory for the editor favorite runtime feed: each invoke returns a new source
 * from catalogDao.pagePublicSkus for the account, feed key and session key, as Pager needs a new
 * source after each invalidation.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.PagingSource
import com.selretix.chanjing.db.pojo.dh.EditorPublicFavoriteRuntimeListItemPojo

internal class DigitalHumanRpDhPaging7(
    private val digitalHumanRp: DigitalHumanRp,
    private val feedKey: String,
    private val accountId: Long,
    private val session: DigitalHumanRp.DigitalHumanSession,
) : Function0<PagingSource<Int, EditorPublicFavoriteRuntimeListItemPojo>> {
    override fun invoke(): PagingSource<Int, EditorPublicFavoriteRuntimeListItemPojo> {
        return digitalHumanRp.catalogDao.pagePublicSkus(
            accountId,
            feedKey,
            DigitalHumanRp.sessionKey(session),
        )
    }
}
