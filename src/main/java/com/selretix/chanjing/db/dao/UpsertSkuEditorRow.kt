/*
 * Writes one SKU editor update row by passing it to the catalog DAO's skuEditorAdapter, on a
 * connection that the caller provides.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuEditorUpdatePojo

internal suspend fun DigitalHumanCatalogDao_Impl.upsertSkuEditorRow(
  connection: SQLiteConnection,
  sku: PublicDigitalHumanSkuEditorUpdatePojo,
): Unit = skuEditorAdapter.upsert(connection, sku)
