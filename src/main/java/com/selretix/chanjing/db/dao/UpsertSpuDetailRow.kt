/*
 * Writes one SPU detail update row by passing it to the catalog DAO's spuDetailAdapter, on a
 * connection that the caller provides.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuDetailUpdatePojo

internal suspend fun DigitalHumanCatalogDao_Impl.upsertSpuDetailRow(
  connection: SQLiteConnection,
  spu: PublicDigitalHumanSpuDetailUpdatePojo,
): Unit = spuDetailAdapter.upsert(connection, spu)
