/*
 * Runs one parameterised statement that receives a text feed key and an integer page index.
 * feedKey is bound to placeholder 1 and idxPage to placeholder 2. The statement is stepped once
 * and then closed, even when binding or stepping throws.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR", "ANNOTATION_TARGET_MISMATCH", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "DEPRECATION", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION", "UNREACHABLE_CODE", "UNUSED_VARIABLE")
internal class ClearFeedAtEndBlock(
  private val sql: String,
  private val feedKey: String,
  private val idxPage: Int,
) {
  public suspend operator fun invoke(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, feedKey)
      _argIndex = 2
      // idxPage is widened to Long because bindLong is the integer binder. For example, page 3 is
      // bound as 3L.
      _stmt.bindLong(_argIndex, idxPage.toLong())
      // A single step executes the statement. Its return value is ignored and no rows are read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
