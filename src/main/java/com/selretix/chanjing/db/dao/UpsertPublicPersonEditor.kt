/*
 * Writes one editor runtime update for a person by passing it to the catalog DAO's
 * editorPersonAdapter, on a connection that the caller owns.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo

internal suspend fun DigitalHumanCatalogDao_Impl.upsertPublicPersonEditor(
  connection: SQLiteConnection,
  person: DigitalHumanEditorRuntimeUpdatePojo,
): Unit = editorPersonAdapter.upsert(connection, person)
