/*
 * Passes the whole array of SPU list updates to spuListAdapter in one upsert call, on the caller's
 * connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListUpdatePojo

internal suspend fun DigitalHumanCatalogDao_Impl.upsertSpuListRows(
  connection: SQLiteConnection,
  spus: Array<PublicDigitalHumanSpuListUpdatePojo>,
): Unit = spuListAdapter.upsert(connection, spus)
