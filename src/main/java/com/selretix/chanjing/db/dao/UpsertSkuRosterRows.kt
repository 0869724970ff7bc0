/*
 * Passes the whole array of SKU roster updates to skuRosterAdapter in one upsert call, on the
 * caller's connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuRosterUpdatePojo

internal suspend fun DigitalHumanCatalogDao_Impl.upsertSkuRosterRows(
  connection: SQLiteConnection,
  skus: Array<PublicDigitalHumanSkuRosterUpdatePojo>,
): Unit = skuRosterAdapter.upsert(connection, skus)
