/*
 * Runs the given SQL once with tagId bound to its single placeholder, then closes the statement
 * even if the step throws. The caller supplies the connection and keeps ownership of it.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR", "ANNOTATION_TARGET_MISMATCH", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "DEPRECATION", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION", "UNREACHABLE_CODE", "UNUSED_VARIABLE")
internal class DelAudioByTagBlock(
  private val sql: String,
  private val tagId: String,
) {
  public suspend operator fun invoke(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // tagId goes into placeholder 1, so sql is expected to reference exactly one parameter.
      _stmt.bindText(_argIndex, tagId)
      // A single step executes the statement, and its boolean result is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
