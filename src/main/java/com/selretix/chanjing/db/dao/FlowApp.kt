/*
 * Loads one ComfyApp row for appId. The SQL runs with appId bound to placeholder 1, each column
 * position is looked up by name, and the first result row is copied field by field into the
 * constructor. An empty result throws instead of returning null, and the statement is closed on
 * every path.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.comfy.ComfyApp

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public suspend fun flowApp(
  __connection: SQLiteConnection,
  sql: String,
  appId: Long,
): ComfyApp {
  val _stmt: SQLiteStatement = __connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, appId)
    // Column positions are looked up by name before stepping, so the SELECT may return the
    // fourteen named columns in any order, but a missing one throws before any row is read.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfAppKey: Int = getColumnIndexOrThrow(_stmt, "appKey")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfSubName: Int = getColumnIndexOrThrow(_stmt, "subName")
    val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
    val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
    val _columnIndexOfIntro: Int = getColumnIndexOrThrow(_stmt, "intro")
    val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
    val _columnIndexOfOriginPrice: Int = getColumnIndexOrThrow(_stmt, "originPrice")
    val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
    val _columnIndexOfCornerImage: Int = getColumnIndexOrThrow(_stmt, "cornerImage")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
    val _result: ComfyApp
    // Only the first row is read, and any further rows are ignored.
    if (_stmt.step()) {
      val _tmpId: Long
      _tmpId = _stmt.getLong(_columnIndexOfId)
      val _tmpAppKey: String
      _tmpAppKey = _stmt.getText(_columnIndexOfAppKey)
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      val _tmpSubName: String
      _tmpSubName = _stmt.getText(_columnIndexOfSubName)
      val _tmpIcon: String
      _tmpIcon = _stmt.getText(_columnIndexOfIcon)
      val _tmpCover: String
      _tmpCover = _stmt.getText(_columnIndexOfCover)
      val _tmpIntro: String
      _tmpIntro = _stmt.getText(_columnIndexOfIntro)
      // Price is the one column checked for NULL, and a SQL NULL becomes a Kotlin null rather than
      // being read as a number.
      val _tmpPrice: Double?
      if (_stmt.isNull(_columnIndexOfPrice)) {
        _tmpPrice = null
      } else {
        _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
      }
      val _tmpOriginPrice: Double
      _tmpOriginPrice = _stmt.getDouble(_columnIndexOfOriginPrice)
      val _tmpImage: String
      _tmpImage = _stmt.getText(_columnIndexOfImage)
      val _tmpDescription: String
      _tmpDescription = _stmt.getText(_columnIndexOfDescription)
      val _tmpCornerImage: String
      _tmpCornerImage = _stmt.getText(_columnIndexOfCornerImage)
      val _tmpCreatedAt: Long
      _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
      val _tmpUpdatedAt: Long
      _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
      // The fourteen values are passed by position, so their order here must match the order of
      // ComfyApp's constructor parameters.
      _result =
          ComfyApp(_tmpId, _tmpAppKey, _tmpName, _tmpSubName, _tmpIcon, _tmpCover, _tmpIntro,
              _tmpPrice, _tmpOriginPrice, _tmpImage, _tmpDescription, _tmpCornerImage, _tmpCreatedAt,
              _tmpUpdatedAt)
    } else {
      // error() throws IllegalStateException, so callers get an exception rather than null when no
      // row matches appId.
      error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.selretix.chanjing.db.pojo.comfy.ComfyApp'.")
    }
    return _result
  } finally {
    // Runs after the result is built or after any throw, including the empty-result error above.
    _stmt.close()
  }
}
