/*
 * Forwards impl, entries, accountId and the feed key in that order to
 * DigitalHumanCatalogDao.replaceFavoriteAuthoritySnapshot, adding no logic of its own.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuParams

internal suspend fun replaceFavoriteAuthoritySnapshot(
    impl: DigitalHumanCatalogDao_Impl,
    entries: List<PublicDigitalHumanFavoriteSkuParams>,
    accountId: Long,
    authorityFavoriteFeedKey: String,
) {
    DigitalHumanCatalogDao.replaceFavoriteAuthoritySnapshot(
        impl,
        entries,
        accountId,
        authorityFavoriteFeedKey,
    )
}
