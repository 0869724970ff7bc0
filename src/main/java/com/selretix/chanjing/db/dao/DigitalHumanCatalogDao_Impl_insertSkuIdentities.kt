/*
 * Hands the SKU identity rows and the connection unchanged to the DAO's insert adapter for that
 * pojo type, which does the write.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuIdentityUpsertPojo

internal suspend fun DigitalHumanCatalogDao_Impl.insertSkuIdentities(`$connection`: SQLiteConnection, skus: Array<out PublicDigitalHumanSkuIdentityUpsertPojo>) {
    __insertAdapterOfPublicDigitalHumanSkuIdentityUpsertPojo.insert(`$connection`, skus)
}
