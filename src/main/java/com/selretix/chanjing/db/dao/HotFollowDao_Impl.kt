/*
 * Implements HotFollowDao over a Room database that stores hot-follow aweme records, industries,
 * feed ordering rows, per-feedKey page data and objects rows. Writes go through insert or upsert
 * adapters that bind entity fields to positional parameters. Reads prepare a statement, bind
 * arguments, step through the rows and close the statement in a finally block. The feed table
 * links a feedKey to aweme ids with a page index and an in-page index, and pagingSource joins it
 * to hotFollowAweme to return awemes in that stored order. The pageFeed table keeps prevPage,
 * nextPage and lastItemId for each feedKey, and deleteFeedsByTag reads nextPage back.
 */
package com.selretix.chanjing.db.dao

import androidx.paging.PagingSource
import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.paging.PagingSourceDaoReturnTypeConverter
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performInTransactionSuspending
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.hotfollow.HotFollowAweme
import com.selretix.chanjing.db.pojo.hotfollow.HotFollowIndustry
import kotlin.reflect.KClass

/**
 * UNCHECKED_CAST and LocalVariableName are silenced for the whole class, which covers the
 * underscore-prefixed locals used throughout.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class HotFollowDao_Impl(
  __db: RoomDatabase,
) : HotFollowDao {
  /**
   * Every method works through this one database. Each call gets a connection from it through
   * performSuspending and closes its own statement before returning.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves every pagingSource call. It wraps the raw query into a
   * PagingSource that reloads when the listed tables change.
   */
  private val __pagingSourceDaoReturnTypeConverter: PagingSourceDaoReturnTypeConverter =
      PagingSourceDaoReturnTypeConverter()

  /**
   * INSERT OR ABORT makes the statement throw on a unique-key clash. Only insertFeed uses this
   * adapter; insertFeeds uses the replacing one below.
   */
  private val __insertAdapterOfFeed_1: EntityInsertAdapter<Feed> = object : EntityInsertAdapter<Feed>() {
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `feed` (`feedKey`,`itemId`,`idx`,`idxPage`,`version`) VALUES (?,?,?,?,?)"

    // Parameters bind in the column order of the INSERT. idx and idxPage are Ints widened to Long,
    // because integers are bound as 64-bit values.
    protected override fun bind(statement: SQLiteStatement, entity: Feed) {
      statement.bindText(1, entity.feedKey)
      statement.bindText(2, entity.itemId)
      statement.bindLong(3, entity.idx.toLong())
      statement.bindLong(4, entity.idxPage.toLong())
      statement.bindLong(5, entity.version)
    }
  }

  /**
   * If a row clashes on a unique key, INSERT OR REPLACE deletes it and inserts this one, so
   * re-sending a feed row overwrites it instead of failing.
   */
  private val __insertAdapterOfFeed: EntityInsertAdapter<Feed> = object : EntityInsertAdapter<Feed>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `feed` (`feedKey`,`itemId`,`idx`,`idxPage`,`version`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Feed) {
      statement.bindText(1, entity.feedKey)
      statement.bindText(2, entity.itemId)
      statement.bindLong(3, entity.idx.toLong())
      statement.bindLong(4, entity.idxPage.toLong())
      statement.bindLong(5, entity.version)
    }
  }

  /**
   * The upsert first tries the plain INSERT. When that fails on a unique-key clash, it runs the
   * UPDATE keyed by id, so the existing row is rewritten in place rather than duplicated.
   */
  private val __upsertAdapterOfObjects: EntityUpsertAdapter<Objects> = EntityUpsertAdapter(object : EntityInsertAdapter<Objects>() {
      protected override fun createQuery(): String = "INSERT INTO `objects` (`id`,`feed`,`version`,`state`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Objects) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.feed)
        statement.bindLong(3, entity.version)
        statement.bindLong(4, entity.state.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<Objects>() {
      protected override fun createQuery(): String = "UPDATE `objects` SET `id` = ?,`feed` = ?,`version` = ?,`state` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Objects) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.feed)
        statement.bindLong(3, entity.version)
        statement.bindLong(4, entity.state.toLong())
        // The fifth parameter fills the WHERE clause. The SET id writes back the same key, and the
        // row is matched by that id.
        statement.bindText(5, entity.id)
      }
    })

  private val __upsertAdapterOfHotFollowAweme: EntityUpsertAdapter<HotFollowAweme> = EntityUpsertAdapter(object : EntityInsertAdapter<HotFollowAweme>() {
      // There are eighteen columns, bound 1 to 18 in the order listed. Adding a column means
      // changing this list, the bind method, the UPDATE below and the row reader in pagingSource
      // together.
      protected override fun createQuery(): String = "INSERT INTO `hotFollowAweme` (`id`,`authorId`,`title`,`cover`,`authorName`,`authorAvatar`,`followerCount`,`diggCount`,`commentCount`,`shareCount`,`playCount`,`playUrl`,`awemeUrl`,`createTime`,`category`,`hotWordsJson`,`anchorValue`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HotFollowAweme) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.authorId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.cover)
        statement.bindText(5, entity.authorName)
        statement.bindText(6, entity.authorAvatar)
        statement.bindLong(7, entity.followerCount)
        statement.bindLong(8, entity.diggCount)
        statement.bindLong(9, entity.commentCount)
        statement.bindLong(10, entity.shareCount)
        statement.bindLong(11, entity.playCount)
        statement.bindText(12, entity.playUrl)
        statement.bindText(13, entity.awemeUrl)
        statement.bindText(14, entity.createTime)
        statement.bindText(15, entity.category)
        statement.bindText(16, entity.hotWordsJson)
        statement.bindText(17, entity.anchorValue)
        // duration is the only floating-point column and is bound as a double; the counts above
        // are bound as Longs.
        statement.bindDouble(18, entity.duration)
      }
    }, object : EntityDeleteOrUpdateAdapter<HotFollowAweme>() {
      protected override fun createQuery(): String = "UPDATE `hotFollowAweme` SET `id` = ?,`authorId` = ?,`title` = ?,`cover` = ?,`authorName` = ?,`authorAvatar` = ?,`followerCount` = ?,`diggCount` = ?,`commentCount` = ?,`shareCount` = ?,`playCount` = ?,`playUrl` = ?,`awemeUrl` = ?,`createTime` = ?,`category` = ?,`hotWordsJson` = ?,`anchorValue` = ?,`duration` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HotFollowAweme) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.authorId)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.cover)
        statement.bindText(5, entity.authorName)
        statement.bindText(6, entity.authorAvatar)
        statement.bindLong(7, entity.followerCount)
        statement.bindLong(8, entity.diggCount)
        statement.bindLong(9, entity.commentCount)
        statement.bindLong(10, entity.shareCount)
        statement.bindLong(11, entity.playCount)
        statement.bindText(12, entity.playUrl)
        statement.bindText(13, entity.awemeUrl)
        statement.bindText(14, entity.createTime)
        statement.bindText(15, entity.category)
        statement.bindText(16, entity.hotWordsJson)
        statement.bindText(17, entity.anchorValue)
        statement.bindDouble(18, entity.duration)
        // Parameter 19 repeats id for the WHERE clause, one position past the 18 SET values.
        statement.bindText(19, entity.id)
      }
    })

  private val __upsertAdapterOfHotFollowIndustry: EntityUpsertAdapter<HotFollowIndustry> = EntityUpsertAdapter(object : EntityInsertAdapter<HotFollowIndustry>() {
      protected override fun createQuery(): String = "INSERT INTO `hotFollowIndustry` (`id`,`name`,`parentId`,`sort`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HotFollowIndustry) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.parentId)
        // sort is an Int widened for binding; industries narrows it back with toInt when reading.
        statement.bindLong(4, entity.sort.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<HotFollowIndustry>() {
      protected override fun createQuery(): String = "UPDATE `hotFollowIndustry` SET `id` = ?,`name` = ?,`parentId` = ?,`sort` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HotFollowIndustry) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.parentId)
        statement.bindLong(4, entity.sort.toLong())
        statement.bindText(5, entity.id)
      }
    })

  private val __upsertAdapterOfPageFeed: EntityUpsertAdapter<PageFeed> = EntityUpsertAdapter(object : EntityInsertAdapter<PageFeed>() {
      protected override fun createQuery(): String = "INSERT INTO `pageFeed` (`feedKey`,`prevPage`,`nextPage`,`lastItemId`,`version`,`updatedAt`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PageFeed) {
        statement.bindText(1, entity.feedKey)
        // prevPage, nextPage and lastItemId are nullable. Each one is checked and bound as SQL
        // NULL when absent.
        val _tmpPrevPage: Int? = entity.prevPage
        if (_tmpPrevPage == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPrevPage.toLong())
        }
        val _tmpNextPage: Int? = entity.nextPage
        if (_tmpNextPage == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpNextPage.toLong())
        }
        val _tmpLastItemId: String? = entity.lastItemId
        if (_tmpLastItemId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastItemId)
        }
        statement.bindLong(5, entity.version)
        statement.bindLong(6, entity.updatedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<PageFeed>() {
      // When the INSERT clashes, this UPDATE finds the row by feedKey and rewrites its page
      // fields, version and updatedAt.
      protected override fun createQuery(): String = "UPDATE `pageFeed` SET `feedKey` = ?,`prevPage` = ?,`nextPage` = ?,`lastItemId` = ?,`version` = ?,`updatedAt` = ? WHERE `feedKey` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageFeed) {
        statement.bindText(1, entity.feedKey)
        val _tmpPrevPage: Int? = entity.prevPage
        if (_tmpPrevPage == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPrevPage.toLong())
        }
        val _tmpNextPage: Int? = entity.nextPage
        if (_tmpNextPage == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpNextPage.toLong())
        }
        val _tmpLastItemId: String? = entity.lastItemId
        if (_tmpLastItemId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastItemId)
        }
        statement.bindLong(5, entity.version)
        statement.bindLong(6, entity.updatedAt)
        // Parameter 7 binds feedKey again for the WHERE clause.
        statement.bindText(7, entity.feedKey)
      }
    })

  init {
    // This fills the declared field from the constructor parameter of the same name. The adapters
    // above touch no database until a method hands them a connection.
    this.__db = __db
  }

  /**
   * Returns the awemes that feed rows link to feedKey, in the order those feed rows record.
   * Example: rows (idxPage 0, idx 1 → B), (idxPage 0, idx 0 → A) and (idxPage 1, idx 0 → C) give
   * A, B, C. The inner join leaves out any aweme that has no feed row for this key.
   */
  public override fun pagingSource(feedKey: String): PagingSource<Int, HotFollowAweme> {
    val _sql: String = "\n" +
            "        SELECT hotFollowAweme.* FROM hotFollowAweme\n" +
            "        INNER JOIN feed ON hotFollowAweme.id = feed.itemId\n" +
            "        WHERE feed.feedKey = ?\n" +
            "        ORDER BY feed.idxPage ASC, feed.idx ASC\n" +
            "        "
    val _rawStatement: RoomRawQuery = RoomRawQuery(_sql) {
      it.bindText(1, feedKey)
    }
    // Both tables are named, so a change to either hotFollowAweme or feed invalidates the source
    // and paging reloads.
    return __pagingSourceDaoReturnTypeConverter.convert(__db, arrayOf("hotFollowAweme", "feed"), _rawStatement) { _converterQuery ->
      performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_converterQuery.sql)
        try {
          // Binding goes through the converter's query, which carries the same feedKey argument as
          // _rawStatement. This way, the SQL the paging layer actually runs receives its
          // parameter.
          _converterQuery.getBindingFunction().invoke(_stmt)
          // Columns are looked up by name because SELECT hotFollowAweme.* fixes no order in this
          // code. A missing column throws before any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "authorId")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
          val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
          val _columnIndexOfAuthorAvatar: Int = getColumnIndexOrThrow(_stmt, "authorAvatar")
          val _columnIndexOfFollowerCount: Int = getColumnIndexOrThrow(_stmt, "followerCount")
          val _columnIndexOfDiggCount: Int = getColumnIndexOrThrow(_stmt, "diggCount")
          val _columnIndexOfCommentCount: Int = getColumnIndexOrThrow(_stmt, "commentCount")
          val _columnIndexOfShareCount: Int = getColumnIndexOrThrow(_stmt, "shareCount")
          val _columnIndexOfPlayCount: Int = getColumnIndexOrThrow(_stmt, "playCount")
          val _columnIndexOfPlayUrl: Int = getColumnIndexOrThrow(_stmt, "playUrl")
          val _columnIndexOfAwemeUrl: Int = getColumnIndexOrThrow(_stmt, "awemeUrl")
          val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
          val _columnIndexOfHotWordsJson: Int = getColumnIndexOrThrow(_stmt, "hotWordsJson")
          val _columnIndexOfAnchorValue: Int = getColumnIndexOrThrow(_stmt, "anchorValue")
          val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
          val _result: MutableList<HotFollowAweme> = mutableListOf()
          // Each step reads one joined row. Text columns are read as non-null Strings and the
          // counts as Longs, matching how the adapters bind them.
          while (_stmt.step()) {
            val _item: HotFollowAweme
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpAuthorId: String
            _tmpAuthorId = _stmt.getText(_columnIndexOfAuthorId)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpCover: String
            _tmpCover = _stmt.getText(_columnIndexOfCover)
            val _tmpAuthorName: String
            _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
            val _tmpAuthorAvatar: String
            _tmpAuthorAvatar = _stmt.getText(_columnIndexOfAuthorAvatar)
            val _tmpFollowerCount: Long
            _tmpFollowerCount = _stmt.getLong(_columnIndexOfFollowerCount)
            val _tmpDiggCount: Long
            _tmpDiggCount = _stmt.getLong(_columnIndexOfDiggCount)
            val _tmpCommentCount: Long
            _tmpCommentCount = _stmt.getLong(_columnIndexOfCommentCount)
            val _tmpShareCount: Long
            _tmpShareCount = _stmt.getLong(_columnIndexOfShareCount)
            val _tmpPlayCount: Long
            _tmpPlayCount = _stmt.getLong(_columnIndexOfPlayCount)
            val _tmpPlayUrl: String
            _tmpPlayUrl = _stmt.getText(_columnIndexOfPlayUrl)
            val _tmpAwemeUrl: String
            _tmpAwemeUrl = _stmt.getText(_columnIndexOfAwemeUrl)
            val _tmpCreateTime: String
            _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime)
            val _tmpCategory: String
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            val _tmpHotWordsJson: String
            _tmpHotWordsJson = _stmt.getText(_columnIndexOfHotWordsJson)
            val _tmpAnchorValue: String
            _tmpAnchorValue = _stmt.getText(_columnIndexOfAnchorValue)
            val _tmpDuration: Double
            _tmpDuration = _stmt.getDouble(_columnIndexOfDuration)
            _item = HotFollowAweme(_tmpId,_tmpAuthorId,_tmpTitle,_tmpCover,_tmpAuthorName,_tmpAuthorAvatar,_tmpFollowerCount,_tmpDiggCount,_tmpCommentCount,_tmpShareCount,_tmpPlayCount,_tmpPlayUrl,_tmpAwemeUrl,_tmpCreateTime,_tmpCategory,_tmpHotWordsJson,_tmpAnchorValue,_tmpDuration)
            _result.add(_item)
          }
          _result
        } finally {
          // Closing in finally releases the statement even when a column lookup or a row read
          // throws.
          _stmt.close()
        }
      }
    }
  }

  /**
   * Upserts the whole PageFeed array in one write transaction, so a failure partway leaves none of
   * it stored.
   */
  public override suspend fun insertPageFeeds(pojo: Array<PageFeed>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPageFeed.upsert(_connection, pojo)
  }

  public override suspend fun queryAwemeIds(feedKey: String): List<String> {
    // There is no ORDER BY, so ids come back in whatever order SQLite yields. An unknown feedKey
    // gives an empty list.
    val _sql: String = "SELECT itemId FROM feed WHERE feedKey = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedKey)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Index 0 is itemId, the only selected column.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes through the replacing adapter inside one transaction, so an entry that clashes with an
   * existing feed row replaces that row.
   */
  public override suspend fun insertFeeds(entries: Array<Feed>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFeed.insert(_connection, entries)
  }

  public override suspend fun clearFeeds(feedKey: String, idxPage: Int) {
    // Removes this feedKey's rows from page idxPage onward. With idxPage 2, rows on pages 2, 3 and
    // later are deleted, while pages 0 and 1 stay. Passing 0 removes every row of the key whose
    // idxPage is 0 or more.
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage >= ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedKey)
        _argIndex = 2
        _stmt.bindLong(_argIndex, idxPage.toLong())
        // A single step runs the DELETE. It yields no rows, so the result of step is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs the interface's default implementation inside one transaction.
  public override suspend fun upsertAwemeList(
    list: List<HotFollowAweme>,
    feedKey: String,
    idxPage: Int,
    pageFeed: PageFeed,
  ): Unit = performInTransactionSuspending(__db) {
    // Every write made by the default body shares this transaction, so if any step throws, none of
    // those writes persist.
    super@HotFollowDao_Impl.upsertAwemeList(list, feedKey, idxPage, pageFeed)
  }

  public override suspend fun deleteFeeds(feedKey: String, idxPage: Int) {
    // Deletes every feed row for feedKey, whatever its page.
    val _sql: String = "DELETE FROM feed WHERE feedKey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, feedKey)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun awemeExist(id: String): Boolean {
    // EXISTS yields one row holding 1 or 0. The result is true only when step finds that row and
    // its value is non-zero.
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM hotFollowAweme WHERE id = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        _stmt.step() && _stmt.getLong(0) != 0L
      } finally {
        _stmt.close()
      }
    }
  }

  public suspend fun clearFeed(feedKey: String, idxPage: Int) {
    // Unlike clearFeeds, this removes one page only: with idxPage 2, rows on page 3 and later
    // remain.
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage = ?"
    return performSuspending(__db, false, true) { _connection ->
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

  public override suspend fun deleteFeedsByTag(feedId: String): Int? {
    // Reads the nextPage value stored for feedId in pageFeed, taking the first matching row.
    val _sql: String = "SELECT nextPage FROM pageFeed WHERE feedKey = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, feedId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // The stored integer is read as a Long and narrowed to Int, mirroring how nextPage was
            // widened when bound.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts objects rows in one write transaction. A clash on id turns the insert into an update
   * of feed, version and state.
   */
  public override suspend fun insertObjects(pojo: Array<Objects>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfObjects.upsert(_connection, pojo)
  }

  /**
   * Upserts aweme records by id in one transaction. An existing record has every column rewritten,
   * counts and URLs included.
   */
  public override suspend fun insertAwemes(items: Array<HotFollowAweme>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfHotFollowAweme.upsert(_connection, items)
  }

  /**
   * Writes feed rows with the aborting adapter inside a transaction. A unique-key clash throws and
   * rolls back the whole array.
   */
  private suspend fun insertFeed(entries: Array<Feed>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFeed_1.insert(_connection, entries)
  }

  /**
   * Upserts industries by id in one write transaction, updating name, parentId and sort when the
   * id already exists.
   */
  private suspend fun upsertIndustry(items: Array<HotFollowIndustry>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfHotFollowIndustry.upsert(_connection, items)
  }

  /**
   * Runs caller-supplied SQL and binds parentId to its first parameter. The result must have id,
   * name, parentId and sort columns, or getColumnIndexOrThrow throws before any row is read.
   */
  private suspend fun industries(
    sql: String,
    parentId: String,
  ): List<HotFollowIndustry> {
    val _sql: String = sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, parentId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
        val _result: MutableList<HotFollowIndustry> = mutableListOf()
        while (_stmt.step()) {
          val _item: HotFollowIndustry
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpSort: Int
          // sort is read as a Long and narrowed to Int.
          _tmpSort = _stmt.getLong(_columnIndexOfSort).toInt()
          _item = HotFollowIndustry(_tmpId,_tmpName,_tmpParentId,_tmpSort)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Both lists are empty, so this DAO asks the database for no extra column converters or DAO
     * return-type converters.
     */
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
