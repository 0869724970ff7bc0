/*
 * Binds a DAO and a connection into a suspend callable that passes an ArrayMap of EditorTpl keys
 * to TeamTemplateDao_Impl.loadEditorTpls on that connection.
 */
package com.selretix.chanjing.db.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.template.EditorTpl

@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class EditorTplRelationLoader(
  private val _impl: TeamTemplateDao_Impl,
  private val _connection: SQLiteConnection,
) {
  public open suspend operator fun invoke(_map: ArrayMap<String, EditorTpl?>) {
    _impl.loadEditorTpls(_connection, _map)
  }
}
