/*
 * Writes one public person runtime update by passing it to the catalog DAO's runtimePersonAdapter,
 * on a connection that the caller provides.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo

internal suspend fun DigitalHumanCatalogDao_Impl.upsertPublicPersonRuntime(
  connection: SQLiteConnection,
  person: PublicDigitalHumanPersonRuntimeUpdatePojo,
): Unit = runtimePersonAdapter.upsert(connection, person)
