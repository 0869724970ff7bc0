/*
 * Runs a raw query on the DAO's database and returns every matching audio row paired with its tag
 * list. It reads the same statement twice. The first pass collects each distinct id as a key with
 * an empty list. Between the passes, fetchMediaTagsForAudios fills those lists. The second pass
 * builds one AudioItemWithTags per row in query order. Rows that share an id get the same list
 * instance.
 */
package com.selretix.chanjing.db.dao

import androidx.collection.ArrayMap
import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending

import com.selretix.chanjing.db.pojo.comfy.AudioItemWithTags
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.common.MediaTag

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ArrayInDataClass", "SimplifiableCall")
internal suspend fun MediaDao_Impl.audioWithTagsByFeedKey(query: RoomRawQuery): List<AudioItemWithTags> {
  // The lambda's last expression, _result, becomes the value that performSuspending returns.
  return performSuspending(this@audioWithTagsByFeedKey.__db, true, true) { _connection ->
    val _stmt = _connection.prepare(query.sql)
    try {
      // Applies the raw query's own arguments to the statement before the first step().
      query.getBindingFunction().invoke(_stmt)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "createAt")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfLang: Int = getColumnIndexOrThrow(_stmt, "lang")
      val _columnIndexOfTtsType: Int = getColumnIndexOrThrow(_stmt, "ttsType")
      val _columnIndexOfSpeed: Int = getColumnIndexOrThrow(_stmt, "speed")
      val _columnIndexOfPitch: Int = getColumnIndexOrThrow(_stmt, "pitch")
      val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
      val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_stmt, "grade")
      // Keys are audio ids. Each value starts empty and is populated later by
      // fetchMediaTagsForAudios.
      val _collectionTags: ArrayMap<String, MutableList<MediaTag>> = ArrayMap()
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_columnIndexOfId)
        val _tmpKey: String = _key
        // A duplicate id keeps the list it already has, so two rows with id "a" produce one key.
        if (!_collectionTags.containsKey(_tmpKey)) {
          _collectionTags.put(_key, mutableListOf())
        }
      }
      // Rows are read a second time once the tags for every id are loaded.
      _stmt.reset()
      // This call must come after every id is collected and before the second pass reads the
      // lists. With an empty result, it receives an empty map and the function returns an empty
      // list.
      fetchMediaTagsForAudios(_connection, _collectionTags)
      // Items are added in the order the statement returns rows. Duplicate rows stay duplicated.
      val _result: MutableList<AudioItemWithTags> = mutableListOf()
      while (_stmt.step()) {
        val _item: AudioItemWithTags
        val _tmpAudioPojo: AudioPojo
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpIsFav: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFav).toInt()
        _tmpIsFav = _tmp != 0
        val _tmpCreateAt: Long
        _tmpCreateAt = _stmt.getLong(_columnIndexOfCreateAt)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpLang: String
        _tmpLang = _stmt.getText(_columnIndexOfLang)
        val _tmpTtsType: String
        _tmpTtsType = _stmt.getText(_columnIndexOfTtsType)
        val _tmpSpeed: Double
        _tmpSpeed = _stmt.getDouble(_columnIndexOfSpeed)
        val _tmpPitch: Double
        _tmpPitch = _stmt.getDouble(_columnIndexOfPitch)
        val _tmpVolume: Int
        _tmpVolume = _stmt.getLong(_columnIndexOfVolume).toInt()
        val _tmpGender: String
        _tmpGender = _stmt.getText(_columnIndexOfGender)
        val _tmpGrade: Int
        _tmpGrade = _stmt.getLong(_columnIndexOfGrade).toInt()
        _tmpAudioPojo =
            AudioPojo(_tmpId,_tmpName,_tmpUrl,_tmpIsFav,_tmpCreateAt,_tmpType,_tmpLang,_tmpTtsType,_tmpSpeed,_tmpPitch,_tmpVolume,_tmpGender,_tmpGrade)
        val _tmpTagsCollection: MutableList<MediaTag>
        val _key_1: String
        _key_1 = _stmt.getText(_columnIndexOfId)
        val _tmpKey_1: String = _key_1
        // getValue throws for a missing key. The first pass added every id from this same
        // statement, so each row finds its list.
        _tmpTagsCollection = _collectionTags.getValue(_tmpKey_1) as MutableList<MediaTag>
        // The tag list is passed by reference, not copied. Items whose audio rows share an id
        // therefore hold the same mutable list.
        _item = AudioItemWithTags(_tmpAudioPojo,_tmpTagsCollection)
        _result.add(_item)
      }
      _result
    } finally {
        // Closes the statement after both passes, including when reading or fetching tags throws.
        _stmt.close()
    }
  }
}
