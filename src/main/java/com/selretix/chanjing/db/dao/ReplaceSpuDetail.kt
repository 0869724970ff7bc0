/*
 * Passes impl and detail unchanged to DigitalHumanCatalogDao.replaceSpuDetail, which does all the
 * work.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuDetailParams

internal suspend fun replaceSpuDetail(
    impl: DigitalHumanCatalogDao_Impl,
    detail: PublicDigitalHumanSpuDetailParams,
) {
    DigitalHumanCatalogDao.replaceSpuDetail(impl, detail)
}
