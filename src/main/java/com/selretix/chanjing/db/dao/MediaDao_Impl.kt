package com.selretix.chanjing.db.dao

import androidx.collection.ArrayMap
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
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeWriteParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPublicRuntimeWriteParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanRuntimeUpsertPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanRuntimeWriteParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.db.pojo.music.MusicTag
import kotlin.reflect.KClass
import unnamed.ActionInvoker
import unnamed.ComposeHelpers2

/**
 * Every method wraps its SQL in a block run by Room. The two flags passed to performSuspending
 * mark the call as read-only and whether it runs in a transaction. Writes pass false and true, and
 * reads pass true and false.
 */
@Suppress("ProtectedInFinal", "UNCHECKED_CAST")
public class `MediaDao_Impl` (
  public val __db: RoomDatabase,
) : MediaDao {
  /**
   * This one Converters instance is used by every adapter that needs joinStrings.
   */
  public val __converters: Converters = Converters()

  public val __pagingConverter: PagingSourceDaoReturnTypeConverter = PagingSourceDaoReturnTypeConverter()

  public val __insertAdapterOfFeed: FeedInsertAdapter = FeedInsertAdapter()

  /**
   * Each upsert adapter pairs an insert with an update on the same entity, so an existing row is
   * updated in place instead of failing on its key.
   */
  public val __upsertionAdapterOfObjects: EntityUpsertAdapter<Objects> = EntityUpsertAdapter<Objects>(
      ObjectsUpsertInsertAdapter(),
      ObjectsUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfPageFeed: EntityUpsertAdapter<PageFeed> = EntityUpsertAdapter<PageFeed>(
      PageFeedUpsertInsertAdapter(),
      PageFeedUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfFeed: EntityUpsertAdapter<Feed> = EntityUpsertAdapter<Feed>(
      FeedUpsertInsertAdapter(),
      FeedUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfParentMediaTags: EntityUpsertAdapter<ParentMediaTags> =
      EntityUpsertAdapter<ParentMediaTags>(
      ParentMediaTagsUpsertInsertAdapter(),
      ParentMediaTagsUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfMediaTag: EntityUpsertAdapter<MediaTag> = EntityUpsertAdapter<MediaTag>(
      MediaTagUpsertInsertAdapter(),
      MediaTagUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfAudioTagsCross: EntityUpsertAdapter<AudioTagsCross> =
      EntityUpsertAdapter<AudioTagsCross>(
      AudioTagsCrossUpsertInsertAdapter(),
      AudioTagsCrossUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfAudioTagCross: EntityUpsertAdapter<AudioTagCross> =
      EntityUpsertAdapter<AudioTagCross>(
      AudioTagCrossUpsertInsertAdapter(),
      AudioTagCrossUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfAudioPojo: EntityUpsertAdapter<AudioPojo> = EntityUpsertAdapter<AudioPojo>(
      AudioPojoUpsertInsertAdapter(),
      AudioPojoUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfMusicPojo: EntityUpsertAdapter<MusicPojo> = EntityUpsertAdapter<MusicPojo>(
      object : EntityInsertAdapter<MusicPojo>() {
        // The insert half runs first. When the row already exists, the upsert adapter falls back
        // to the UPDATE below for the same entity.
        public override fun bind(statement: SQLiteStatement, entity: MusicPojo) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.name)
          statement.bindText(3, entity.author)
          statement.bindText(4, entity.url)
          statement.a(5, entity.duration)
          // Categories are stored as one joined string, and a null result is stored as SQL NULL
          // rather than as text.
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
          statement.a(5, entity.duration)
          val _tmp: String? = this@MediaDao_Impl.__converters.joinStrings(entity.categories)
          if (_tmp == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmp)
          }
          // Parameter 7 binds the id a second time for the WHERE clause. The SET then rewrites id
          // to the same value, and the row keeps its key. Parameters 1 to 6 must follow the column
          // order of the query text.
          statement.bindText(7, entity.id)
        }

        public override fun createQuery(): String = "UPDATE `musicPojo` SET `id` = ?,`name` = ?,`author` = ?,`url` = ?,`duration` = ?,`categories` = ? WHERE `id` = ?"
      }
  )

  public val __upsertionAdapterOfMusicTag: EntityUpsertAdapter<MusicTag> = EntityUpsertAdapter<MusicTag>(
      MusicTagUpsertInsertAdapter(),
      MusicTagUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfMusicTagsCross: EntityUpsertAdapter<MusicTagsCross> =
      EntityUpsertAdapter<MusicTagsCross>(
      MusicTagsCrossUpsertInsertAdapter(),
      MusicTagsCrossUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfDigitalHumanFigureRosterUpdatePojo:
      EntityUpsertAdapter<DigitalHumanFigureRosterUpdatePojo> = EntityUpsertAdapter<DigitalHumanFigureRosterUpdatePojo>(
      DigitalHumanFigureRosterUpsertInsertAdapter(),
      DigitalHumanFigureRosterUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfDigitalHumanFigureDetailUpdatePojo:
      EntityUpsertAdapter<DigitalHumanFigureDetailUpdatePojo> = EntityUpsertAdapter<DigitalHumanFigureDetailUpdatePojo>(
      DigitalHumanFigureDetailUpsertInsertAdapter(),
      DigitalHumanFigureDetailUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfDigitalHumanRuntimeUpsertPojo:
      EntityUpsertAdapter<DigitalHumanRuntimeUpsertPojo> = EntityUpsertAdapter<DigitalHumanRuntimeUpsertPojo>(
      DigitalHumanRuntimeUpsertInsertAdapter(),
      DigitalHumanRuntimeUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfPublicDigitalHumanPersonRuntimeUpdatePojo:
      EntityUpsertAdapter<PublicDigitalHumanPersonRuntimeUpdatePojo> = EntityUpsertAdapter<PublicDigitalHumanPersonRuntimeUpdatePojo>(
      PublicDigitalHumanPersonRuntimeUpsertInsertAdapter(),
      PublicDigitalHumanPersonRuntimeUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfDigitalHumanPersonIdentityUpsertPojo:
      EntityUpsertAdapter<DigitalHumanPersonIdentityUpsertPojo> = EntityUpsertAdapter<DigitalHumanPersonIdentityUpsertPojo>(
      DigitalHumanPersonIdentityUpsertInsertAdapter(),
      DigitalHumanPersonIdentityUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfDigitalHumanEditorRuntimeUpdatePojo:
      EntityUpsertAdapter<DigitalHumanEditorRuntimeUpdatePojo> = EntityUpsertAdapter<DigitalHumanEditorRuntimeUpdatePojo>(
      DigitalHumanEditorRuntimeUpsertInsertAdapter(),
      DigitalHumanEditorRuntimeUpsertUpdateAdapter()
  )

  public val __upsertionAdapterOfDHTagsCross: EntityUpsertAdapter<DHTagsCross> =
      EntityUpsertAdapter<DHTagsCross>(
      DHTagsCrossUpsertInsertAdapter(),
      DHTagsCrossUpsertUpdateAdapter()
  )

  public override suspend fun clearFeed() {
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage = ?"
    // Only page 1 of the fixed feed key "audioTagListFeedKey" is removed. Other feed keys and
    // later pages stay.
    performSuspending(__db, false, true, ClearFeedBlock(_sql, "audioTagListFeedKey", 1, null))
  }

  public override suspend fun musicTagIds() =
      performSuspending(__db, true, false, MusicTagIdsBlock("SELECT id FROM musicTag", null))

  /**
   * The id ASC tie-break gives tags with equal weight a fixed order between emissions.
   */
  public override fun musicTags() = createFlow(
      __db,
      arrayOf("musicTag"),
      MusicTagsBlock("SELECT * FROM musicTag ORDER BY weight DESC, id ASC", null),
  )

  /**
   * The preview URL is the first non-empty path of the person's top-ranked figure. Figures rank by
   * type (whole_body, then sit_body, origin, circle_view, then any other), then by detailOrder and
   * figureId. NULLIF turns '' into NULL so that COALESCE skips empty strings. Only that one figure
   * is examined. If its three paths are all empty, the person's picUrl, webpUrl and url are tried,
   * and previewUrl is NULL when those are empty too.
   */
  public override fun dhByFeedKey(feedKey: String) = __pagingConverter.convert(
      __db,
      arrayOf("digitalHumanFigure", "digitalHumanPojo", "feed"),
      RoomRawQuery("\n        SELECT person.id AS id,\n            person.name AS name,\n            COALESCE(\n                (\n                    SELECT COALESCE(\n                        NULLIF(figure.picPath, ''),\n                        NULLIF(figure.webpPath, ''),\n                        NULLIF(figure.url, '')\n                    )\n                    FROM digitalHumanFigure AS figure\n                    WHERE figure.personId = person.id\n                    ORDER BY CASE figure.type\n                        WHEN 'whole_body' THEN 0\n                        WHEN 'sit_body' THEN 1\n                        WHEN 'origin' THEN 2\n                        WHEN 'circle_view' THEN 3\n                        ELSE 4\n                    END,\n                    figure.detailOrder ASC,\n                    figure.figureId ASC\n                    LIMIT 1\n                ),\n                NULLIF(person.picUrl, ''),\n                NULLIF(person.webpUrl, ''),\n                NULLIF(person.url, '')\n            ) AS previewUrl,\n            person.isCustom AS isCustom\n        FROM digitalHumanPojo AS person\n        INNER JOIN feed ON person.id = feed.itemId\n        WHERE feed.feedKey = ?\n        ORDER BY feed.idxPage ASC, feed.idx ASC\n        ",
          ActionInvoker(feedKey, 10)),
      DhByFeedKeyBlock(this, null),
  )

  public override suspend fun digitalHumanFiguresByPersonId(personId: String) = performSuspending(
      __db,
      true,
      false,
      DigitalHumanFiguresByPersonIdBlock("\n        SELECT * FROM digitalHumanFigure\n        WHERE personId = ?\n        ORDER BY detailOrder ASC, figureId ASC\n        ",
          personId, null),
  )

  /**
   * Loads the media tags of every audio id in [_map] through the audioTagsCross junction table,
   * splitting the work into chunks when there are more keys than SQLite can bind at once.
   */
  public suspend fun fetchMediaTagsForAudios(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<MediaTag>>,
  ) {
    // An empty map returns at once, which avoids preparing a query with an empty IN list.
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // 999 is the lowest bound-parameter limit SQLite allows by default. Larger maps are handed to
    // recursiveFetchArrayMap, which splits the keys into smaller maps and calls back into this
    // method for each one. Without this step the prepared statement could fail with too many
    // variables.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true, FetchMediaTagsForAudiosBlock(this, _connection, null))
      return
    }
    val _stringBuilder: StringBuilder = ComposeHelpers2.newBuilderFrom("SELECT `mediaTag`.`id` AS `id`, `mediaTag`.`name` AS `name`, `mediaTag`.`pId` AS `pId`, `mediaTag`.`update_time` AS `update_time`, `mediaTag`.`weight` AS `weight`, _junction.`audioId` FROM `audioTagsCross` AS _junction INNER JOIN `mediaTag` ON _junction.`audioTagId` = `mediaTag`.`id` WHERE _junction.`audioId` IN (")
    appendPlaceholders(_stringBuilder, _keySet.size)
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.append(")").toString())
    // SQLite parameters are 1-based, and ids are bound in the key set's iteration order, one per
    // placeholder.
    var _argIndex: Int = 1
    for (_item in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // Column 5 is the junction's audioId, placed last in the SELECT. A row joins the list of
        // that audio id, and a row whose id is not a key is skipped. Column indexes 0 to 4 must
        // keep the SELECT order: id, name, pId, update_time, weight.
        val _relation: MutableList<MediaTag>? = _map.get(_stmt.getText(5))
        if (_relation != null) {
          val _id: String = _stmt.getText(0)
          val _name: String = _stmt.getText(1)
          val _pId: String = _stmt.getText(2)
          val _updateTime: Long = _stmt.getLong(3)
          // Weight is read as a 64-bit integer and narrowed to Int.
          val _weight: Int = _stmt.getLong(4).toInt()
          _relation.add(MediaTag(_id, _name, _pId, _updateTime, _weight))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun upsertParentMediaTag(tags: Array<ParentMediaTags>) {
    performSuspending(__db, false, true, UpsertParentMediaTagBlock(this, tags, null))
  }

  /**
   * Ordering by idxPage and then idx keeps items in feed order across pages. For example, page 1
   * idx 9 comes before page 2 idx 0.
   */
  public override fun audioByFeedKey(feedKey: String) = __pagingConverter.convert(
      __db,
      arrayOf("audioPojo", "feed"),
      RoomRawQuery("SELECT audioPojo.* FROM audioPojo INNER JOIN feed ON audioPojo.id = feed.itemId WHERE feed.feedKey = ? ORDER BY feed.idxPage ASC, feed.idx ASC",
          ActionInvoker(feedKey, 13)),
      AudioByFeedKeyBlock(this, null),
  )

  public override suspend fun upsertMusicWithFeedAndTags(
    musics: ArrayList<MusicPojo>,
    feedKey: String,
    page: Int,
    feed: PageFeed,
  ) {
    // One transaction covers the whole block, so the music rows, feed rows and tags commit
    // together or not at all.
    performInTransactionSuspending(__db, UpsertMusicWithFeedAndTagsBlock(this, musics, feedKey, page, feed, null))
  }

  /**
   * The whole id list goes into one IN clause and is not split into chunks. Callers must keep it
   * within SQLite's bound-parameter limit. An empty list gives IN (), which matches no row.
   */
  public override suspend fun deleteAudioTagsCrossByAudioIds(ids: ArrayList<String>) {
    val _stringBuilder: StringBuilder = ComposeHelpers2.newBuilderFrom("DELETE FROM audioTagsCross WHERE audioId IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true, DeleteAudioTagsCrossByAudioIdsBlock(_sql, ids, null))
  }

  public override suspend fun existingMediaTagIds(ids: List<String>): List<String> {
    val _stringBuilder: StringBuilder = ComposeHelpers2.newBuilderFrom("SELECT id FROM mediaTag WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, true, false, ExistingMediaTagIdsBlock(_sql, ids, null))
  }

  public override suspend fun upsertMusicTagsCross(crosses: Array<MusicTagsCross>) {
    performSuspending(__db, false, true, UpsertMusicTagsCrossBlock(this, crosses, null))
  }

  public override suspend fun existingMusicTagIds(ids: List<String>): List<String> {
    val _stringBuilder: StringBuilder = ComposeHelpers2.newBuilderFrom("SELECT id FROM musicTag WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, true, false, ExistingMusicTagIdsBlock(_sql, ids, null))
  }

  public override suspend fun parentMediaTagIdsByBusinessType(businessType: Long) = performSuspending(
      __db,
      true,
      false,
      ParentMediaTagIdsByBusinessTypeBlock("SELECT id FROM parentMediaTag WHERE business_type = ?", businessType, null),
  )

  public override suspend fun upsertDHPublicRuntime(params: DigitalHumanPublicRuntimeWriteParams) =
      performInTransactionSuspending(__db, UpsertDHPublicRuntimeBlock(this, params, null))

  public override suspend fun digitalHumanEntityById(id: String) = performSuspending(
      __db,
      true,
      false,
      DigitalHumanEntityByIdBlock("SELECT * FROM digitalHumanPojo WHERE id = ? LIMIT 1", id, null),
  )

  public override suspend fun audioById(id: String) = performSuspending(
      __db,
      true,
      false,
      AudioByIdBlock("SELECT * FROM audioPojo WHERE id = ? LIMIT 1", id, null),
  )

  public override suspend fun upsertAudioWithFeedAndTags(
    musics: List<AudioPojo>,
    feedKey: String,
    page: Int,
    feed: PageFeed,
  ) {
    performInTransactionSuspending(__db, UpsertAudioWithFeedAndTagsBlock(this, musics, feedKey, page, feed, null))
  }

  public override suspend fun musicById(id: String) = performSuspending(
      __db,
      true,
      false,
      MusicByIdBlock("SELECT * FROM musicPojo WHERE id = ? LIMIT 1", id, this, null),
  )

  /**
   * The INNER JOIN drops tags whose pId matches no parent tag, so orphaned tags are never
   * returned.
   */
  public override suspend fun mediaTagIdsByBusinessType(businessType: Long) = performSuspending(
      __db,
      true,
      false,
      MediaTagIdsByBusinessTypeBlock("\n        SELECT mediaTag.id\n        FROM mediaTag\n        INNER JOIN parentMediaTag ON mediaTag.pId = parentMediaTag.id\n        WHERE parentMediaTag.business_type = ?\n        ",
          businessType, null),
  )

  public override suspend fun deleteDigitalHumanFigures(personId: String) {
    val _sql: String = "DELETE FROM digitalHumanFigure WHERE personId = ?"
    performSuspending(__db, false, true, DeleteDigitalHumanFiguresBlock(_sql, personId, null))
  }

  public override suspend fun delObjects(ids: List<String>) {
    val _stringBuilder: StringBuilder = ComposeHelpers2.newBuilderFrom("DELETE FROM objects WHERE id in (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true, DeleteObjectsBlock(_sql, ids, null))
  }

  public override suspend fun upsertMusicTag(musicTags: Array<MusicTag>) {
    performSuspending(__db, false, true, UpsertMusicTagBlock(this, musicTags, null))
  }

  public override suspend fun upsertObjects(objectsList: Array<Objects>) {
    performSuspending(__db, false, true, UpsertObjectsBlock(this, objectsList, null))
  }

  public override suspend fun syncMusicTags(musicTags: ArrayList<MusicTag>) {
    performInTransactionSuspending(__db, SyncMusicTagsBlock(this, musicTags, null))
  }

  public override suspend fun upsertPageFeed(feeds: Array<PageFeed>) {
    performSuspending(__db, false, true, UpsertPageFeedBlock(this, feeds, null))
  }

  public override suspend fun insertFeed(feeds: Array<Feed>) {
    performSuspending(__db, false, true, InsertFeedBlock(this, feeds, null))
  }

  public override fun parentMediaTagsByBusinessType(businessType: Long) = createFlow(
      __db,
      arrayOf("parentMediaTag"),
      ParentMediaTagsByBusinessTypeBlock("SELECT * FROM parentMediaTag WHERE business_type = ? ORDER BY weight DESC",
          businessType, null),
  )

  public override suspend fun nextPage(feedKey: String) = performSuspending(
      __db,
      true,
      false,
      NextPageBlock("SELECT nextPage FROM pageFeed WHERE feedKey = ? ", feedKey, null),
  )

  public override suspend fun upsertDigitalHumanFigureRosters(pojos: Array<DigitalHumanFigureRosterUpdatePojo>) {
    performSuspending(__db, false, true, UpsertDigitalHumanFigureRostersBlock(this, pojos, null))
  }

  public override suspend fun upsertFeed(feeds: Array<Feed>) {
    performSuspending(__db, false, true, UpsertFeedBlock(this, feeds, null))
  }

  public override fun audioByIdFlow(id: String) = createFlow(
      __db,
      arrayOf("audioPojo"),
      AudioByIdFlowBlock("SELECT * FROM audioPojo WHERE id = ? LIMIT 1", id, null),
  )

  /**
   * Removes the given page and every later one. With page 3, rows with idxPage 3, 4, 5 and so on
   * go, while pages 1 and 2 stay.
   */
  public override suspend fun clearFeedAtEnd(feedKey: String, page: Int) {
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage >= ?"
    performSuspending(__db, false, true, ClearFeedAtEndBlock(_sql, feedKey, page, null))
  }

  /**
   * With an empty figureIds list the clause becomes NOT IN (), which SQLite treats as true for
   * every row. Every figure of the person is then deleted. With ids "a" and "b", only that
   * person's figures other than "a" and "b" are removed.
   */
  public override suspend fun deleteStaleDigitalHumanFigures(personId: String, figureIds: ArrayList<String>) {
    val _stringBuilder: StringBuilder = ComposeHelpers2.newBuilderFrom("\n        DELETE FROM digitalHumanFigure\n        WHERE personId = ? AND figureId NOT IN (")
    appendPlaceholders(_stringBuilder, figureIds.size)
    val _sql: String = _stringBuilder.append(")").append("\n").append("        ").toString()
    performSuspending(__db, false, true, DeleteStaleDigitalHumanFiguresBlock(_sql, personId, figureIds, null))
  }

  public override suspend fun upsertMusic(musics: Array<MusicPojo>) {
    performSuspending(__db, false, true, UpsertMusicBlock(this, musics, null))
  }

  public override suspend fun upsertAudioTag(tags: Array<MediaTag>) {
    performSuspending(__db, false, true, UpsertAudioTagBlock(this, tags, null))
  }

  public override suspend fun deleteParentMediaTagsByIds(ids: ArrayList<String>) {
    val _stringBuilder: StringBuilder = ComposeHelpers2.newBuilderFrom("DELETE FROM parentMediaTag WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true, DeleteParentMediaTagsByIdsBlock(_sql, ids, null))
  }

  public override suspend fun upsertAudioTagsCross(crosses: Array<AudioTagsCross>) {
    performSuspending(__db, false, true, UpsertAudioTagsCrossBlock(this, crosses, null))
  }

  /**
   * The name is matched as a substring, so '%' and '_' inside it act as wildcards, and an empty
   * name matches every non-null name. Favourites come first, then the newest. id DESC breaks ties,
   * which keeps page boundaries stable.
   */
  public override fun audiosByName(name: String) = __pagingConverter.convert(
      __db,
      arrayOf("audioPojo"),
      RoomRawQuery("SELECT * FROM audioPojo WHERE name LIKE '%' || ? || '%' ORDER BY isFav DESC,createAt DESC,id DESC ",
          ActionInvoker(name, 11)),
      AudiosByNameBlock(this, null),
  )

  public override suspend fun upsertAudioTagCross(crosses: Array<AudioTagCross>) {
    performSuspending(__db, false, true, UpsertAudioTagCrossBlock(this, crosses, null))
  }

  public override suspend fun upsertAudio(audios: Array<AudioPojo>) {
    performSuspending(__db, false, true, UpsertAudioBlock(this, audios, null))
  }

  public override suspend fun upsertDigitalHumanRuntimeRows(pojos: Array<DigitalHumanRuntimeUpsertPojo>) {
    performSuspending(__db, false, true, UpsertDigitalHumanRuntimeRowsBlock(this, pojos, null))
  }

  public override suspend fun upsertDigitalHumanPublicRuntime(pojo: PublicDigitalHumanPersonRuntimeUpdatePojo) {
    performSuspending(__db, false, true, UpsertDigitalHumanPublicRuntimeBlock(this, pojo, null))
  }

  public override suspend fun upsertDigitalHumanPersonIdentity(pojo: DigitalHumanPersonIdentityUpsertPojo) {
    performSuspending(__db, false, true, UpsertDigitalHumanPersonIdentityBlock(this, pojo, null))
  }

  public override fun musicByFeedKey(feedKey: String) = __pagingConverter.convert(
      __db,
      arrayOf("musicPojo", "feed"),
      RoomRawQuery("SELECT musicPojo.* FROM musicPojo INNER JOIN feed ON musicPojo.id = feed.itemId WHERE feed.feedKey = ? ORDER BY feed.idxPage ASC, feed.idx ASC",
          ActionInvoker(feedKey, 14)),
      MusicByFeedKeyBlock(this, null),
  )

  public override suspend fun deleteMediaTagsByIds(ids: ArrayList<String>) {
    val _stringBuilder: StringBuilder = ComposeHelpers2.newBuilderFrom("DELETE FROM mediaTag WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true, DeleteMediaTagsByIdsBlock(_sql, ids, null))
  }

  public override suspend fun upsertDigitalHumanEditorRuntime(pojo: DigitalHumanEditorRuntimeUpdatePojo) {
    performSuspending(__db, false, true, UpsertDigitalHumanEditorRuntimeBlock(this, pojo, null))
  }

  public override suspend fun upsertDHTagsCross(crosses: Array<DHTagsCross>) {
    performSuspending(__db, false, true, UpsertDHTagsCrossBlock(this, crosses, null))
  }

  public override suspend fun upsertDHEditorRuntime(params: DigitalHumanEditorRuntimeWriteParams) {
    performInTransactionSuspending(__db, UpsertDHEditorRuntimeBlock(this, params, null))
  }

  /**
   * The query reads only audioPojo and feed. The tag tables are still observed so that a change to
   * a tag or a tag link also invalidates the loaded pages.
   */
  public override fun audioWithTagsByFeedKey(feedKey: String) = __pagingConverter.convert(
      __db,
      arrayOf("audioTagsCross", "mediaTag", "audioPojo", "feed"),
      RoomRawQuery("SELECT audioPojo.* FROM audioPojo INNER JOIN feed ON audioPojo.id = feed.itemId WHERE feed.feedKey = ? ORDER BY feed.idxPage ASC, feed.idx ASC",
          ActionInvoker(feedKey, 12)),
      AudioWithTagsByFeedKeyBlock(this, null),
  )

  public override suspend fun upsertDHRuntimeWithFeed(
    runtimes: List<DigitalHumanRuntimeWriteParams>,
    preservedIds: List<String>,
    feedKey: String,
    page: Int,
    feed: PageFeed,
  ) {
    performInTransactionSuspending(
        __db,
        UpsertDHRuntimeWithFeedBlock(this, runtimes, preservedIds, feedKey, page, feed, null),
    )
  }

  /**
   * Tags are grouped by parent weight first and ordered by their own weight within a parent. The
   * flow re-emits when either table changes.
   */
  public override fun mediaTagsByBusinessType(businessType: Long) = createFlow(
      __db,
      arrayOf("mediaTag", "parentMediaTag"),
      MediaTagsByBusinessTypeBlock("\n        SELECT mediaTag.*\n        FROM mediaTag\n        INNER JOIN parentMediaTag ON mediaTag.pId = parentMediaTag.id\n        WHERE parentMediaTag.business_type = ?\n        ORDER BY parentMediaTag.weight DESC, mediaTag.weight DESC\n        ",
          businessType, null),
  )

  public override suspend fun upsertAudioClt(audios: Array<AudioPojo>) {
    performInTransactionSuspending(__db, UpsertAudioCltBlock(this, audios, null))
  }

  public override suspend fun upsertDHRuntime(params: DigitalHumanRuntimeWriteParams) {
    performInTransactionSuspending(__db, UpsertDHRuntimeBlock(this, params, null))
  }

  public override suspend fun syncMediaTagHierarchy(
    businessType: Long,
    parentMediaTags: ArrayList<ParentMediaTags>,
    mediaTags: ArrayList<MediaTag>,
    feedKey: String,
  ) {
    performInTransactionSuspending(
        __db,
        SyncMediaTagHierarchyBlock(this, businessType, parentMediaTags, mediaTags, feedKey, null),
    )
  }

  public override suspend fun deleteMusicTagsByIds(ids: ArrayList<String>) {
    val _stringBuilder: StringBuilder = ComposeHelpers2.newBuilderFrom("DELETE FROM musicTag WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true, DeleteMusicTagsByIdsBlock(_sql, ids, null))
  }

  public override suspend fun markDigitalHumanFigureRosterComplete(id: String) {
    // An id that matches no row updates nothing and raises no error.
    val _sql: String = "UPDATE digitalHumanPojo SET isFigureRosterComplete = 1 WHERE id = ?"
    performSuspending(__db, false, true, MarkDigitalHumanFigureRosterCompleteBlock(_sql, id, null))
  }

  public override suspend fun upsertDigitalHumanFigureDetails(pojos: Array<DigitalHumanFigureDetailUpdatePojo>) {
    performSuspending(__db, false, true, UpsertDigitalHumanFigureDetailsBlock(this, pojos, null))
  }

  /**
   * Only page 1 of the feed is searched, and the lowest idx wins.
   */
  public override suspend fun firstAudioIdByFeedKey(feedKey: String) = performSuspending(
      __db,
      true,
      false,
      FirstAudioIdByFeedKeyBlock("\n        SELECT audioPojo.id\n        FROM audioPojo\n        INNER JOIN feed ON audioPojo.id = feed.itemId\n        WHERE feed.feedKey = ? AND feed.idxPage = 1\n        ORDER BY feed.idx ASC\n        LIMIT 1\n        ",
          feedKey, null),
  )

  /**
   * The block runs inside a transaction, so every read in it sees the same database state.
   */
  public override suspend fun dhById(id: String) =
      performInTransactionSuspending(__db, DhByIdBlock(this, id, null))

  public override suspend fun deleteMusicTagsCrossByMusicIds(ids: ArrayList<String>) {
    val _stringBuilder: StringBuilder = ComposeHelpers2.newBuilderFrom("DELETE FROM musicTagsCross WHERE musicId IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(__db, false, true, DeleteMusicTagsCrossByMusicIdsBlock(_sql, ids, null))
  }

  /**
   * The LEFT JOIN adds no selected columns, and GROUP BY collapses the joined rows back to one per
   * person. A person with no figures is still returned. Listing digitalHumanFigure among the
   * observed tables makes figure changes re-emit this flow.
   */
  public override fun digitalHumanEntityByIdFlow(id: String) = createFlow(
      __db,
      arrayOf("digitalHumanPojo", "digitalHumanFigure"),
      DigitalHumanEntityByIdFlowBlock("\n        SELECT person.*\n        FROM digitalHumanPojo AS person\n        LEFT JOIN digitalHumanFigure AS figure ON figure.personId = person.id\n        WHERE person.id = ?\n        GROUP BY person.id\n        LIMIT 1\n        ",
          id, null),
  )

  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
