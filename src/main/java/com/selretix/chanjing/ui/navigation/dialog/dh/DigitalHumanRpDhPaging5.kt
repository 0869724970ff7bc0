/*
 * Supplies the paging source for the default-scene public SPU feed: each invoke asks
 * catalogDao.pageFavoriteSkus for a new source scoped by account, feed key and session key,
 * passing true unless the surface is DIALOG.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.PagingSource
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListItemPojo

internal class DigitalHumanRpDhPaging5(
    private val digitalHumanRp: DigitalHumanRp,
    private val feedKey: String,
    private val accountId: Long,
    private val session: DigitalHumanRp.DigitalHumanSession,
    private val surface: DigitalHumanPagingSurface,
) : Function0<PagingSource<Int, PublicDigitalHumanSpuListItemPojo>> {
    override fun invoke(): PagingSource<Int, PublicDigitalHumanSpuListItemPojo> {
        return digitalHumanRp.catalogDao.pageFavoriteSkus(
            accountId,
            surface != DigitalHumanPagingSurface.DIALOG,
            feedKey,
            DigitalHumanRp.sessionKey(session),
        )
    }
}
