/*
 * Hands the SPU identity rows and the connection unchanged to the DAO's insert adapter for that
 * pojo type, which does the write.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuIdentityInsertPojo

internal suspend fun DigitalHumanCatalogDao_Impl.insertSpuIdentities(`$connection`: SQLiteConnection, spus: Array<out PublicDigitalHumanSpuIdentityInsertPojo>) {
    __insertAdapterOfPublicDigitalHumanSpuIdentityInsertPojo.insert(`$connection`, spus)
}
