/*
 * Implements TeamTemplateDao on a RoomDatabase, with SQL over the objects, teamTemplateRef, feed
 * and pageFeed tables, and reads editorTpl and aigcTpl as related rows. Writes go through four
 * upsert adapters built once in the constructor; each pairs an INSERT with an UPDATE keyed on the
 * table's key columns. Paged and single-item reads join teamTemplateRef to feed and filter by
 * user, epId and a fixed templateType (1 for editor, 2 for AIGC). The prepared statement then goes
 * to a shared reader that steps it twice: once to gather targetId keys for a batched IN query, and
 * once to build items paired with the loaded template or null. Every statement is prepared on the
 * connection that performSuspending hands in and is closed in a finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.paging.PagingSourceDaoReturnTypeConverter
import androidx.room3.util.appendPlaceholders
import androidx.room3.util.getColumnIndex
import androidx.room3.util.performInTransactionSuspending
import androidx.room3.util.performSuspending
import androidx.room3.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef
import com.selretix.chanjing.db.pojo.template.EditorTpl
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
public class TeamTemplateDao_Impl(
  __db: RoomDatabase,
) : TeamTemplateDao {
  /**
   * Database that every query and write here goes through; it is handed to performSuspending and
   * to the paging converter.
   */
  internal val __db: RoomDatabase

  /**
   * Turns a RoomRawQuery plus a list of table names into a PagingSource that is invalidated when
   * any of those tables change.
   */
  private val __pagingConverter: PagingSourceDaoReturnTypeConverter =
      PagingSourceDaoReturnTypeConverter()

  /**
   * Column converters; only loadAigcTpls uses them, to turn the stored refImgUrl text into a list.
   */
  internal val __converters: Converters

  /**
   * Writes objects rows; the update half matches on id.
   */
  internal val __upsertAdapterOfObjects: EntityUpsertAdapter<Objects>

  /**
   * Writes teamTemplateRef rows; the update half matches on objectKey.
   */
  internal val __upsertAdapterOfTeamTemplateRef: EntityUpsertAdapter<TeamTemplateRef>

  /**
   * Writes feed rows; the update half matches on the pair feedKey and itemId.
   */
  internal val __upsertAdapterOfFeed: EntityUpsertAdapter<Feed>

  /**
   * Writes the one pageFeed row per feedKey; the update half matches on feedKey.
   */
  internal val __upsertAdapterOfPageFeed: EntityUpsertAdapter<PageFeed>

  init {
    this.__db = __db
    this.__converters = Converters
    // EntityUpsertAdapter runs the INSERT first and, when that fails on a unique or primary key
    // conflict, runs the UPDATE with the same value, so an upsert either adds the row or rewrites
    // the existing one.
    this.__upsertAdapterOfObjects = EntityUpsertAdapter<Objects>(object : EntityInsertAdapter<Objects>() {
      protected override fun createQuery(): String =
          "INSERT INTO `objects` (`id`,`feed`,`version`,`state`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `value`: Objects) {
        statement.bindText(1, `value`.id)
        statement.bindText(2, `value`.feed)
        statement.bindLong(3, `value`.version)
        // state is an Int widened to Long, since SQLite binds integers only as 64-bit values.
        statement.bindLong(4, `value`.state.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<Objects>() {
      override fun createQuery(): String =
          "UPDATE `objects` SET `id` = ?,`feed` = ?,`version` = ?,`state` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, `value`: Objects) {
        statement.bindText(1, `value`.id)
        statement.bindText(2, `value`.feed)
        statement.bindLong(3, `value`.version)
        statement.bindLong(4, `value`.state.toLong())
        // Parameter 5 is the WHERE key and repeats id, so the row is found by its id and id is
        // rewritten with the same value.
        statement.bindText(5, `value`.id)
      }
    })
    // templateId and userId are Long columns; targetId and taskType are the only nullable ones,
    // bound below with explicit null checks.
    this.__upsertAdapterOfTeamTemplateRef = EntityUpsertAdapter<TeamTemplateRef>(object :
        EntityInsertAdapter<TeamTemplateRef>() {
      protected override fun createQuery(): String =
          "INSERT INTO `teamTemplateRef` (`objectKey`,`templateId`,`userId`,`epId`,`templateType`,`targetId`,`taskType`,`name`,`previewImg`,`videoUrl`,`direction`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `value`: TeamTemplateRef) {
        statement.bindText(1, `value`.objectKey)
        statement.bindLong(2, `value`.templateId)
        statement.bindLong(3, `value`.userId)
        statement.bindText(4, `value`.epId)
        statement.bindLong(5, `value`.templateType.toLong())
        // bindText and bindLong take non-null values only, so a null property is written as SQL
        // NULL through bindNull instead.
        val _tmpTargetId: String? = `value`.targetId
        if (_tmpTargetId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTargetId)
        }
        val _tmpTaskType: Int? = `value`.taskType
        if (_tmpTaskType == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpTaskType.toLong())
        }
        statement.bindText(8, `value`.name)
        statement.bindText(9, `value`.previewImg)
        statement.bindText(10, `value`.videoUrl)
        statement.bindText(11, `value`.direction)
      }
    }, object : EntityDeleteOrUpdateAdapter<TeamTemplateRef>() {
      override fun createQuery(): String =
          "UPDATE `teamTemplateRef` SET `objectKey` = ?,`templateId` = ?,`userId` = ?,`epId` = ?,`templateType` = ?,`targetId` = ?,`taskType` = ?,`name` = ?,`previewImg` = ?,`videoUrl` = ?,`direction` = ? WHERE `objectKey` = ?"

      override fun bind(statement: SQLiteStatement, `value`: TeamTemplateRef) {
        statement.bindText(1, `value`.objectKey)
        statement.bindLong(2, `value`.templateId)
        statement.bindLong(3, `value`.userId)
        statement.bindText(4, `value`.epId)
        statement.bindLong(5, `value`.templateType.toLong())
        val _tmpTargetId: String? = `value`.targetId
        if (_tmpTargetId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTargetId)
        }
        val _tmpTaskType: Int? = `value`.taskType
        if (_tmpTaskType == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpTaskType.toLong())
        }
        statement.bindText(8, `value`.name)
        statement.bindText(9, `value`.previewImg)
        statement.bindText(10, `value`.videoUrl)
        statement.bindText(11, `value`.direction)
        // The 12th parameter repeats objectKey for the WHERE clause, so the update targets only
        // the row whose objectKey equals the value's.
        statement.bindText(12, `value`.objectKey)
      }
    })
    this.__upsertAdapterOfFeed = EntityUpsertAdapter<Feed>(object : EntityInsertAdapter<Feed>() {
      protected override fun createQuery(): String =
          "INSERT INTO `feed` (`feedKey`,`itemId`,`idx`,`idxPage`,`version`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `value`: Feed) {
        statement.bindText(1, `value`.feedKey)
        statement.bindText(2, `value`.itemId)
        statement.bindLong(3, `value`.idx.toLong())
        statement.bindLong(4, `value`.idxPage.toLong())
        statement.bindLong(5, `value`.version)
      }
    }, object : EntityDeleteOrUpdateAdapter<Feed>() {
      // Both key columns are bound again as parameters 6 and 7, so two Feed values with the same
      // feedKey but different itemId update different rows.
      override fun createQuery(): String =
          "UPDATE `feed` SET `feedKey` = ?,`itemId` = ?,`idx` = ?,`idxPage` = ?,`version` = ? WHERE `feedKey` = ? AND `itemId` = ?"

      override fun bind(statement: SQLiteStatement, `value`: Feed) {
        statement.bindText(1, `value`.feedKey)
        statement.bindText(2, `value`.itemId)
        statement.bindLong(3, `value`.idx.toLong())
        statement.bindLong(4, `value`.idxPage.toLong())
        statement.bindLong(5, `value`.version)
        statement.bindText(6, `value`.feedKey)
        statement.bindText(7, `value`.itemId)
      }
    })
    this.__upsertAdapterOfPageFeed = EntityUpsertAdapter<PageFeed>(object :
        EntityInsertAdapter<PageFeed>() {
      protected override fun createQuery(): String =
          "INSERT INTO `pageFeed` (`feedKey`,`prevPage`,`nextPage`,`lastItemId`,`version`,`updatedAt`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `value`: PageFeed) {
        statement.bindText(1, `value`.feedKey)
        // These three columns take NULL when the property is null; getRefByKey reads them back
        // with matching isNull checks.
        val _tmpPrevPage: Int? = `value`.prevPage
        if (_tmpPrevPage == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPrevPage.toLong())
        }
        val _tmpNextPage: Int? = `value`.nextPage
        if (_tmpNextPage == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpNextPage.toLong())
        }
        val _tmpLastItemId: String? = `value`.lastItemId
        if (_tmpLastItemId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastItemId)
        }
        statement.bindLong(5, `value`.version)
        statement.bindLong(6, `value`.updatedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<PageFeed>() {
      override fun createQuery(): String =
          "UPDATE `pageFeed` SET `feedKey` = ?,`prevPage` = ?,`nextPage` = ?,`lastItemId` = ?,`version` = ?,`updatedAt` = ? WHERE `feedKey` = ?"

      override fun bind(statement: SQLiteStatement, `value`: PageFeed) {
        statement.bindText(1, `value`.feedKey)
        val _tmpPrevPage: Int? = `value`.prevPage
        if (_tmpPrevPage == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPrevPage.toLong())
        }
        val _tmpNextPage: Int? = `value`.nextPage
        if (_tmpNextPage == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpNextPage.toLong())
        }
        val _tmpLastItemId: String? = `value`.lastItemId
        if (_tmpLastItemId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastItemId)
        }
        statement.bindLong(5, `value`.version)
        statement.bindLong(6, `value`.updatedAt)
        statement.bindText(7, `value`.feedKey)
      }
    })
  }

  public override fun editorPaging(
    userId: Long,
    feedKey: String,
    epId: String,
  ): PagingSource<Int, TeamEditorTemplateItem> {
    // The SQL fixes templateType to 1, and aigcPaging runs the same query with 2. The ORDER BY
    // sorts by idxPage and then idx, so rows at (idxPage 1, idx 0) and (idxPage 0, idx 5) come out
    // page 0 first. The INNER JOIN leaves out refs that have no feed row under feedKey.
    val _sql: String =
        "\n        SELECT teamTemplateRef.*\n        FROM teamTemplateRef\n        INNER JOIN feed ON feed.itemId = teamTemplateRef.objectKey\n        WHERE feed.feedKey = ?\n          AND teamTemplateRef.userId = ?\n          AND teamTemplateRef.epId = ?\n          AND teamTemplateRef.templateType = 1\n        ORDER BY feed.idxPage ASC, feed.idx ASC\n        "
    // Arguments are bound in placeholder order (feedKey, then userId, then epId), which differs
    // from the order of the method's parameters.
    val _statement: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, feedKey)
      _argIndex = 2
      _stmt.bindLong(_argIndex, userId)
      _argIndex = 3
      _stmt.bindText(_argIndex, epId)
    }
    // A change to any of these tables invalidates the PagingSource. That includes editorTpl, which
    // the SQL does not select from but readEditorTemplates loads.
    val _tableNames: Array<String> = arrayOf("editorTpl", "teamTemplateRef", "feed")
    // The block runs once per page load with the query the converter passes in, so it prepares
    // _query.sql and applies that query's own binder. It runs read-only inside a transaction, so
    // both passes of readEditorTemplates and the editorTpl lookup see the same data.
    return __pagingConverter.convert(__db, _tableNames, _statement) { _query ->
      performSuspending(__db, true, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_query.sql)
        _query.getBindingFunction().invoke(_stmt)
        try {
          readEditorTemplates(_connection, _stmt)
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Fills each key of map with the editorTpl row whose objectKey equals it, so the map is both
   * input and output. Keys with no matching row keep their null value, which readEditorTemplates
   * passes on as a missing template.
   */
  internal suspend fun loadEditorTpls(connection: SQLiteConnection, `map`: ArrayMap<String, EditorTpl?>) {
    if (`map`.isEmpty()) {
      return
    }
    // SQLite limits the number of bound arguments, so large key sets are fetched in chunks
    if (`map`.size > 999) {
      // Splits the map into smaller maps, calls this function for each one and copies the results
      // back, so no single query binds more than 999 keys.
      recursiveFetchArrayMap(`map`, false) { _tmpMap ->
        loadEditorTpls(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `objectKey`, `id`, `name`, `previewImg`, `videoUrl`, `direction` FROM `editorTpl` WHERE `objectKey` IN (")
    val _inputSize: Int = `map`.size
    // For 3 keys this appends ?,?,? so the SQL ends with IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in map iteration order; rows are matched back by the objectKey text below,
    // not by position, so that order does not matter.
    for (_item: String in `map`.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "objectKey")
      // -1 means the objectKey column is not in the result; the method then returns and leaves
      // every value null.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemKeyIndex)
        // The containsKey check skips any row whose key was not one of the requested ones.
        if (`map`.containsKey(_key)) {
          val _tmpKey: String
          // Columns are read by position in the order the SELECT above names them, so that list
          // and these indexes must change together.
          _tmpKey = _stmt.getText(0)
          val _tmpId: Long
          _tmpId = _stmt.getLong(1)
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpPreviewImg: String
          _tmpPreviewImg = _stmt.getText(3)
          val _tmpVideoUrl: String
          _tmpVideoUrl = _stmt.getText(4)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(5)
          val _item_1: EditorTpl = EditorTpl(_tmpKey,_tmpId,_tmpName,_tmpPreviewImg,_tmpVideoUrl,_tmpDirection)
          // Stores the template under the requested key, replacing the null placeholder; if
          // several rows share a key, the last one read wins.
          `map`.put(_key, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the pageFeed row for feedKey, or null when there is none.
   */
  public override suspend fun getRefByKey(feedKey: String): PageFeed? {
    val _sql: String = "SELECT * FROM pageFeed WHERE feedKey = ? LIMIT 1"
    // Runs read-only and outside a transaction, since it is a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedKey)
        // Only the first row is read; when step returns false, no row matched and the result is
        // null.
        val _result: PageFeed?
        if (_stmt.step()) {
          val _tmpFeedKey: String
          // SELECT * is read by position, in the column order the insert adapter writes: feedKey,
          // prevPage, nextPage, lastItemId, version, updatedAt.
          _tmpFeedKey = _stmt.getText(0)
          val _tmpPrevPage: Int?
          if (_stmt.isNull(1)) {
            _tmpPrevPage = null
          } else {
            // Stored integers come back as Long and are narrowed with toInt; values written from
            // an Int property always fit.
            _tmpPrevPage = _stmt.getLong(1).toInt()
          }
          val _tmpNextPage: Int?
          if (_stmt.isNull(2)) {
            _tmpNextPage = null
          } else {
            _tmpNextPage = _stmt.getLong(2).toInt()
          }
          val _tmpLastItemId: String?
          if (_stmt.isNull(3)) {
            _tmpLastItemId = null
          } else {
            _tmpLastItemId = _stmt.getText(3)
          }
          val _tmpVersion: Long
          _tmpVersion = _stmt.getLong(4)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(5)
          _result = PageFeed(_tmpFeedKey,_tmpPrevPage,_tmpNextPage,_tmpLastItemId,_tmpVersion,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearScope(
    epId: String,
    templateType: Int,
    userId: Long,
  ) {
    // Deletes the objects rows whose id is the objectKey of any teamTemplateRef row in the given
    // user, epId and templateType scope. The statement itself deletes only from objects, and with
    // no matching refs it deletes nothing.
    val _sql: String =
        "\n        DELETE FROM objects\n        WHERE id IN (\n            SELECT objectKey\n            FROM teamTemplateRef\n            WHERE userId = ?\n              AND epId = ?\n              AND templateType = ?\n        )\n        "
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // userId binds first although it is the last method parameter, to follow the placeholder
        // order in the SQL.
        _stmt.bindLong(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, epId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, templateType.toLong())
        // A single step runs the DELETE; its row count is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsertRefs(refs: Array<TeamTemplateRef>) {
    // runs the interface's default implementation inside one transaction
    performInTransactionSuspending(__db) {
      // If this body throws, the surrounding transaction is rolled back and none of its writes are
      // kept.
      super@TeamTemplateDao_Impl.upsertRefs(refs)
    }
  }

  public override suspend fun updateRef(
    feedKey: String,
    objectKey: String,
    userId: Long,
    epId: String,
  ): TeamEditorTemplateItem? {
    // Reads one editor item: the ref with this objectKey that appears in feed under feedKey for
    // the user and epId, with templateType 1. It returns null when the join finds nothing and
    // writes nothing.
    val _sql: String =
        "\n        SELECT teamTemplateRef.*\n        FROM teamTemplateRef\n        INNER JOIN feed ON feed.itemId = teamTemplateRef.objectKey\n        WHERE teamTemplateRef.objectKey = ?\n          AND feed.feedKey = ?\n          AND teamTemplateRef.userId = ?\n          AND teamTemplateRef.epId = ?\n          AND teamTemplateRef.templateType = 1\n        LIMIT 1\n        "
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // objectKey is bound first and feedKey second to match the placeholders, even though the
        // method takes feedKey first.
        _stmt.bindText(_argIndex, objectKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, feedKey)
        _argIndex = 3
        _stmt.bindLong(_argIndex, userId)
        _argIndex = 4
        _stmt.bindText(_argIndex, epId)
        // LIMIT 1 leaves at most one row, so the shared reader builds a list of zero or one items,
        // and firstOrNull picks it.
        readEditorTemplates(_connection, _stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same batched lookup as loadEditorTpls, but it reads aigcTpl and matches on that table's id
   * column.
   */
  internal suspend fun loadAigcTpls(connection: SQLiteConnection, `map`: ArrayMap<String, AigcTpl?>) {
    if (`map`.isEmpty()) {
      return
    }
    // SQLite limits the number of bound arguments, so large key sets are fetched in chunks
    if (`map`.size > 999) {
      recursiveFetchArrayMap(`map`, false) { _tmpMap ->
        loadAigcTpls(connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`, `video`, `photo`, `title`, `type`, `refImgUrl`, `refPrompt`, `modelId`, `modelCode`, `modelType`, `aspectRatio`, `clarity`, `videoDuration`, `createdAt`, `creatorAvatar`, `creatorName`, `modelName`, `modelCover` FROM `aigcTpl` WHERE `id` IN (")
    val _inputSize: Int = `map`.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in `map`.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_itemKeyIndex)
        if (`map`.containsKey(_key)) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(0)
          val _tmpVideo: String
          _tmpVideo = _stmt.getText(1)
          val _tmpPhoto: String
          _tmpPhoto = _stmt.getText(2)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(3)
          val _tmpType: Int
          _tmpType = _stmt.getLong(4).toInt()
          val _tmp: String?
          if (_stmt.isNull(5)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(5)
          }
          // refImgUrl is stored as text and split into a list by the converter. If the converter
          // returns null, error() throws IllegalStateException and the whole read fails instead of
          // building an AigcTpl.
          val _tmpRefImgUrl: List<String>? = __converters.splitCommaSeparated(_tmp)
          if (_tmpRefImgUrl == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          }
          val _tmpRefPrompt: String
          _tmpRefPrompt = _stmt.getText(6)
          val _tmpModelId: String
          _tmpModelId = _stmt.getText(7)
          val _tmpModelCode: String
          _tmpModelCode = _stmt.getText(8)
          val _tmpModelType: String
          _tmpModelType = _stmt.getText(9)
          val _tmpAspectRatio: String
          _tmpAspectRatio = _stmt.getText(10)
          val _tmpClarity: Int
          _tmpClarity = _stmt.getLong(11).toInt()
          val _tmpVideoDuration: Int
          _tmpVideoDuration = _stmt.getLong(12).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(13)
          val _tmpCreatorAvatar: String
          _tmpCreatorAvatar = _stmt.getText(14)
          val _tmpCreatorName: String
          _tmpCreatorName = _stmt.getText(15)
          val _tmpModelName: String
          _tmpModelName = _stmt.getText(16)
          val _tmpModelCover: String
          _tmpModelCover = _stmt.getText(17)
          val _item_1: AigcTpl = AigcTpl(_tmpKey,_tmpVideo,_tmpPhoto,_tmpTitle,_tmpType,_tmpRefImgUrl,_tmpRefPrompt,_tmpModelId,_tmpModelCode,_tmpModelType,_tmpAspectRatio,_tmpClarity,_tmpVideoDuration,_tmpCreatedAt,_tmpCreatorAvatar,_tmpCreatorName,_tmpModelName,_tmpModelCover)
          `map`.put(_key, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insertObjects(vararg objects: Objects) {
    // Writes all given objects through the upsert adapter inside one write transaction.
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfObjects.upsert(_connection, objects)
    }
  }

  /**
   * Upserts refs without the objects rows that upsertRefs also writes.
   */
  public override suspend fun insertRefs(vararg refs: TeamTemplateRef) {
    // Runs in its own write transaction, separate from any other call in this class.
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfTeamTemplateRef.upsert(_connection, refs)
    }
  }

  public override suspend fun clearFeedTail(feedKey: String, idxPage: Int) {
    // Removes every feed row for feedKey on page idxPage or later. With pages 0 to 4 stored and
    // idxPage 2, pages 2, 3 and 4 are removed and pages 0 and 1 stay.
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage >= ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedKey)
        _argIndex = 2
        _stmt.bindLong(_argIndex, idxPage.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Each Feed is inserted, or updated on a conflict by its feedKey and itemId pair, and the whole
   * array is written in one transaction.
   */
  public override suspend fun insertFeeds(feeds: Array<Feed>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfFeed.upsert(_connection, feeds)
    }
  }

  public override suspend fun updateRefInternal(
    key: String,
    objectKey: String,
    userId: Long,
    epId: String,
  ): TeamAigcTemplateItem? {
    // AIGC counterpart of updateRef: templateType is 2, and the key parameter is bound as the
    // feed's feedKey.
    val _sql: String =
        "\n        SELECT teamTemplateRef.*\n        FROM teamTemplateRef\n        INNER JOIN feed ON feed.itemId = teamTemplateRef.objectKey\n        WHERE teamTemplateRef.objectKey = ?\n          AND feed.feedKey = ?\n          AND teamTemplateRef.userId = ?\n          AND teamTemplateRef.epId = ?\n          AND teamTemplateRef.templateType = 2\n        LIMIT 1\n        "
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, objectKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, key)
        _argIndex = 3
        _stmt.bindLong(_argIndex, userId)
        _argIndex = 4
        _stmt.bindText(_argIndex, epId)
        // readAigcTemplates pairs the ref with the aigcTpl whose id equals its targetId, or with
        // null when there is none.
        readAigcTemplates(_connection, _stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun aigcPaging(
    userId: Long,
    feedKey: String,
    epId: String,
  ): PagingSource<Int, TeamAigcTemplateItem> {
    // Same query as editorPaging except for templateType = 2, with the same binding order and row
    // ordering.
    val _sql: String =
        "\n        SELECT teamTemplateRef.*\n        FROM teamTemplateRef\n        INNER JOIN feed ON feed.itemId = teamTemplateRef.objectKey\n        WHERE feed.feedKey = ?\n          AND teamTemplateRef.userId = ?\n          AND teamTemplateRef.epId = ?\n          AND teamTemplateRef.templateType = 2\n        ORDER BY feed.idxPage ASC, feed.idx ASC\n        "
    val _statement: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, feedKey)
      _argIndex = 2
      _stmt.bindLong(_argIndex, userId)
      _argIndex = 3
      _stmt.bindText(_argIndex, epId)
    }
    // aigcTpl is listed so that template changes refresh pages, even though the SQL does not join
    // it.
    val _tableNames: Array<String> = arrayOf("aigcTpl", "teamTemplateRef", "feed")
    return __pagingConverter.convert(__db, _tableNames, _statement) { _query ->
      performSuspending(__db, true, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_query.sql)
        _query.getBindingFunction().invoke(_stmt)
        try {
          readAigcTemplates(_connection, _stmt)
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Upserts the single pageFeed row for pageFeed.feedKey, replacing its stored page links when the
   * row already exists.
   */
  public override suspend fun insertPageFeed(pageFeed: PageFeed) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfPageFeed.upsert(_connection, pageFeed)
    }
  }

  public override suspend fun getRefsByKey(feedKey: String): List<Long> {
    // Unlike the other reads, this filters on feedKey only, not on user, epId or templateType.
    // There is no ORDER BY, so the order of ids is left to SQLite, and no matching rows gives an
    // empty list.
    val _sql: String =
        "\n        SELECT teamTemplateRef.templateId\n        FROM teamTemplateRef\n        INNER JOIN feed ON feed.itemId = teamTemplateRef.objectKey\n        WHERE feed.feedKey = ?\n        "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedKey)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getLong(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Reads every row twice: first to collect the relation keys, then to build the results
  private suspend fun readEditorTemplates(connection: SQLiteConnection, statement: SQLiteStatement): List<TeamEditorTemplateItem> {
    // Keyed by targetId, so a key repeated across rows is stored once and loaded once.
    val _collectionEditorTpl: ArrayMap<String, EditorTpl?> = ArrayMap<String, EditorTpl?>()
    // Column 5 is teamTemplateRef.targetId, because the query selects teamTemplateRef.*; a row
    // without one adds no key.
    while (statement.step()) {
      // The first pass reads only this column; the other columns are decoded in the second pass.
      if (!statement.isNull(5)) _collectionEditorTpl.put(statement.getText(5), null)
    }
    // reset rewinds the statement to before its first row and keeps the bound arguments, so the
    // second loop reads the same rows again.
    statement.reset()
    // Runs on the same connection while the main statement is reset, before any item is built.
    loadEditorTpls(connection, _collectionEditorTpl)
    val _result: MutableList<TeamEditorTemplateItem> = mutableListOf()
    // The second pass keeps the SQL order, so for paged reads the list follows feed.idxPage and
    // then feed.idx.
    while (statement.step()) {
      val _tmpRef: TeamTemplateRef = readTeamTemplateRef(statement)
      // The EditorTpl is null when no editorTpl row has the targetId; the ref is still returned.
      _result.add(TeamEditorTemplateItem(_tmpRef, _tmpRef.targetId?.let { _collectionEditorTpl.get(it) }))
    }
    return _result
  }

  // Reads every row twice: first to collect the relation keys, then to build the results
  private suspend fun readAigcTemplates(connection: SQLiteConnection, statement: SQLiteStatement): List<TeamAigcTemplateItem> {
    val _collectionAigcTpl: ArrayMap<String, AigcTpl?> = ArrayMap<String, AigcTpl?>()
    // Column 5 is teamTemplateRef.targetId, which is matched against aigcTpl.id.
    while (statement.step()) {
      if (!statement.isNull(5)) _collectionAigcTpl.put(statement.getText(5), null)
    }
    // Without this reset the second loop would see no rows, since the first loop already stepped
    // past the end.
    statement.reset()
    loadAigcTpls(connection, _collectionAigcTpl)
    val _result: MutableList<TeamAigcTemplateItem> = mutableListOf()
    while (statement.step()) {
      val _tmpRef: TeamTemplateRef = readTeamTemplateRef(statement)
      // A null targetId, or an id with no aigcTpl row, gives an item whose template is null.
      _result.add(TeamAigcTemplateItem(_tmpRef, _tmpRef.targetId?.let { _collectionAigcTpl.get(it) }))
    }
    return _result
  }

  /**
   * Builds a TeamTemplateRef from the current row by column position, in the order of
   * teamTemplateRef.*, which matches the insert adapter's column list. Both readers call it in
   * their second pass.
   */
  private fun readTeamTemplateRef(statement: SQLiteStatement): TeamTemplateRef {
    val _tmpObjectKey: String
    _tmpObjectKey = statement.getText(0)
    val _tmpTemplateId: Long
    _tmpTemplateId = statement.getLong(1)
    val _tmpUserId: Long
    _tmpUserId = statement.getLong(2)
    val _tmpEpId: String
    _tmpEpId = statement.getText(3)
    val _tmpTemplateType: Int
    // templateType and taskType are stored from Int values, so narrowing with toInt keeps them
    // unchanged.
    _tmpTemplateType = statement.getLong(4).toInt()
    val _tmpTargetId: String?
    if (statement.isNull(5)) {
      _tmpTargetId = null
    } else {
      _tmpTargetId = statement.getText(5)
    }
    val _tmpTaskType: Int?
    if (statement.isNull(6)) {
      _tmpTaskType = null
    } else {
      _tmpTaskType = statement.getLong(6).toInt()
    }
    val _tmpName: String
    _tmpName = statement.getText(7)
    val _tmpPreviewImg: String
    _tmpPreviewImg = statement.getText(8)
    val _tmpVideoUrl: String
    _tmpVideoUrl = statement.getText(9)
    val _tmpDirection: String
    _tmpDirection = statement.getText(10)
    return TeamTemplateRef(_tmpObjectKey,_tmpTemplateId,_tmpUserId,_tmpEpId,_tmpTemplateType,_tmpTargetId,_tmpTaskType,_tmpName,_tmpPreviewImg,_tmpVideoUrl,_tmpDirection)
  }

  /**
   * Both lists are empty, so this DAO declares no column or return-type converters that must be
   * supplied from outside.
   */
  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
