/*
 * Binds a list of ids to consecutive placeholders of the given SQL and runs it once. Indexes start
 * at 1 and rise by one per id, so sql must have one placeholder for each entry. The statement is
 * closed in the finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR", "ANNOTATION_TARGET_MISMATCH", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "DEPRECATION", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION", "UNREACHABLE_CODE", "UNUSED_VARIABLE")
internal class DelObjectsBlock(
  private val sql: String,
  private val ids: List<String>,
) {
  public suspend operator fun invoke(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // For ids ["a", "b", "c"], the values go to placeholders 1, 2 and 3. Duplicates are bound as
      // given, and an empty list binds nothing.
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // The statement runs only after all bindings are in place. Its result is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
