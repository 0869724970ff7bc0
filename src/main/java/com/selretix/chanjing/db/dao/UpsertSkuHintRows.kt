/*
 * Passes the whole array of SKU hint rows to skuHintAdapter in one upsert call, on the caller's
 * connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuHintPojo

internal suspend fun DigitalHumanCatalogDao_Impl.upsertSkuHintRows(
  connection: SQLiteConnection,
  skus: Array<PublicDigitalHumanSkuHintPojo>,
): Unit = skuHintAdapter.upsert(connection, skus)
