/*
 * Loads one ComfyApp by numeric id, using SQL and a connection that the caller supplies. The id is
 * bound as the first argument, all fourteen columns are resolved by name, and only the first
 * returned row becomes an object. Unlike the audio lookups, an empty result is not treated as
 * absence: the function throws. Callers should therefore use it only when the app row is known to
 * exist.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.comfy.ComfyApp

internal suspend fun SQLiteConnection.checkApp(_sql: String, appId: Long): ComfyApp {
  val _stmt: SQLiteStatement = prepare(_sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, appId)
    // Each lookup throws if its column is absent, so the query must select all fourteen names,
    // though in any order.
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
    // Only one step is taken, so any extra rows the query returns are never read.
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
      _result = ComfyApp(_tmpId,_tmpAppKey,_tmpName,_tmpSubName,_tmpIcon,_tmpCover,_tmpIntro,_tmpPrice,_tmpOriginPrice,_tmpImage,_tmpDescription,_tmpCornerImage,_tmpCreatedAt,_tmpUpdatedAt)
    } else {
      // error throws IllegalStateException, so a missing app becomes an exception rather than a
      // null result, and the finally block still closes the statement.
      error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.selretix.chanjing.db.pojo.comfy.ComfyApp'.")
    }
    return _result
  } finally {
    _stmt.close()
  }
}
