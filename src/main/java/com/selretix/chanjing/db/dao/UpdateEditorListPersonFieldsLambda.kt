/*
 * Writes one set of person fields through a single parameterized SQL statement on a connection
 * supplied by the caller. The constructor captures the SQL and every value, and invoke binds them
 * by position and runs the statement once, returning nothing.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

// --- [Room/@Query IUD Lambdas] ---
internal class UpdateEditorListPersonFieldsLambda(
  private val _sql: String,
  private val `$name`: String,
  private val `$url`: String,
  private val `$picUrl`: String,
  private val `$webpUrl`: String,
  private val `$width`: Int,
  private val `$height`: Int,
  private val `$defaultAudioManId`: String,
  private val `$gender`: String,
  private val `$personType`: String,
  private val `$grade`: Int,
  private val `$digitalPersonType`: Int?,
  private val `$runtimeType`: String,
  private val `$agencyStatus`: Int?,
  private val `$transparentStatus`: Int,
  private val `$personId`: String
) {
  /**
   * Binds 27 positions, with most values bound twice in a row, so the ? placeholders in _sql must
   * appear in exactly this order; adding a field shifts every later index.
   */
  public suspend operator fun invoke(_connection: SQLiteConnection): Unit {
    _connection.prepare(_sql).use { stmt ->
    var _argIndex: Int = 1
    // name fills positions 1 and 2. url, picUrl, webpUrl, width, height, defaultAudioManId,
    // gender, personType and grade follow the same paired pattern through position 20.
    stmt.bindText(_argIndex, `$name`)
    _argIndex = 2
    stmt.bindText(_argIndex, `$name`)
    _argIndex = 3
    stmt.bindText(_argIndex, `$url`)
    _argIndex = 4
    stmt.bindText(_argIndex, `$url`)
    _argIndex = 5
    stmt.bindText(_argIndex, `$picUrl`)
    _argIndex = 6
    stmt.bindText(_argIndex, `$picUrl`)
    _argIndex = 7
    stmt.bindText(_argIndex, `$webpUrl`)
    _argIndex = 8
    stmt.bindText(_argIndex, `$webpUrl`)
    _argIndex = 9
    stmt.bindLong(_argIndex, `$width`.toLong())
    _argIndex = 10
    stmt.bindLong(_argIndex, `$width`.toLong())
    _argIndex = 11
    stmt.bindLong(_argIndex, `$height`.toLong())
    _argIndex = 12
    stmt.bindLong(_argIndex, `$height`.toLong())
    _argIndex = 13
    stmt.bindText(_argIndex, `$defaultAudioManId`)
    _argIndex = 14
    stmt.bindText(_argIndex, `$defaultAudioManId`)
    _argIndex = 15
    stmt.bindText(_argIndex, `$gender`)
    _argIndex = 16
    stmt.bindText(_argIndex, `$gender`)
    _argIndex = 17
    stmt.bindText(_argIndex, `$personType`)
    _argIndex = 18
    stmt.bindText(_argIndex, `$personType`)
    _argIndex = 19
    stmt.bindLong(_argIndex, `$grade`.toLong())
    _argIndex = 20
    stmt.bindLong(_argIndex, `$grade`.toLong())
    _argIndex = 21
    // digitalPersonType is bound only once, at 21, and a null value binds SQL NULL instead of a
    // number.
    if (`$digitalPersonType` == null) {
      stmt.bindNull(_argIndex)
    } else {
      stmt.bindLong(_argIndex, `$digitalPersonType`.toLong())
    }
    _argIndex = 22
    stmt.bindText(_argIndex, `$runtimeType`)
    _argIndex = 23
    stmt.bindText(_argIndex, `$runtimeType`)
    _argIndex = 24
    // agencyStatus is also bound only once, at 24, and a null value gives SQL NULL.
    if (`$agencyStatus` == null) {
      stmt.bindNull(_argIndex)
    } else {
      stmt.bindLong(_argIndex, `$agencyStatus`.toLong())
    }
    // transparentStatus returns to the paired pattern and fills positions 25 and 26.
    _argIndex = 25
    stmt.bindLong(_argIndex, `$transparentStatus`.toLong())
    _argIndex = 26
    stmt.bindLong(_argIndex, `$transparentStatus`.toLong())
    _argIndex = 27
    // personId is bound once, in the last position, 27.
    stmt.bindText(_argIndex, `$personId`)
    // A single step runs the statement. Its result is not checked, so the call reports no row
    // count back to the caller.
    stmt.step()
    }
  }
}
