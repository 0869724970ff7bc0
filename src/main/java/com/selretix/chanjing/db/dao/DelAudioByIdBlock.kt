/*
 * Executes the given SQL once with no arguments bound and closes the statement afterwards. Any
 * values must already be written into sql, because an unbound placeholder would be read by SQLite
 * as NULL.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR", "ANNOTATION_TARGET_MISMATCH", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "DEPRECATION", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION", "UNREACHABLE_CODE", "UNUSED_VARIABLE")
internal class DelAudioByIdBlock(
  private val sql: String,
) {
  public suspend operator fun invoke(_connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // One step runs the statement. No rows are read, and the result of step is not checked.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
