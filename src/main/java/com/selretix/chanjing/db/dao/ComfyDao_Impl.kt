/*
 * Persists and reads app models, input nodes, tasks, audio items, audio tags and their cross
 * links, with feed and pageFeed rows acting as a positional index over them. Writes go through
 * EntityUpsertAdapter pairs, either directly on a writable transactional connection or, for the
 * multi-step methods, by running the ComfyDao interface's default body inside
 * performInTransactionSuspending so all of its steps commit or roll back as one. Reads come in
 * three shapes: one-shot suspending calls on a read-only connection, Flows from createFlow that
 * re-run when their listed tables change, and PagingSources built by the paging converter. The
 * InNode and ComfyTask adapters are built in init, and InputNodeType is kept as its constant name.
 */
package com.selretix.chanjing.db.dao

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
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.cross.AudioTagCross
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.AudioTag
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel0
import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel1
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlin.reflect.KClass

/**
 * DAO over comfyApp, inNode, comfyTask, audioPojo, audioTag, audioTagCross, objects, feed and
 * pageFeed. List queries take their order from feed rows: idxPage first, then idx within that page.
 */
@Suppress("ClassName", "UNCHECKED_CAST", "LocalVariableName")
public class ComfyDao_Impl(
  database: RoomDatabase,
) : ComfyDao {
  /**
   * Set once in init from the constructor argument; every query, Flow, PagingSource and
   * transaction in this class runs against it.
   */
  internal val __db: RoomDatabase

  /**
   * Holds the shared Converters object, which turns list and option fields into single text
   * columns; a null result from any converter is bound as SQL NULL.
   */
  internal val __converters: Converters = Converters

  /**
   * Turns a RoomRawQuery plus the table names to watch into a PagingSource;
   * pagingTasksByAppAndUser and searchAudios use it.
   */
  private val __pagingSourceDaoReturnTypeConverter: PagingSourceDaoReturnTypeConverter =
      PagingSourceDaoReturnTypeConverter()

  /**
   * Each upsert adapter first tries its INSERT adapter; when that insert fails on a primary-key or
   * unique conflict, it runs the UPDATE adapter for that row instead. An existing row is therefore
   * updated in place rather than deleted and reinserted.
   */
  internal val __upsertAdapterOfComfyAppModel0: EntityUpsertAdapter<ComfyAppModel0> =
      EntityUpsertAdapter(ComfyAppModel0InsertAdapter(), ComfyAppModel0UpdateAdapter())

  internal val __upsertAdapterOfComfyApp: EntityUpsertAdapter<ComfyApp> =
      EntityUpsertAdapter(ComfyAppInsertAdapter(), ComfyAppUpdateAdapter())

  internal val __upsertAdapterOfComfyAppModel1: EntityUpsertAdapter<ComfyAppModel1> =
      EntityUpsertAdapter(ComfyAppModel1InsertAdapter(), ComfyAppModel1UpdateAdapter())

  internal val __upsertAdapterOfAudioPojo: EntityUpsertAdapter<AudioPojo> =
      EntityUpsertAdapter(AudioPojoInsertAdapter(), AudioPojoUpdateAdapter())

  internal val __upsertAdapterOfAudioTag: EntityUpsertAdapter<AudioTag> =
      EntityUpsertAdapter(AudioTagInsertAdapter(), AudioTagUpdateAdapter())

  internal val __upsertAdapterOfFeed: EntityUpsertAdapter<Feed> =
      EntityUpsertAdapter(FeedInsertAdapter(), FeedUpdateAdapter())

  internal val __upsertAdapterOfPageFeed: EntityUpsertAdapter<PageFeed> =
      EntityUpsertAdapter(PageFeedInsertAdapter(), PageFeedUpdateAdapter())

  internal val __upsertAdapterOfAudioTagCross: EntityUpsertAdapter<AudioTagCross> =
      EntityUpsertAdapter(AudioTagCrossInsertAdapter(), AudioTagCrossUpdateAdapter())

  internal val __upsertAdapterOfObjects: EntityUpsertAdapter<Objects> =
      EntityUpsertAdapter(ObjectsInsertAdapter(), ObjectsUpdateAdapter())

  /**
   * Declared here and assigned in init as anonymous adapters, because their bind code calls
   * __converters and __InputNodeType_enumToString; the row key is the pair id plus appId.
   */
  internal val __upsertAdapterOfInNode: EntityUpsertAdapter<InNode>

  /**
   * Assigned in init the same way; unlike inNode, the row key is id alone.
   */
  internal val __upsertAdapterOfComfyTask: EntityUpsertAdapter<ComfyTask>
  init {
    // The adapters built below capture this instance, but they only touch __converters and the
    // enum mapper when bind runs, after construction has finished.
    this.__db = database
    this.__upsertAdapterOfInNode = EntityUpsertAdapter<InNode>(
        entityInsertAdapter = object : EntityInsertAdapter<InNode>() {
          // Lists all 16 columns in the order bind fills placeholders 1 to 16; adding a column
          // means changing this list, the VALUES count and bind together.
          protected override fun createQuery(): String =
              "INSERT INTO `inNode` (`id`,`appId`,`parentId`,`description`,`sizeLimit`,`tryValue`,`hint`,`defText`,`uriPic`,`options`,`idOption`,`inputNodeType`,`sourceType`,`isCount`,`unitOfCount`,`limitCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: InNode) {
            // Non-null String and Long fields are bound directly; each nullable field is checked
            // first, so a null becomes SQL NULL rather than text.
            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.appId)
            val _tmpParentId: String? = entity.parentId
            if (_tmpParentId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpParentId)
            }
            statement.bindText(4, entity.description)
            statement.bindLong(5, entity.sizeLimit.toLong())
            // tryValue is collapsed into one text value by joinStrings; a null join result leaves
            // column 6 NULL.
            val _tmpJoinStrings: String? = __converters.joinStrings(entity.tryValue)
            if (_tmpJoinStrings == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpJoinStrings)
            }
            statement.bindText(7, entity.hint)
            val _tmpDefText: String? = entity.defText
            if (_tmpDefText == null) {
              statement.bindNull(8)
            } else {
              statement.bindText(8, _tmpDefText)
            }
            val _tmpUriPic: String? = entity.uriPic
            if (_tmpUriPic == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpUriPic)
            }
            // options goes through choiceOptionListToJson; a null result leaves column 10 NULL.
            val _tmpChoiceOptionListToJson: String? =
                __converters.choiceOptionListToJson(entity.options)
            if (_tmpChoiceOptionListToJson == null) {
              statement.bindNull(10)
            } else {
              statement.bindText(10, _tmpChoiceOptionListToJson)
            }
            statement.bindText(11, entity.idOption)
            // The enum is stored by constant name, not by ordinal. Reading goes through
            // stringToInputNodeType.
            statement.bindText(12, __InputNodeType_enumToString(entity.inputNodeType))
            statement.bindText(13, entity.sourceType)
            // isCount is stored as an integer: true binds 1L and false binds 0L.
            statement.bindLong(14, (if (entity.isCount) 1L else 0L))
            // unitOfCount and limitCount are widened to Long only because bindLong needs it; the
            // value is unchanged.
            statement.bindLong(15, entity.unitOfCount.toLong())
            statement.bindLong(16, entity.limitCount.toLong())
          }
        },
        updateAdapter = object : EntityDeleteOrUpdateAdapter<InNode>() {
          // The WHERE clause matches on the composite key id plus appId, and the SET list writes
          // those same key values back, so an update never moves a row to another key.
          protected override fun createQuery(): String =
              "UPDATE `inNode` SET `id` = ?,`appId` = ?,`parentId` = ?,`description` = ?,`sizeLimit` = ?,`tryValue` = ?,`hint` = ?,`defText` = ?,`uriPic` = ?,`options` = ?,`idOption` = ?,`inputNodeType` = ?,`sourceType` = ?,`isCount` = ?,`unitOfCount` = ?,`limitCount` = ? WHERE `id` = ? AND `appId` = ?"

          // Placeholders 1 to 16 repeat the insert binding in the same column order; 17 and 18
          // feed the WHERE clause.
          protected override fun bind(statement: SQLiteStatement, entity: InNode) {
            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.appId)
            val _tmpParentId: String? = entity.parentId
            if (_tmpParentId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpParentId)
            }
            statement.bindText(4, entity.description)
            statement.bindLong(5, entity.sizeLimit.toLong())
            val _tmpJoinStrings: String? = __converters.joinStrings(entity.tryValue)
            if (_tmpJoinStrings == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpJoinStrings)
            }
            statement.bindText(7, entity.hint)
            val _tmpDefText: String? = entity.defText
            if (_tmpDefText == null) {
              statement.bindNull(8)
            } else {
              statement.bindText(8, _tmpDefText)
            }
            val _tmpUriPic: String? = entity.uriPic
            if (_tmpUriPic == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpUriPic)
            }
            val _tmpChoiceOptionListToJson: String? =
                __converters.choiceOptionListToJson(entity.options)
            if (_tmpChoiceOptionListToJson == null) {
              statement.bindNull(10)
            } else {
              statement.bindText(10, _tmpChoiceOptionListToJson)
            }
            statement.bindText(11, entity.idOption)
            statement.bindText(12, __InputNodeType_enumToString(entity.inputNodeType))
            statement.bindText(13, entity.sourceType)
            statement.bindLong(14, (if (entity.isCount) 1L else 0L))
            statement.bindLong(15, entity.unitOfCount.toLong())
            statement.bindLong(16, entity.limitCount.toLong())
            // Example: an InNode with id "n1" and appId 7 binds "n1" at 1 and 17 and binds 7 at 2
            // and 18, so only the row keyed ("n1", 7) changes.
            statement.bindText(17, entity.id)
            statement.bindLong(18, entity.appId)
          }
        },
    )
    this.__upsertAdapterOfComfyTask = EntityUpsertAdapter<ComfyTask>(
        entityInsertAdapter = object : EntityInsertAdapter<ComfyTask>() {
          // 13 columns in placeholder order; the four list fields in columns 10 to 13 are stored
          // as text produced by Converters.
          protected override fun createQuery(): String =
              "INSERT INTO `comfyTask` (`id`,`appId`,`exAppId`,`workflowExpired`,`userId`,`userAvatar`,`status`,`createdAt`,`outType`,`btnClt`,`previewBtnClt`,`inputs`,`outItems`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: ComfyTask) {
            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.appId)
            statement.bindLong(3, entity.exAppId)
            // workflowExpired is stored as 1 or 0.
            statement.bindLong(4, (if (entity.workflowExpired) 1L else 0L))
            statement.bindLong(5, entity.userId)
            statement.bindText(6, entity.userAvatar)
            // status is an Int widened to Long; deleteAudioTagsByKey later compares it with 2.
            statement.bindLong(7, entity.status.toLong())
            statement.bindLong(8, entity.createdAt)
            statement.bindText(9, entity.outType)
            // btnClt and previewBtnClt share one converter, comfyBtnListToJson, but land in the
            // separate columns 10 and 11.
            val _tmpComfyBtnListToJson: String? =
                __converters.comfyBtnListToJson(entity.btnClt)
            if (_tmpComfyBtnListToJson == null) {
              statement.bindNull(10)
            } else {
              statement.bindText(10, _tmpComfyBtnListToJson)
            }
            val _tmpComfyBtnListToJson_1: String? =
                __converters.comfyBtnListToJson(entity.previewBtnClt)
            if (_tmpComfyBtnListToJson_1 == null) {
              statement.bindNull(11)
            } else {
              statement.bindText(11, _tmpComfyBtnListToJson_1)
            }
            val _tmpInputListToJson: String? = __converters.inputListToJson(entity.inputs)
            if (_tmpInputListToJson == null) {
              statement.bindNull(12)
            } else {
              statement.bindText(12, _tmpInputListToJson)
            }
            val _tmpOutItemListToJson: String? = __converters.outItemListToJson(entity.outItems)
            if (_tmpOutItemListToJson == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpOutItemListToJson)
            }
          }
        },
        updateAdapter = object : EntityDeleteOrUpdateAdapter<ComfyTask>() {
          // The match is on id only; placeholder 14 is that WHERE id.
          protected override fun createQuery(): String =
              "UPDATE `comfyTask` SET `id` = ?,`appId` = ?,`exAppId` = ?,`workflowExpired` = ?,`userId` = ?,`userAvatar` = ?,`status` = ?,`createdAt` = ?,`outType` = ?,`btnClt` = ?,`previewBtnClt` = ?,`inputs` = ?,`outItems` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ComfyTask) {
            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.appId)
            statement.bindLong(3, entity.exAppId)
            statement.bindLong(4, (if (entity.workflowExpired) 1L else 0L))
            statement.bindLong(5, entity.userId)
            statement.bindText(6, entity.userAvatar)
            statement.bindLong(7, entity.status.toLong())
            statement.bindLong(8, entity.createdAt)
            statement.bindText(9, entity.outType)
            val _tmpComfyBtnListToJson: String? =
                __converters.comfyBtnListToJson(entity.btnClt)
            if (_tmpComfyBtnListToJson == null) {
              statement.bindNull(10)
            } else {
              statement.bindText(10, _tmpComfyBtnListToJson)
            }
            val _tmpComfyBtnListToJson_1: String? =
                __converters.comfyBtnListToJson(entity.previewBtnClt)
            if (_tmpComfyBtnListToJson_1 == null) {
              statement.bindNull(11)
            } else {
              statement.bindText(11, _tmpComfyBtnListToJson_1)
            }
            val _tmpInputListToJson: String? = __converters.inputListToJson(entity.inputs)
            if (_tmpInputListToJson == null) {
              statement.bindNull(12)
            } else {
              statement.bindText(12, _tmpInputListToJson)
            }
            val _tmpOutItemListToJson: String? = __converters.outItemListToJson(entity.outItems)
            if (_tmpOutItemListToJson == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpOutItemListToJson)
            }
            // The WHERE id comes after the 13 SET placeholders, which makes it the 14th.
            statement.bindText(14, entity.id)
          }
        },
    )
  }

  /**
   * Runs the ComfyDao interface's default upsertAudioTags body inside one transaction, so its
   * steps commit together or, if any step throws, roll back together.
   */
  public override suspend fun upsertAudioTags(list: List<AudioTag>): Unit =
      performInTransactionSuspending(__db) { super@ComfyDao_Impl.upsertAudioTags(list) }

  /**
   * Same transactional wrapper around the interface's default body: callers see either all of its
   * audio, cross and page-feed writes or none of them.
   */
  public override suspend fun upsertAudioWithPage(list: List<AudioPojo>, tagId: String, page: Int,
      feed: PageFeed): Unit = performInTransactionSuspending(__db) {
    super@ComfyDao_Impl.upsertAudioWithPage(list, tagId, page, feed)
  }

  /**
   * Wrapped the same way as upsertAudioWithPage; what the default body clears or keeps is decided
   * by the interface, not here.
   */
  public override suspend fun upsertAudioWithPageWithoutClear(list: List<AudioPojo>,
      tagId: String, page: Int, feed: PageFeed): Unit = performInTransactionSuspending(__db) {
    super@ComfyDao_Impl.upsertAudioWithPageWithoutClear(list, tagId, page, feed)
  }

  /**
   * The task rows and the page bookkeeping for this page are written in one transaction, so a
   * failure cannot leave feed rows without their tasks.
   */
  public override suspend fun upsertTasksWithPage(list: List<ComfyTask>, page: Int,
      feed: PageFeed): Unit = performInTransactionSuspending(__db) {
    super@ComfyDao_Impl.upsertTasksWithPage(list, page, feed)
  }

  public override suspend fun upsertTasks(list: List<ComfyTask>): Unit =
      performInTransactionSuspending(__db) { super@ComfyDao_Impl.upsertTasks(list) }

  /**
   * Runs the default app-list body for the given page atomically.
   */
  public override suspend fun upsertAppList(list: List<ComfyAppModel0>, page: Int): Unit =
      performInTransactionSuspending(__db) { super@ComfyDao_Impl.upsertAppList(list, page) }

  /**
   * The parameter is an ArrayList, not a List, matching the interface signature it overrides.
   */
  public override suspend fun upsertAppListFirstPage(list: ArrayList<ComfyAppModel0>): Unit =
      performInTransactionSuspending(__db) { super@ComfyDao_Impl.upsertAppListFirstPage(list) }

  public override suspend fun upsertAudioTagsWithDefaults(list: List<AudioTag>): Unit =
      performInTransactionSuspending(__db) { super@ComfyDao_Impl.upsertAudioTagsWithDefaults(list) }

  public override suspend fun upsertAudioPojos(pojos: Array<AudioPojo>): Unit =
      performInTransactionSuspending(__db) { super@ComfyDao_Impl.upsertAudioPojos(pojos) }

  /**
   * The detail model and its input nodes are upserted in one transaction, so observers never see a
   * new model with a partial node list.
   */
  public override suspend fun upsertAppDetail(model: ComfyAppModel1, list: List<InNode>): Unit =
      performInTransactionSuspending(__db) { super@ComfyDao_Impl.upsertAppDetail(model, list) }

  /**
   * isReadOnly false and inTransaction true give a writable connection inside a transaction, so
   * the whole array is applied as a unit; an empty array writes nothing.
   */
  public override suspend fun upsertAudioTagArray(array: Array<AudioTag>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAudioTag.upsert(_connection, array)
  }

  /**
   * The direct array upserts from here on each wrap exactly one adapter call in the same kind of
   * transactional connection.
   */
  public override suspend fun upsertObjects(array: Array<Objects>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfObjects.upsert(_connection, array)
  }

  public override suspend fun upsertAudioTagCrosses(array: Array<AudioTagCross>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAudioTagCross.upsert(_connection, array)
  }

  public override suspend fun upsertAudios(pojos: Array<AudioPojo>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAudioPojo.upsert(_connection, pojos)
  }

  public override suspend fun upsertFeeds(feeds: Array<Feed>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfFeed.upsert(_connection, feeds)
  }

  /**
   * Identical to upsertFeeds: it uses the same adapter, so a feed row with an existing key is
   * updated rather than deleted first.
   */
  public override suspend fun replaceFeeds(feeds: Array<Feed>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfFeed.upsert(_connection, feeds)
  }

  public override suspend fun upsertComfyTasks(tasks: Array<ComfyTask>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfComfyTask.upsert(_connection, tasks)
  }

  public override suspend fun upsertPageFeeds(array: Array<PageFeed>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPageFeed.upsert(_connection, array)
  }

  /**
   * Uses the composite-key adapter built in init, so two nodes sharing an id but with different
   * appId values are separate rows.
   */
  public override suspend fun upsertInNodes(array: Array<InNode>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfInNode.upsert(_connection, array)
  }

  public override suspend fun upsertAppDetailModels(array: Array<ComfyAppModel1>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfComfyAppModel1.upsert(_connection, array)
  }

  public override suspend fun upsertAppModels(array: Array<ComfyAppModel0>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfComfyAppModel0.upsert(_connection, array)
  }

  /**
   * Deletes only one page of one feed key; for example, key "comfyAppList" with page 2 leaves
   * pages 1 and 3. The SQL and its arguments are handed to clearFeedOnConnection.
   */
  public override suspend fun clearFeedsByKey(key: String, page: Int) {
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage = ?"
    return performSuspending(__db, false, true) { _connection ->
      clearFeedOnConnection(_connection, _sql, key, page)
    }
  }

  /**
   * idxPage >= ? removes the given page and every later one: page 3 clears pages 3, 4, 5 and
   * onward, leaving 1 and 2.
   */
  public override suspend fun clearFeedPage(key: String, page: Int) {
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage >= ?"
    return performSuspending(__db, false, true) { _connection ->
      clearFeedAtEndOnConnection(_connection, _sql, key, page)
    }
  }

  public override suspend fun deleteInNodesByAppId(appId: Long) {
    // SQLite's || turns the bound Long into text, so appId 7 targets feedKey
    // "comfyAppInputList_7"; only feed rows are deleted, and the inNode rows stay.
    val _sql: String = "DELETE FROM feed WHERE feedKey = 'comfyAppInputList_' || ?"
    return performSuspending(__db, false, true) { _connection ->
      clearFeedWithInNodeOnConnection(_connection, _sql, appId)
    }
  }

  public override suspend fun deleteTaskFeeds(page: Int, appId: Long, userId: Long) {
    // The correlated EXISTS limits the delete to feed rows whose itemId is a comfyTask of this app
    // and this user; rows on that page belonging to other apps or users stay.
    val _sql: String =
        "DELETE FROM feed WHERE feedKey = 'comfyTaskList' AND idxPage = ? AND EXISTS (SELECT 1 FROM comfyTask WHERE id = itemId AND appId = ? AND userId = ?)"
    return performSuspending(__db, false, true) { _connection ->
      clearFeedWithTaskOnConnection(_connection, _sql, page, appId, userId)
    }
  }

  public override suspend fun deleteFeedsByKey(key: String): Int? {
    // A read-only SELECT of pageFeed.nextPage for the key, run outside a transaction; the nullable
    // Int result comes from nextPageId.
    val _sql: String = "SELECT nextPage FROM pageFeed WHERE feedKey = ?"
    return performSuspending(__db, true, false) { _connection ->
      nextPageId(_connection, _sql, key)
    }
  }

  public override suspend fun deleteAudioTagsByKey(taskId: String): Boolean {
    // EXISTS yields 0 or 1, so the result is true only when a task with this id has status 2.
    val _sql: String = "SELECT EXISTS (SELECT id FROM comfyTask WHERE id = ? AND status = 2)"
    return performSuspending(__db, true, false) { _connection ->
      existSucTask(_connection, _sql, taskId)
    }
  }

  public override suspend fun getPageFeedByKey(taskId: String): Boolean {
    // Any status counts here; only the id has to match.
    val _sql: String = "SELECT EXISTS (SELECT id FROM comfyTask WHERE id = ?)"
    return performSuspending(__db, true, false) { _connection ->
      existTask(_connection, _sql, taskId)
    }
  }

  public override suspend fun deleteAppById(appId: Long): Boolean {
    // A read-only existence check on comfyApp by id, resolved through existApp.
    val _sql: String = "SELECT EXISTS (SELECT id FROM comfyApp WHERE id = ?)"
    return performSuspending(__db, true, false) { _connection ->
      existApp(_connection, _sql, appId)
    }
  }

  public override fun observeFeedsByKey(taskId: String): Flow<ComfyTask?> {
    // Emits the task with this id, or null, and re-queries whenever comfyTask changes; LIMIT 1
    // caps the read at one row.
    val _sql: String = "SELECT * FROM comfyTask WHERE id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf<String>("comfyTask")) { _connection ->
      checkTaskByIdFlowOnConnection(_connection, _sql, taskId, __converters)
    }
  }

  public override fun observeFeeds(): Flow<List<ComfyApp>> {
    // An app appears once for each of its feed rows under 'comfyAppList', in that feed's order; a
    // change to either comfyApp or feed re-runs the query.
    val _sql: String =
        "SELECT comfyApp.* FROM comfyApp INNER JOIN feed ON id = itemId WHERE feedKey = 'comfyAppList' ORDER BY idxPage ASC,idx ASC"
    return createFlow(__db, false, arrayOf<String>("comfyApp", "feed")) { _connection ->
      appListQuery(_connection, _sql)
    }
  }

  public override fun observeApp(appId: Long): Flow<ComfyApp?> {
    // Both statements run on the same connection within one emission, so the existence check and
    // the row read see the same data.
    val _existSql: String = "SELECT EXISTS (SELECT id FROM comfyApp WHERE id = ?)"
    val _sql: String = "SELECT * FROM comfyApp WHERE id = ?"
    // The row is read only when it exists, so a missing app emits null.
    return createFlow(__db, false, arrayOf<String>("comfyApp")) { _connection ->
      if (existApp(_connection, _existSql, appId)) flowApp(_connection, _sql, appId) else null
    }
  }

  /**
   * Drops the null emissions of observeApp, so the Flow stays silent while the app row is missing
   * and resumes once the row appears.
   */
  public override fun observeTasksByApp(appId: Long): Flow<ComfyApp> = observeApp(appId).filterNotNull()

  public override fun observeTaskByAppAndUser(appId: Long, userId: Long): Flow<ComfyTask?> {
    // With the feed ordering, LIMIT 1 returns the task whose feed row has the lowest idxPage and
    // then the lowest idx; the result is null when the join finds nothing.
    val _sql: String =
        "SELECT comfyTask.* FROM comfyTask INNER JOIN feed ON id = itemId WHERE appId = ? AND userId = ? ORDER BY idxPage ASC,idx ASC LIMIT 1"
    return createFlow(__db, false, arrayOf<String>("comfyTask", "feed")) { _connection ->
      _connection.checkLastTask(_sql, appId, userId, __converters)
    }
  }

  public override fun pagingTasksByAppAndUser(appId: Long, userId: Long): PagingSource<Int, ComfyTask> {
    val _sql: String =
        "SELECT comfyTask.* FROM comfyTask INNER JOIN feed ON id = itemId WHERE appId = ? AND userId = ? ORDER BY idxPage ASC,idx ASC"
    // Because the converter watches comfyTask and feed, the PagingSource is invalidated when
    // either table changes.
    return __pagingSourceDaoReturnTypeConverter.convert(__db, arrayOf<String>("comfyTask", "feed"),
        RoomRawQuery(_sql) {
          // The binding order matches the SQL: appId at 1, userId at 2.
          it.bindLong(1, appId)
          it.bindLong(2, userId)
        }) { _rawQuery ->
      taskListQuery(this, _rawQuery)
    }
  }

  public override fun observeInNodes(appId: Long): Flow<List<InNode>> {
    // appId filters inNode and, appended to 'comfyAppInputList_', also selects the feed; for appId
    // 7 the feed key is 'comfyAppInputList_7'.
    val _sql: String =
        "SELECT inNode.* FROM inNode INNER JOIN feed ON id = itemId WHERE appId = ? AND feedKey = 'comfyAppInputList_' || ? ORDER BY idxPage ASC,idx ASC"
    return createFlow(__db, false, arrayOf<String>("inNode", "feed")) { _connection ->
      inNodesQuery(_connection, _sql, appId, this)
    }
  }

  public override suspend fun pagingTasksByApp(appId: Long): List<InNode> {
    // ?1 appears twice, so the single bound appId fills both places; this is a one-shot read of
    // the same rows that observeInNodes streams.
    val _sql: String =
        "SELECT inNode.* FROM inNode INNER JOIN feed ON id = itemId WHERE appId = ?1 AND feedKey = 'comfyAppInputList_' || ?1 ORDER BY idxPage ASC,idx ASC"
    return performSuspending(__db, true, false) { _connection ->
      _connection.checkInNodes(_sql, appId, __converters, this)
    }
  }

  public override fun observeAudioTags(): Flow<List<AudioTag>> {
    val _sql: String =
        "SELECT audioTag.* FROM audioTag INNER JOIN feed ON id = itemId WHERE feedKey = 'audioTagListFeedKey' ORDER BY idxPage ASC,idx ASC"
    return createFlow(__db, false, arrayOf<String>("audioTag", "feed")) { _connection ->
      audioTagQuery(_connection, _sql)
    }
  }

  public override fun observeAllAudios(): Flow<List<AudioPojo>> {
    // An audio row shows only if it sits in the feed 'audioListFeedKey_allTagId' and is also
    // linked to tag 'allTagId' in audioTagCross; at most ten rows are returned, first by feed
    // order.
    val _sql: String =
        "SELECT audioPojo.* FROM audioPojo INNER JOIN audioTagCross,feed ON audioPojo.id = audioTagCross.audioId AND feed.itemId = audioPojo.id WHERE feedKey = 'audioListFeedKey_' || 'allTagId' AND audioTagCross.audioTagId = 'allTagId' ORDER BY idxPage ASC,idx ASC LIMIT 10"
    return createFlow(__db, false, arrayOf<String>("audioPojo", "audioTagCross", "feed")) { _connection ->
      audio10Query(_connection, _sql)
    }
  }

  public override fun searchAudios(name: String): PagingSource<Int, AudioPojo> {
    val _sql: String =
        "SELECT * FROM audioPojo WHERE name LIKE '%' || ? || '%' ORDER BY isFav DESC,createAt DESC,id DESC"
    // Each page load reads on its own read-only connection, and the source is invalidated on any
    // change to audioPojo.
    return __pagingSourceDaoReturnTypeConverter.convert(__db, arrayOf<String>("audioPojo"),
        RoomRawQuery(_sql) { it.bindText(1, name) }) { _rawQuery ->
      performSuspending(__db, true, false) { _connection -> audiosByNameRawQuery(_connection, _rawQuery) }
    }
  }

  public override suspend fun findAudioByUrl(url: String): AudioPojo? {
    // Returns the first row whose url equals the argument exactly, or null when there is none.
    val _sql: String = "SELECT * FROM audioPojo WHERE url = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.checkAudioByUrl(_sql, url)
    }
  }

  public override suspend fun deleteApps(ids: List<String>) {
    // The IN list is built at call time with one placeholder per id, so three ids give "(?,?,?)".
    // An empty list gives IN (), which SQLite accepts and which matches no row.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM objects WHERE id in (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      delObjects(_connection, _sql, ids)
    }
  }

  public override suspend fun removeTask(taskId: String) {
    // Deletes from objects by id, reusing delObjects with a one-element list.
    val _sql: String = "DELETE FROM objects WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      delObjects(_connection, _sql, listOf(taskId))
    }
  }

  /**
   * Maps each constant to its own name. The when is exhaustive, so a new InputNodeType fails to
   * compile until it is added here and in stringToInputNodeType.
   */
  private fun __InputNodeType_enumToString(_value: InputNodeType): String = when (_value) {
    InputNodeType.TEXT -> "TEXT"
    InputNodeType.CHOICE -> "CHOICE"
    InputNodeType.IMAGE -> "IMAGE"
    InputNodeType.IMAGE_FACE -> "IMAGE_FACE"
    InputNodeType.VIDEO -> "VIDEO"
    InputNodeType.AUDIO_QUALITY -> "AUDIO_QUALITY"
    InputNodeType.AUDIO_LIBRARY -> "AUDIO_LIBRARY"
    InputNodeType.AUDIO -> "AUDIO"
    InputNodeType.FILE_UPLOAD -> "FILE_UPLOAD"
    InputNodeType.COMBO -> "COMBO"
  }

  /**
   * The inverse of the mapping above. Matching is exact and case-sensitive, so "text" or any
   * unknown stored value throws IllegalArgumentException.
   */
  internal fun stringToInputNodeType(_value: String): InputNodeType = when (_value) {
    "TEXT" -> InputNodeType.TEXT
    "CHOICE" -> InputNodeType.CHOICE
    "IMAGE" -> InputNodeType.IMAGE
    "IMAGE_FACE" -> InputNodeType.IMAGE_FACE
    "VIDEO" -> InputNodeType.VIDEO
    "AUDIO_QUALITY" -> InputNodeType.AUDIO_QUALITY
    "AUDIO_LIBRARY" -> InputNodeType.AUDIO_LIBRARY
    "AUDIO" -> InputNodeType.AUDIO
    "FILE_UPLOAD" -> InputNodeType.FILE_UPLOAD
    "COMBO" -> InputNodeType.COMBO
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Both lists are empty: this DAO needs no supplied column or return-type converters beyond the
     * ones it constructs itself.
     */
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
