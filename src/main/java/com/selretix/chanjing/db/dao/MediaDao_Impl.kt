/*
 * Reads and writes the app's media tables: feeds, objects, audio, music, media tags and digital
 * humans. Each single-statement write runs inside a Room write transaction, and each single read
 * runs in read-only mode. Queries that feed the UI are built as Flows or PagingSources over a list
 * of watched tables, so they rerun whenever one of those tables changes. Multi-step saves call the
 * interface's default bodies inside one transaction, so all their writes commit or roll back
 * together. Feed tables order items by page (idxPage), then by position (idx).
 */
package com.selretix.chanjing.db.dao

import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.coroutines.createFlow
import androidx.room3.paging.PagingSourceDaoReturnTypeConverter
import androidx.room3.util.appendPlaceholders
import androidx.room3.util.performInTransactionSuspending
import androidx.room3.util.performSuspending
import androidx.room3.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.cross.AudioTagCross
import com.selretix.chanjing.db.cross.AudioTagsCross
import com.selretix.chanjing.db.cross.DHTagsCross
import com.selretix.chanjing.db.cross.MusicTagsCross
import com.selretix.chanjing.db.pojo.comfy.AudioItemForSave
import com.selretix.chanjing.db.pojo.comfy.AudioItemWithTags
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeWriteParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanListItemModel
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPublicRuntimeWriteParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.DigitalHumanRuntimeUpsertPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanRuntimeWriteParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.music.MusicItemForSave
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.db.pojo.music.MusicTag
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ProtectedInFinal", "UNCHECKED_CAST")
public class `MediaDao_Impl` (
  internal val __db: RoomDatabase,
) : MediaDao {
  /**
   * Shared converter object. The MusicPojo adapters use its joinStrings to turn the categories
   * list into a single text column.
   */
  internal val __converters: Converters = Converters

  /**
   * Turns a RoomRawQuery and a row-reading block into a PagingSource that is invalidated when any
   * of the given tables change.
   */
  internal val __pagingConverter: PagingSourceDaoReturnTypeConverter = PagingSourceDaoReturnTypeConverter()

  /**
   * A plain insert adapter, used only by insertFeed. The other feed write goes through
   * __upsertAdapterOfFeed below.
   */
  internal val __insertAdapterOfFeed: FeedInsertAdapter = FeedInsertAdapter()

  /**
   * Each EntityUpsertAdapter first tries its insert adapter. If that hits a primary-key or unique
   * conflict, it runs the update adapter for the same entity instead, so existing rows are updated
   * in place rather than replaced.
   */
  internal val __upsertAdapterOfObjects: EntityUpsertAdapter<Objects> =
      EntityUpsertAdapter(ObjectsInsertAdapter(), ObjectsUpdateAdapter())

  internal val __upsertAdapterOfPageFeed: EntityUpsertAdapter<PageFeed> =
      EntityUpsertAdapter(PageFeedInsertAdapter(), PageFeedUpdateAdapter())

  internal val __upsertAdapterOfFeed: EntityUpsertAdapter<Feed> =
      EntityUpsertAdapter(FeedInsertAdapter(), FeedUpdateAdapter())

  internal val __upsertAdapterOfParentMediaTags: EntityUpsertAdapter<ParentMediaTags> =
      EntityUpsertAdapter(ParentMediaTagsInsertAdapter(), ParentMediaTagsUpdateAdapter())

  internal val __upsertAdapterOfMediaTag: EntityUpsertAdapter<MediaTag> =
      EntityUpsertAdapter(MediaTagInsertAdapter(), MediaTagUpdateAdapter())

  internal val __upsertAdapterOfAudioTagsCross: EntityUpsertAdapter<AudioTagsCross> =
      EntityUpsertAdapter(AudioTagsCrossInsertAdapter(), AudioTagsCrossUpdateAdapter())

  internal val __upsertAdapterOfAudioTagCross: EntityUpsertAdapter<AudioTagCross> =
      EntityUpsertAdapter(AudioTagCrossInsertAdapter(), AudioTagCrossUpdateAdapter())

  internal val __upsertAdapterOfAudioPojo: EntityUpsertAdapter<AudioPojo> =
      EntityUpsertAdapter(AudioPojoInsertAdapter(), AudioPojoUpdateAdapter())

  /**
   * The only adapter pair built inline. Both halves bind the six musicPojo columns in table order.
   * The update half binds the id a second time as the WHERE key.
   */
  internal val __upsertAdapterOfMusicPojo: EntityUpsertAdapter<MusicPojo> = EntityUpsertAdapter<MusicPojo>(
      object : EntityInsertAdapter<MusicPojo>() {
        public override fun bind(statement: SQLiteStatement, entity: MusicPojo) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.name)
          statement.bindText(3, entity.author)
          statement.bindText(4, entity.url)
          // duration is bound as a Long because SQLite statements have no separate int binding.
          statement.bindLong(5, entity.duration.toLong())
          // A null join result is stored as SQL NULL rather than as text. This keeps "no
          // categories" different from a joined value.
          val _tmp: String? = this@MediaDao_Impl.__converters.joinStrings(entity.categories)
          if (_tmp == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmp)
          }
        }

        public override fun createQuery(): String = "INSERT INTO `musicPojo` (`id`,`name`,`author`,`url`,`duration`,`categories`) VALUES (?,?,?,?,?,?)"
      },
      object : EntityDeleteOrUpdateAdapter<MusicPojo>() {
        public override fun bind(statement: SQLiteStatement, entity: MusicPojo) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.name)
          statement.bindText(3, entity.author)
          statement.bindText(4, entity.url)
          statement.bindLong(5, entity.duration.toLong())
          val _tmp: String? = this@MediaDao_Impl.__converters.joinStrings(entity.categories)
          if (_tmp == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmp)
          }
          // Parameter 7 is the WHERE id. The SET clause also writes id, with the same value, so
          // the key does not change.
          statement.bindText(7, entity.id)
        }

        // The upsert wrapper runs this only after the INSERT above fails on a conflict.
        public override fun createQuery(): String = "UPDATE `musicPojo` SET `id` = ?,`name` = ?,`author` = ?,`url` = ?,`duration` = ?,`categories` = ? WHERE `id` = ?"
      }
  )

  internal val __upsertAdapterOfMusicTag: EntityUpsertAdapter<MusicTag> =
      EntityUpsertAdapter(MusicTagInsertAdapter(), MusicTagUpdateAdapter())

  internal val __upsertAdapterOfMusicTagsCross: EntityUpsertAdapter<MusicTagsCross> =
      EntityUpsertAdapter(MusicTagsCrossInsertAdapter(), MusicTagsCrossUpdateAdapter())

  internal val __upsertAdapterOfDigitalHumanFigureRosterUpdatePojo: EntityUpsertAdapter<DigitalHumanFigureRosterUpdatePojo> =
      EntityUpsertAdapter(DigitalHumanFigureRosterUpdatePojoInsertAdapter(), DigitalHumanFigureRosterUpdatePojoUpdateAdapter())

  internal val __upsertAdapterOfDigitalHumanFigureDetailUpdatePojo: EntityUpsertAdapter<DigitalHumanFigureDetailUpdatePojo> =
      EntityUpsertAdapter(DigitalHumanFigureDetailUpdatePojoInsertAdapter(), DigitalHumanFigureDetailUpdatePojoUpdateAdapter())

  internal val __upsertAdapterOfDigitalHumanRuntimeUpsertPojo: EntityUpsertAdapter<DigitalHumanRuntimeUpsertPojo> =
      EntityUpsertAdapter(DigitalHumanRuntimeUpsertInsertAdapter(), DigitalHumanRuntimeUpsertUpdateAdapter())

  internal val __upsertAdapterOfPublicDigitalHumanPersonRuntimeUpdatePojo: EntityUpsertAdapter<PublicDigitalHumanPersonRuntimeUpdatePojo> =
      EntityUpsertAdapter(PublicDigitalHumanPersonRuntimeInsertAdapter(), PublicDigitalHumanPersonRuntimeUpdateAdapter())

  internal val __upsertAdapterOfDigitalHumanPersonIdentityUpsertPojo: EntityUpsertAdapter<DigitalHumanPersonIdentityUpsertPojo> =
      EntityUpsertAdapter(DigitalHumanPersonIdentityInsertAdapter(), DigitalHumanPersonIdentityUpdateAdapter())

  internal val __upsertAdapterOfDigitalHumanEditorRuntimeUpdatePojo: EntityUpsertAdapter<DigitalHumanEditorRuntimeUpdatePojo> =
      EntityUpsertAdapter(DigitalHumanEditorRuntimeUpdatePojoInsertAdapter(), DigitalHumanEditorRuntimeUpdatePojoUpdateAdapter())

  internal val __upsertAdapterOfDHTagsCross: EntityUpsertAdapter<DHTagsCross> =
      EntityUpsertAdapter(DHTagsCrossInsertAdapter(), DHTagsCrossUpdateAdapter())

  // region rows and feeds

  public override suspend fun upsertObjects(objectsList: Array<Objects>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfObjects.upsert(_connection, objectsList) }

  /**
   * An upsert, so a feed row that already exists is updated instead of causing an error. Compare
   * insertFeed, which only inserts.
   */
  public override suspend fun upsertFeed(feeds: Array<Feed>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfFeed.upsert(_connection, feeds) }

  public override suspend fun insertFeed(feeds: Array<Feed>): Unit =
      performSuspending(__db, false, true) { _connection -> __insertAdapterOfFeed.insert(_connection, feeds) }

  public override suspend fun upsertPageFeed(feeds: Array<PageFeed>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfPageFeed.upsert(_connection, feeds) }

  /**
   * Removes exactly one page of a feed. For example, page 2 deletes only the rows with idxPage = 2
   * under that feedKey.
   */
  public override suspend fun clearFeed(feedKey: String, page: Int) {
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage = ?"
    performSuspending(__db, false, true) { _connection -> clearFeedOnConnection(_connection, _sql, feedKey, page) }
  }

  /**
   * Removes the given page and every page after it. For example, page 3 deletes pages 3, 4, 5 and
   * so on, leaving pages 1 and 2.
   */
  public override suspend fun clearFeedAtEnd(feedKey: String, page: Int) {
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage >= ?"
    performSuspending(__db, false, true) { _connection -> clearFeedAtEndOnConnection(_connection, _sql, feedKey, page) }
  }

  /**
   * The SQL gets one placeholder per id; for example, three ids give "IN (?,?,?)". The overload
   * called on the connection receives the same list to bind. With an empty list the clause becomes
   * "IN ()", which SQLite treats as false, so nothing is deleted.
   */
  public override suspend fun delObjects(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM objects WHERE id in (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true) { _connection -> delObjects(_connection, _sql, ids) }
  }

  /**
   * Read-only and outside a transaction. The page number comes from the connection overload of the
   * same name.
   */
  public override suspend fun nextPage(feedKey: String): Int? =
      performSuspending(__db, true, false) { _connection -> nextPage(_connection, feedKey) }

  // endregion

  // region audio

  public override suspend fun upsertAudio(audios: Array<AudioPojo>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfAudioPojo.upsert(_connection, audios) }

  /**
   * LIMIT 1 stops the read at the first matching row.
   */
  public override suspend fun audioById(id: String): AudioPojo? {
    val _sql: String = "SELECT * FROM audioPojo WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection -> audioById(_connection, _sql, id) }
  }

  /**
   * Watches the whole audioPojo table. Any write to it reruns the query, even a write to a
   * different id.
   */
  public override fun audioByIdFlow(id: String): Flow<AudioPojo?> {
    val _sql: String = "SELECT * FROM audioPojo WHERE id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("audioPojo")) { _connection -> audioByIdFlow(_connection, _sql, id) }
  }

  /**
   * Joining through feed keeps only audio listed under this feedKey, ordered by page and then
   * position. For example, (page 1, idx 9) comes before (page 2, idx 0). An audio listed twice
   * under the same key appears twice.
   */
  public override fun audioByFeedKey(feedKey: String): PagingSource<Int, AudioPojo> =
      __pagingConverter.convert(
          __db,
          arrayOf("audioPojo", "feed"),
          RoomRawQuery("SELECT audioPojo.* FROM audioPojo INNER JOIN feed ON audioPojo.id = feed.itemId WHERE feed.feedKey = ? ORDER BY feed.idxPage ASC, feed.idx ASC") {
            it.bindText(1, feedKey)
          },
      ) { _rawQuery -> audioByFeedKeyQuery(_rawQuery) }

  /**
   * Uses the same SQL as audioByFeedKey, but also watches audioTagsCross and mediaTag. Changes to
   * tag links or tag rows therefore invalidate the source as well.
   */
  public override fun audioWithTagsByFeedKey(feedKey: String): PagingSource<Int, AudioItemWithTags> =
      __pagingConverter.convert(
          __db,
          arrayOf("audioTagsCross", "mediaTag", "audioPojo", "feed"),
          RoomRawQuery("SELECT audioPojo.* FROM audioPojo INNER JOIN feed ON audioPojo.id = feed.itemId WHERE feed.feedKey = ? ORDER BY feed.idxPage ASC, feed.idx ASC") {
            it.bindText(1, feedKey)
          },
      ) { _rawQuery -> audioWithTagsByFeedKey(_rawQuery) }

  /**
   * Matches the name anywhere in the text; for example, "rain" matches "Rainy day", since SQLite's
   * LIKE ignores ASCII case. Any % or _ in the input acts as a wildcard. Favourites come first,
   * then newest createAt, with id as the final tie-break.
   */
  public override fun audiosByName(name: String): PagingSource<Int, AudioPojo> =
      __pagingConverter.convert(
          __db,
          arrayOf("audioPojo"),
          RoomRawQuery("SELECT * FROM audioPojo WHERE name LIKE '%' || ? || '%' ORDER BY isFav DESC,createAt DESC,id DESC ") {
            it.bindText(1, name)
          },
      ) { _rawQuery -> AudiosByNameQueryBlock(this).invoke(_rawQuery) }

  /**
   * Looks only at page 1 and takes its lowest idx. It returns null if page 1 has no rows, even
   * when later pages have some.
   */
  public override suspend fun firstAudioIdByFeedKey(feedKey: String): String? {
    val _sql: String = "\n        SELECT audioPojo.id\n        FROM audioPojo\n        INNER JOIN feed ON audioPojo.id = feed.itemId\n        WHERE feed.feedKey = ? AND feed.idxPage = 1\n        ORDER BY feed.idx ASC\n        LIMIT 1\n        "
    return performSuspending(__db, true, false) { _connection -> firstAudioIdByFeedKey(_connection, _sql, feedKey) }
  }

  public override suspend fun upsertAudioTag(tags: Array<MediaTag>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfMediaTag.upsert(_connection, tags) }

  public override suspend fun upsertParentMediaTag(tags: Array<ParentMediaTags>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfParentMediaTags.upsert(_connection, tags) }

  public override suspend fun upsertAudioTagCross(crosses: Array<AudioTagCross>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfAudioTagCross.upsert(_connection, crosses) }

  public override suspend fun upsertAudioTagsCross(crosses: Array<AudioTagsCross>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfAudioTagsCross.upsert(_connection, crosses) }

  /**
   * Removes only the links between audio and tags, not the audio or tag rows. Placeholders are
   * built as in delObjects.
   */
  public override suspend fun deleteAudioTagsCrossByAudioIds(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM audioTagsCross WHERE audioId IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true) { _connection -> deleteAudioTagsCrossByAudioIds(_connection, _sql, ids) }
  }

  /**
   * Returns the subset of the given ids that already exist in mediaTag. Ids that are absent are
   * simply missing from the result.
   */
  public override suspend fun existingMediaTagIds(ids: List<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT id FROM mediaTag WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, true, false) { _connection -> existingMediaTagIds(_connection, _sql, ids) }
  }

  public override suspend fun deleteMediaTagsByIds(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM mediaTag WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true) { _connection -> deleteMediaTagsByIds(_connection, _sql, ids) }
  }

  /**
   * Targets the parentMediaTag table, the same table parentMediaTagsByBusinessType reads.
   */
  public override suspend fun deleteParentMediaTagsByIds(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM parentMediaTag WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true) { _connection -> deleteParentMediaTagsByIds(_connection, _sql, ids) }
  }

  public override suspend fun parentMediaTagIdsByBusinessType(businessType: Long): List<String> =
      performSuspending(__db, true, false) { _connection -> parentMediaTagIdsByBusinessType(_connection, businessType) }

  /**
   * The inner join drops any tag whose pId has no parent row, so orphan tags are never returned.
   */
  public override suspend fun mediaTagIdsByBusinessType(businessType: Long): List<String> {
    val _sql: String = "\n        SELECT mediaTag.id\n        FROM mediaTag\n        INNER JOIN parentMediaTag ON mediaTag.pId = parentMediaTag.id\n        WHERE parentMediaTag.business_type = ?\n        "
    return performSuspending(__db, true, false) { _connection -> mediaTagIdsByBusinessType(_connection, _sql, businessType) }
  }

  /** Reads parentMediaTag, where the parents are upserted (the helper of that name reads parent_media_tags). */
  public override fun parentMediaTagsByBusinessType(businessType: Long): Flow<List<ParentMediaTags>> =
      createFlow(__db, false, arrayOf("parentMediaTag")) { _connection ->
        _connection.prepare("SELECT id, name, update_time, business_type, weight FROM parentMediaTag WHERE business_type = ? ORDER BY weight DESC").use { _stmt ->
          _stmt.bindLong(1, businessType)
          // Columns are read by position in the SELECT order: id, name, update_time,
          // business_type, weight. Weight is stored as an integer and narrowed to Int.
          buildList { while (_stmt.step()) add(ParentMediaTags(_stmt.getText(0), _stmt.getText(1), _stmt.getLong(2), _stmt.getLong(3), _stmt.getLong(4).toInt())) }
        }
      }

  /**
   * Groups tags by parent weight first. For example, with parent A at weight 10 and B at weight 5,
   * all of A's tags come before any of B's, and within each parent the tags are sorted by their
   * own weight, highest first.
   */
  public override fun mediaTagsByBusinessType(businessType: Long): Flow<List<MediaTag>> {
    val _sql: String = "\n        SELECT mediaTag.*\n        FROM mediaTag\n        INNER JOIN parentMediaTag ON mediaTag.pId = parentMediaTag.id\n        WHERE parentMediaTag.business_type = ?\n        ORDER BY parentMediaTag.weight DESC, mediaTag.weight DESC\n        "
    return createFlow(__db, false, arrayOf("mediaTag", "parentMediaTag")) { _connection ->
      mediaTagsByBusinessType(_connection, _sql, businessType)
    }
  }

  /**
   * Loads the media tags of every audio id in [_map] through the audioTagsCross junction table,
   * splitting the work into chunks when there are more keys than SQLite can bind at once.
   */
  public suspend fun fetchMediaTagsForAudios(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<MediaTag>>,
  ) {
    // An empty key set returns at once without preparing a statement.
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // When there are more than 999 keys, recursiveFetchArrayMap splits the map into smaller maps
    // and calls this method on each one. Each chunk then goes through the single-statement path
    // below.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap -> fetchMediaTagsForAudios(_connection, _tmpMap) }
      return
    }
    // The junction table's audioId is selected as column 5. This tells each row which audio it
    // belongs to, because one query serves every key.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `mediaTag`.`id` AS `id`, `mediaTag`.`name` AS `name`, `mediaTag`.`pId` AS `pId`, `mediaTag`.`update_time` AS `update_time`, `mediaTag`.`weight` AS `weight`, _junction.`audioId` FROM `audioTagsCross` AS _junction INNER JOIN `mediaTag` ON _junction.`audioTagId` = `mediaTag`.`id` WHERE _junction.`audioId` IN (")
    appendPlaceholders(_stringBuilder, _keySet.size)
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.append(")").toString())
    // SQLite parameter indexes start at 1, so the n-th key in iteration order binds to placeholder
    // n.
    var _argIndex: Int = 1
    for (_item in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // The row is attached to the list stored under its audioId. A row whose audioId has no
        // entry in the map is skipped.
        val _relation: MutableList<MediaTag>? = _map.get(_stmt.getText(5))
        if (_relation != null) {
          val _id: String = _stmt.getText(0)
          val _name: String = _stmt.getText(1)
          val _pId: String = _stmt.getText(2)
          val _updateTime: Long = _stmt.getLong(3)
          val _weight: Int = _stmt.getLong(4).toInt()
          // A tag linked to two audios produces two separate MediaTag objects, one in each audio's
          // list.
          _relation.add(MediaTag(_id, _name, _pId, _updateTime, _weight))
        }
      }
    } finally {
      // The statement is closed in finally, so an error while stepping or reading still releases
      // it.
      _stmt.close()
    }
  }

  /**
   * Each wrapper here runs the interface's default body inside performInTransactionSuspending. If
   * that body throws, every write it made is rolled back.
   */
  public override suspend fun upsertAudioClt(vararg audios: AudioPojo): Unit =
      performInTransactionSuspending(__db) { super@MediaDao_Impl.upsertAudioClt(*audios) }

  public override suspend fun upsertAudioWithPage(items: List<AudioPojo>, tagId: String, page: Int,
      pageFeed: PageFeed): Unit = performInTransactionSuspending(__db) {
    super@MediaDao_Impl.upsertAudioWithPage(items, tagId, page, pageFeed)
  }

  public override suspend fun upsertAudioWithFeedAndTags(items: List<AudioItemForSave>, feedKey: String,
      page: Int, feed: PageFeed): Unit = performInTransactionSuspending(__db) {
    super@MediaDao_Impl.upsertAudioWithFeedAndTags(items, feedKey, page, feed)
  }

  public override suspend fun upsertAudioWithPageWithoutClear(items: List<AudioPojo>, tagId: String,
      page: Int, pageFeed: PageFeed): Unit = performInTransactionSuspending(__db) {
    super@MediaDao_Impl.upsertAudioWithPageWithoutClear(items, tagId, page, pageFeed)
  }

  public override suspend fun upsertAudioWithFeed(items: List<AudioPojo>, feedKey: String, page: Int,
      pageFeed: PageFeed): Unit = performInTransactionSuspending(__db) {
    super@MediaDao_Impl.upsertAudioWithFeed(items, feedKey, page, pageFeed)
  }

  /**
   * Every step of the tag-hierarchy sync shares one transaction. Flows watching mediaTag or
   * parentMediaTag therefore see only the state before or after it, never a partial one.
   */
  public override suspend fun syncMediaTagHierarchy(businessType: Long, parents: List<ParentMediaTags>,
      tags: List<MediaTag>, feedKey: String): Unit = performInTransactionSuspending(__db) {
    super@MediaDao_Impl.syncMediaTagHierarchy(businessType, parents, tags, feedKey)
  }

  public override suspend fun upsertAudioTagClt(tags: List<MediaTag>): Unit =
      performInTransactionSuspending(__db) { super@MediaDao_Impl.upsertAudioTagClt(tags) }

  // endregion

  // region music

  public override suspend fun upsertMusic(musics: Array<MusicPojo>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfMusicPojo.upsert(_connection, musics) }

  /**
   * Music tag rows go through their own adapter pair, separate from the audio tables' mediaTag.
   */
  public override suspend fun upsertMusicTag(musicTags: Array<MusicTag>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfMusicTag.upsert(_connection, musicTags) }

  public override suspend fun upsertMusicTagsCross(crosses: Array<MusicTagsCross>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfMusicTagsCross.upsert(_connection, crosses) }

  /**
   * Works like existingMediaTagIds, but against musicTag. Ids not found are left out of the
   * result.
   */
  public override suspend fun existingMusicTagIds(ids: List<String>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT id FROM musicTag WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, true, false) { _connection -> existingMusicTagIds(_connection, _sql, ids) }
  }

  public override suspend fun deleteMusicTagsByIds(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM musicTag WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true) { _connection -> deleteMusicTagsByIds(_connection, _sql, ids) }
  }

  /**
   * Clears only the musicTagsCross links for the given music ids. An empty list yields "IN ()" and
   * deletes nothing.
   */
  public override suspend fun deleteMusicTagsCrossByMusicIds(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM musicTagsCross WHERE musicId IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true) { _connection -> deleteMusicTagsCrossByMusicIds(_connection, _sql, ids) }
  }

  /**
   * Read-only fetch of tag ids, through the connection overload of the same name.
   */
  public override suspend fun musicTagIds(): List<String> =
      performSuspending(__db, true, false) { _connection -> musicTagIds(_connection) }

  /**
   * Any write to musicTag makes this flow emit a new list.
   */
  public override fun musicTags(): Flow<List<MusicTag>> =
      createFlow(__db, false, arrayOf("musicTag")) { _connection -> musicTags(_connection) }

  public override suspend fun musicById(id: String): MusicPojo? =
      performSuspending(__db, true, false) { _connection -> musicById(_connection, id) }

  /**
   * Same join and ordering as audioByFeedKey, applied to musicPojo.
   */
  public override fun musicByFeedKey(feedKey: String): PagingSource<Int, MusicPojo> =
      __pagingConverter.convert(
          __db,
          arrayOf("musicPojo", "feed"),
          RoomRawQuery("SELECT musicPojo.* FROM musicPojo INNER JOIN feed ON musicPojo.id = feed.itemId WHERE feed.feedKey = ? ORDER BY feed.idxPage ASC, feed.idx ASC") {
            it.bindText(1, feedKey)
          },
      ) { _rawQuery -> musicByFeedKey(_rawQuery) }

  /**
   * Saves the music items, their tag links and the feed page in one transaction, by running the
   * interface's default body.
   */
  public override suspend fun upsertMusicWithFeedAndTags(items: List<MusicItemForSave>, feedKey: String,
      page: Int, feed: PageFeed): Unit = performInTransactionSuspending(__db) {
    super@MediaDao_Impl.upsertMusicWithFeedAndTags(items, feedKey, page, feed)
  }

  public override suspend fun syncMusicTags(tags: List<MusicTag>): Unit =
      performInTransactionSuspending(__db) { super@MediaDao_Impl.syncMusicTags(tags) }

  // endregion

  // region digital humans

  public override suspend fun digitalHumanEntityById(id: String): DigitalHumanPojo? {
    // Reads the person row only. Figures are fetched separately by digitalHumanFiguresByPersonId.
    val _sql: String = "SELECT * FROM digitalHumanPojo WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection -> digitalHumanEntityById(_connection, _sql, id) }
  }

  public override fun digitalHumanEntityByIdFlow(id: String): Flow<DigitalHumanPojo?> {
    // The LEFT JOIN with GROUP BY person.id still yields one row per person, even when there are
    // several figures or none. Because digitalHumanFigure is also watched, a figure change makes
    // the flow emit again, even though only person columns are selected.
    val _sql: String = "\n        SELECT person.*\n        FROM digitalHumanPojo AS person\n        LEFT JOIN digitalHumanFigure AS figure ON figure.personId = person.id\n        WHERE person.id = ?\n        GROUP BY person.id\n        LIMIT 1\n        "
    return createFlow(__db, false, arrayOf("digitalHumanPojo", "digitalHumanFigure")) { _connection ->
      digitalHumanEntityByIdFlow(_connection, _sql, id)
    }
  }

  public override suspend fun digitalHumanFiguresByPersonId(personId: String): List<DigitalHumanFigurePojo> {
    // figureId breaks ties between figures with the same detailOrder, so the order is stable.
    val _sql: String = "\n        SELECT * FROM digitalHumanFigure\n        WHERE personId = ?\n        ORDER BY detailOrder ASC, figureId ASC\n        "
    return performSuspending(__db, true, false) { _connection -> digitalHumanFiguresByPersonId(_connection, _sql, personId) }
  }

  /**
   * previewUrl is the first non-empty of picPath, webpPath and url of the person's best figure,
   * ranked by type, then detailOrder, then figureId. NULLIF turns '' into NULL so that COALESCE
   * skips empty strings. If that figure has no path, the person's picUrl, webpUrl and url are
   * tried, and previewUrl is NULL when those are empty too.
   */
  public override fun dhByFeedKey(feedKey: String): PagingSource<Int, DigitalHumanListItemModel> =
      __pagingConverter.convert(
          __db,
          arrayOf("digitalHumanFigure", "digitalHumanPojo", "feed"),
          RoomRawQuery("\n        SELECT person.id AS id,\n            person.name AS name,\n            COALESCE(\n                (\n                    SELECT COALESCE(\n                        NULLIF(figure.picPath, ''),\n                        NULLIF(figure.webpPath, ''),\n                        NULLIF(figure.url, '')\n                    )\n                    FROM digitalHumanFigure AS figure\n                    WHERE figure.personId = person.id\n                    ORDER BY CASE figure.type\n                        WHEN 'whole_body' THEN 0\n                        WHEN 'sit_body' THEN 1\n                        WHEN 'origin' THEN 2\n                        WHEN 'circle_view' THEN 3\n                        ELSE 4\n                    END,\n                    figure.detailOrder ASC,\n                    figure.figureId ASC\n                    LIMIT 1\n                ),\n                NULLIF(person.picUrl, ''),\n                NULLIF(person.webpUrl, ''),\n                NULLIF(person.url, '')\n            ) AS previewUrl,\n            person.isCustom AS isCustom\n        FROM digitalHumanPojo AS person\n        INNER JOIN feed ON person.id = feed.itemId\n        WHERE feed.feedKey = ?\n        ORDER BY feed.idxPage ASC, feed.idx ASC\n        ") {
            // Example: the best-ranked figure is 'sit_body' with picPath '' and webpPath 'a.webp',
            // while an 'origin' figure with a lower detailOrder has a picPath. previewUrl is
            // 'a.webp', because type rank outranks detailOrder.
            it.bindText(1, feedKey)
          },
      ) { _rawQuery -> performSuspending(__db, true, false) { _connection -> dhByFeedKey(_connection, _rawQuery) } }

  /**
   * Runtime rows go through the upsert adapter, so a person already stored is updated in place
   * instead of being deleted and reinserted.
   */
  public override suspend fun upsertDigitalHumanRuntimeRows(pojos: Array<DigitalHumanRuntimeUpsertPojo>): Unit =
      performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfDigitalHumanRuntimeUpsertPojo.upsert(_connection, pojos)
      }

  /**
   * The single-object upsert overloads below write one row in their own transaction.
   */
  public override suspend fun upsertDigitalHumanPublicRuntime(pojo: PublicDigitalHumanPersonRuntimeUpdatePojo): Unit =
      performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfPublicDigitalHumanPersonRuntimeUpdatePojo.upsert(_connection, pojo)
      }

  public override suspend fun upsertDigitalHumanPersonIdentity(pojo: DigitalHumanPersonIdentityUpsertPojo): Unit =
      performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfDigitalHumanPersonIdentityUpsertPojo.upsert(_connection, pojo)
      }

  public override suspend fun upsertDigitalHumanEditorRuntime(pojo: DigitalHumanEditorRuntimeUpdatePojo): Unit =
      performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfDigitalHumanEditorRuntimeUpdatePojo.upsert(_connection, pojo)
      }

  public override suspend fun upsertDigitalHumanFigureRosters(pojos: Array<DigitalHumanFigureRosterUpdatePojo>): Unit =
      performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfDigitalHumanFigureRosterUpdatePojo.upsert(_connection, pojos)
      }

  public override suspend fun upsertDigitalHumanFigureDetails(pojos: Array<DigitalHumanFigureDetailUpdatePojo>): Unit =
      performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfDigitalHumanFigureDetailUpdatePojo.upsert(_connection, pojos)
      }

  public override suspend fun upsertDHTagsCross(crosses: Array<DHTagsCross>): Unit =
      performSuspending(__db, false, true) { _connection -> __upsertAdapterOfDHTagsCross.upsert(_connection, crosses) }

  /**
   * Deletes every figure of the person, whatever its figureId.
   */
  public override suspend fun deleteDigitalHumanFigures(personId: String) {
    val _sql: String = "DELETE FROM digitalHumanFigure WHERE personId = ?"
    performSuspending(__db, false, true) { _connection -> deleteDigitalHumanFigures(_connection, _sql, personId) }
  }

  /**
   * The person id is the first parameter, followed by one placeholder per kept figureId. For
   * example, keeping f1 and f2 gives "NOT IN (?,?)" and deletes that person's other figures. An
   * empty list gives "NOT IN ()", which is always true, so every figure of the person is deleted.
   */
  public override suspend fun deleteStaleDigitalHumanFigures(personId: String, figureIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder("DELETE FROM digitalHumanFigure WHERE personId = ? AND figureId NOT IN (")
    appendPlaceholders(_stringBuilder, figureIds.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true) { _connection ->
      deleteStaleDigitalHumanFigures(_connection, _sql, personId, figureIds)
    }
  }

  /**
   * Sets the flag to 1. If no person has that id, no row changes and no error is raised.
   */
  public override suspend fun markDigitalHumanFigureRosterComplete(id: String) {
    val _sql: String = "UPDATE digitalHumanPojo SET isFigureRosterComplete = 1 WHERE id = ?"
    performSuspending(__db, false, true) { _connection -> markDigitalHumanFigureRosterComplete(_connection, _sql, id) }
  }

  /**
   * Runs in a transaction, so the person and figure reads done by the default body see one
   * consistent snapshot.
   */
  public override suspend fun dhById(id: String): DigitalHumanResolvedModel? =
      performInTransactionSuspending(__db) { super@MediaDao_Impl.dhById(id) }

  public override suspend fun upsertDHRuntime(params: DigitalHumanRuntimeWriteParams): Unit =
      performInTransactionSuspending(__db) { super@MediaDao_Impl.upsertDHRuntime(params) }

  public override suspend fun upsertDHEditorRuntime(params: DigitalHumanEditorRuntimeWriteParams): Unit =
      performInTransactionSuspending(__db) { super@MediaDao_Impl.upsertDHEditorRuntime(params) }

  /**
   * Returns the model produced by the default body once the transaction has committed.
   */
  public override suspend fun upsertDHPublicRuntime(params: DigitalHumanPublicRuntimeWriteParams): DigitalHumanResolvedModel =
      performInTransactionSuspending(__db) { super@MediaDao_Impl.upsertDHPublicRuntime(params) }

  /**
   * Replacing a roster takes several steps; the transaction makes them commit together. If any
   * step fails, the stored roster stays as it was.
   */
  public override suspend fun replaceDigitalHumanFigureRoster(ownerId: String,
      incoming: List<DigitalHumanFigureRosterUpdatePojo>, isComplete: Boolean): Unit =
      performInTransactionSuspending(__db) {
        super@MediaDao_Impl.replaceDigitalHumanFigureRoster(ownerId, incoming, isComplete)
      }

  public override suspend fun replaceDigitalHumanFigureDetails(ownerId: String,
      incoming: List<DigitalHumanFigureDetailUpdatePojo>, isComplete: Boolean): Unit =
      performInTransactionSuspending(__db) {
        super@MediaDao_Impl.replaceDigitalHumanFigureDetails(ownerId, incoming, isComplete)
      }

  /**
   * Runtime rows, tag links and the feed page are written together. A failure on any item rolls
   * back the whole page.
   */
  public override suspend fun upsertDHRuntimeWithFeed(items: List<DigitalHumanRuntimeWriteParams>,
      relations: List<DHTagsCross>, feedKey: String, page: Int, pageFeed: PageFeed): Unit =
      performInTransactionSuspending(__db) {
        super@MediaDao_Impl.upsertDHRuntimeWithFeed(items, relations, feedKey, page, pageFeed)
      }

  // endregion

  public companion object {
    /**
     * Empty: this DAO needs no extra column type converters registered from outside.
     */
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    /**
     * Empty: no extra DAO return-type converters are required either. The paging converter is
     * created directly above.
     */
    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
