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
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performInTransactionSuspending
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.cross.AudioTagCross
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.AudioTag
import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel0
import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel1
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * DAO over comfyApp, comfyAppDetail, inNode, comfyTask, audioPojo, audioTag, audioTagCltList,
 * audioTagCross, objects, feed and pageFeed. List queries take their order from feed rows: idxPage
 * first, then idx within that page.
 */
@Suppress("ClassName", "UNCHECKED_CAST", "LocalVariableName")
public class ComfyDao_Impl(
  database: RoomDatabase,
) : ComfyDao {
  private val __db: RoomDatabase

  /**
   * One Converters instance serves every bind and every read. JSON and joined-string columns go
   * through it, and a NULL column reaches the reader as null, not as an empty string.
   */
  private val __converters: Converters = Converters()

  private val __pagingSourceDaoReturnTypeConverter: PagingSourceDaoReturnTypeConverter =
      PagingSourceDaoReturnTypeConverter()

  /**
   * Each upsert adapter runs its INSERT first and falls back to its UPDATE on a primary-key
   * conflict. Existing rows are overwritten column by column, not deleted and reinserted.
   */
  private val __upsertAdapterOfComfyAppModel0: EntityUpsertAdapter<ComfyAppModel0>

  /**
   * This adapter takes the same AudioTag type as __upsertAdapterOfAudioTag, but its rows go to
   * audioTagCltList, not audioTag. The two tables never share rows through this DAO.
   */
  private val __upsertAdapterOfAudioTagClt: EntityUpsertAdapter<AudioTag>

  private val __upsertAdapterOfAudioPojo: EntityUpsertAdapter<AudioPojo>

  private val __upsertAdapterOfAudioTag: EntityUpsertAdapter<AudioTag>

  private val __upsertAdapterOfInNode: EntityUpsertAdapter<InNode>

  private val __upsertAdapterOfFeed: EntityUpsertAdapter<Feed>

  private val __upsertAdapterOfPageFeed: EntityUpsertAdapter<PageFeed>

  private val __upsertAdapterOfAudioTagCross: EntityUpsertAdapter<AudioTagCross>

  private val __upsertAdapterOfComfyTask: EntityUpsertAdapter<ComfyTask>

  private val __upsertAdapterOfObjects: EntityUpsertAdapter<Objects>

  /**
   * ComfyAppModel1 rows go to comfyAppDetail and are keyed by a Long id. ComfyAppModel0 rows in
   * comfyApp use a String id.
   */
  private val __upsertAdapterOfComfyAppModel1: EntityUpsertAdapter<ComfyAppModel1>
  init {
    this.__db = database
    this.__upsertAdapterOfComfyAppModel0 = EntityUpsertAdapter<ComfyAppModel0>(
        insertEntityAdapter = object : EntityInsertAdapter<ComfyAppModel0>() {
          protected override fun createQuery(): String =
              "INSERT INTO `comfyApp` (`id`,`icon`,`szType`,`order`,`type`,`name`,`catType`) VALUES (?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: ComfyAppModel0) {
            // Bind positions match the INSERT column list one to one. Reordering either side swaps
            // values without any error whenever the types agree.
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.iconIn)
            statement.bindText(3, entity.szTypeIn)
            statement.bindLong(4, entity.order.toLong())
            statement.bindLong(5, entity.type.toLong())
            statement.bindText(6, entity.name)
            statement.bindText(7, entity.catType)
          }
        },
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<ComfyAppModel0>() {
          protected override fun createQuery(): String =
              "UPDATE `comfyApp` SET `id` = ?,`icon` = ?,`szType` = ?,`order` = ?,`type` = ?,`name` = ?,`catType` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ComfyAppModel0) {
            // Positions 1 to 7 rewrite every column, the key included, with the entity's own
            // values. The trailing argument is the key used by WHERE.
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.iconIn)
            statement.bindText(3, entity.szTypeIn)
            statement.bindLong(4, entity.order.toLong())
            statement.bindLong(5, entity.type.toLong())
            statement.bindText(6, entity.name)
            statement.bindText(7, entity.catType)
            statement.bindText(8, entity.id)
          }
        },
    )
    this.__upsertAdapterOfAudioTagClt = EntityUpsertAdapter<AudioTag>(
        insertEntityAdapter = object : EntityInsertAdapter<AudioTag>() {
          protected override fun createQuery(): String =
              "INSERT INTO `audioTagCltList` (`id`,`name`) VALUES (?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: AudioTag) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
          }
        },
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<AudioTag>() {
          protected override fun createQuery(): String =
              "UPDATE `audioTagCltList` SET `id` = ?,`name` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: AudioTag) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.id)
          }
        },
    )
    this.__upsertAdapterOfAudioPojo = EntityUpsertAdapter<AudioPojo>(
        insertEntityAdapter = object : EntityInsertAdapter<AudioPojo>() {
          protected override fun createQuery(): String =
              "INSERT INTO `audioPojo` (`id`,`name`,`audioFormat`,`isSystemTtsVoice`,`type`,`sampleRate`,`duration`,`url`,`createAt`,`isFav`) VALUES (?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: AudioPojo) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.audioFormat)
            // Booleans are stored as 1 or 0 and read back as "not zero".
            statement.bindLong(4, (if (entity.isSystemTtsVoice) 1L else 0L))
            statement.bindLong(5, entity.type.toLong())
            statement.bindLong(6, entity.sampleRate.toLong())
            statement.bindLong(7, entity.duration.toLong())
            statement.bindText(8, entity.url)
            statement.bindLong(9, entity.createAt)
            statement.bindLong(10, (if (entity.isFav) 1L else 0L))
          }
        },
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<AudioPojo>() {
          protected override fun createQuery(): String =
              "UPDATE `audioPojo` SET `id` = ?,`name` = ?,`audioFormat` = ?,`isSystemTtsVoice` = ?,`type` = ?,`sampleRate` = ?,`duration` = ?,`url` = ?,`createAt` = ?,`isFav` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: AudioPojo) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.audioFormat)
            statement.bindLong(4, (if (entity.isSystemTtsVoice) 1L else 0L))
            statement.bindLong(5, entity.type.toLong())
            statement.bindLong(6, entity.sampleRate.toLong())
            statement.bindLong(7, entity.duration.toLong())
            statement.bindText(8, entity.url)
            statement.bindLong(9, entity.createAt)
            statement.bindLong(10, (if (entity.isFav) 1L else 0L))
            statement.bindText(11, entity.id)
          }
        },
    )
    this.__upsertAdapterOfAudioTag = EntityUpsertAdapter<AudioTag>(
        insertEntityAdapter = object : EntityInsertAdapter<AudioTag>() {
          protected override fun createQuery(): String =
              "INSERT INTO `audioTag` (`id`,`name`) VALUES (?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: AudioTag) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
          }
        },
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<AudioTag>() {
          protected override fun createQuery(): String =
              "UPDATE `audioTag` SET `id` = ?,`name` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: AudioTag) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.id)
          }
        },
    )
    this.__upsertAdapterOfInNode = EntityUpsertAdapter<InNode>(
        insertEntityAdapter = object : EntityInsertAdapter<InNode>() {
          protected override fun createQuery(): String =
              "INSERT INTO `inNode` (`id`,`appId`,`parentId`,`description`,`sizeLimit`,`tryValue`,`hint`,`defText`,`uriPic`,`options`,`idOption`,`inputNodeType`,`sourceType`,`isCount`,`unitOfCount`,`limitCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: InNode) {
            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.appId)
            // Nullable fields bind SQL NULL when null. Non-null fields are bound directly.
            val _tmpParentId: String? = entity.parentId
            if (_tmpParentId == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpParentId)
            }
            statement.bindText(4, entity.description)
            statement.bindLong(5, entity.sizeLimit)
            // tryValue is flattened by joinStrings. A null result is stored as NULL and read back
            // through splitStrings.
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
            // The enum is stored by constant name, not by ordinal. Reading goes through
            // __InputNodeType_stringToEnum.
            statement.bindText(12, __InputNodeType_enumToString(entity.inputNodeType))
            statement.bindText(13, entity.sourceType)
            statement.bindLong(14, (if (entity.isCount) 1L else 0L))
            statement.bindLong(15, entity.unitOfCount.toLong())
            statement.bindLong(16, entity.limitCount.toLong())
          }
        },
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<InNode>() {
          // The key is (id, appId). The same node id under two apps makes two rows, and an update
          // only touches the pair it was given.
          protected override fun createQuery(): String =
              "UPDATE `inNode` SET `id` = ?,`appId` = ?,`parentId` = ?,`description` = ?,`sizeLimit` = ?,`tryValue` = ?,`hint` = ?,`defText` = ?,`uriPic` = ?,`options` = ?,`idOption` = ?,`inputNodeType` = ?,`sourceType` = ?,`isCount` = ?,`unitOfCount` = ?,`limitCount` = ? WHERE `id` = ? AND `appId` = ?"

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
            statement.bindLong(5, entity.sizeLimit)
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
            statement.bindText(17, entity.id)
            statement.bindLong(18, entity.appId)
          }
        },
    )
    this.__upsertAdapterOfFeed = EntityUpsertAdapter<Feed>(
        insertEntityAdapter = object : EntityInsertAdapter<Feed>() {
          protected override fun createQuery(): String =
              "INSERT INTO `feed` (`feedKey`,`itemId`,`type`,`idxPage`,`idx`) VALUES (?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: Feed) {
            statement.bindText(1, entity.feedKey)
            statement.bindText(2, entity.itemId)
            statement.bindLong(3, entity.type.toLong())
            statement.bindLong(4, entity.idxPage.toLong())
            statement.bindLong(5, entity.idx.toLong())
          }
        },
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<Feed>() {
          // The key is (feedKey, itemId). One item can sit in many feeds but only once per feed,
          // and re-upserting it moves it to the new idxPage and idx.
          protected override fun createQuery(): String =
              "UPDATE `feed` SET `feedKey` = ?,`itemId` = ?,`type` = ?,`idxPage` = ?,`idx` = ? WHERE `feedKey` = ? AND `itemId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: Feed) {
            statement.bindText(1, entity.feedKey)
            statement.bindText(2, entity.itemId)
            statement.bindLong(3, entity.type.toLong())
            statement.bindLong(4, entity.idxPage.toLong())
            statement.bindLong(5, entity.idx.toLong())
            statement.bindText(6, entity.feedKey)
            statement.bindText(7, entity.itemId)
          }
        },
    )
    this.__upsertAdapterOfPageFeed = EntityUpsertAdapter<PageFeed>(
        insertEntityAdapter = object : EntityInsertAdapter<PageFeed>() {
          protected override fun createQuery(): String =
              "INSERT INTO `pageFeed` (`feedKey`,`nextPage`) VALUES (?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: PageFeed) {
            statement.bindText(1, entity.feedKey)
            statement.bindLong(2, entity.nextPage.toLong())
          }
        },
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<PageFeed>() {
          // pageFeed holds one nextPage per feedKey.
          protected override fun createQuery(): String =
              "UPDATE `pageFeed` SET `feedKey` = ?,`nextPage` = ? WHERE `feedKey` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: PageFeed) {
            statement.bindText(1, entity.feedKey)
            statement.bindLong(2, entity.nextPage.toLong())
            statement.bindText(3, entity.feedKey)
          }
        },
    )
    this.__upsertAdapterOfAudioTagCross = EntityUpsertAdapter<AudioTagCross>(
        insertEntityAdapter = object : EntityInsertAdapter<AudioTagCross>() {
          protected override fun createQuery(): String =
              "INSERT INTO `audioTagCross` (`audioTagId`,`audioId`,`type`) VALUES (?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: AudioTagCross) {
            statement.bindText(1, entity.audioTagId)
            statement.bindText(2, entity.audioId)
            statement.bindText(3, entity.type)
          }
        },
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<AudioTagCross>() {
          // The key is (audioTagId, audioId), so type is the only column an update can actually
          // change.
          protected override fun createQuery(): String =
              "UPDATE `audioTagCross` SET `audioTagId` = ?,`audioId` = ?,`type` = ? WHERE `audioTagId` = ? AND `audioId` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: AudioTagCross) {
            statement.bindText(1, entity.audioTagId)
            statement.bindText(2, entity.audioId)
            statement.bindText(3, entity.type)
            statement.bindText(4, entity.audioTagId)
            statement.bindText(5, entity.audioId)
          }
        },
    )
    this.__upsertAdapterOfComfyTask = EntityUpsertAdapter<ComfyTask>(
        insertEntityAdapter = object : EntityInsertAdapter<ComfyTask>() {
          protected override fun createQuery(): String =
              "INSERT INTO `comfyTask` (`id`,`appId`,`exAppId`,`workflowExpired`,`userId`,`userAvatar`,`status`,`createdAt`,`outType`,`btnClt`,`previewBtnClt`,`inputs`,`outItems`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
            // btnClt and previewBtnClt both go through comfyBtnListToJson, so the two columns hold
            // the same JSON shape.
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
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<ComfyTask>() {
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
            statement.bindText(14, entity.id)
          }
        },
    )
    this.__upsertAdapterOfObjects = EntityUpsertAdapter<Objects>(
        insertEntityAdapter = object : EntityInsertAdapter<Objects>() {
          protected override fun createQuery(): String =
              "INSERT INTO `objects` (`id`,`type`,`isFav`,`appName`,`appTag`,`desc`,`createdAt`) VALUES (?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: Objects) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.type)
            statement.bindLong(3, (if (entity.isFav) 1L else 0L))
            statement.bindText(4, entity.appName)
            statement.bindText(5, entity.appTag)
            statement.bindText(6, entity.desc)
            statement.bindLong(7, entity.createdAt)
          }
        },
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<Objects>() {
          protected override fun createQuery(): String =
              "UPDATE `objects` SET `id` = ?,`type` = ?,`isFav` = ?,`appName` = ?,`appTag` = ?,`desc` = ?,`createdAt` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: Objects) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.type)
            statement.bindLong(3, (if (entity.isFav) 1L else 0L))
            statement.bindText(4, entity.appName)
            statement.bindText(5, entity.appTag)
            statement.bindText(6, entity.desc)
            statement.bindLong(7, entity.createdAt)
            statement.bindText(8, entity.id)
          }
        },
    )
    this.__upsertAdapterOfComfyAppModel1 = EntityUpsertAdapter<ComfyAppModel1>(
        insertEntityAdapter = object : EntityInsertAdapter<ComfyAppModel1>() {
          protected override fun createQuery(): String =
              "INSERT INTO `comfyAppDetail` (`id`,`appName`,`appDescription`,`appIcon`) VALUES (?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: ComfyAppModel1) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.appName)
            statement.bindText(3, entity.appDescription)
            statement.bindText(4, entity.appIcon)
          }
        },
        updateEntityAdapter = object : EntityDeleteOrUpdateAdapter<ComfyAppModel1>() {
          protected override fun createQuery(): String =
              "UPDATE `comfyAppDetail` SET `id` = ?,`appName` = ?,`appDescription` = ?,`appIcon` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ComfyAppModel1) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.appName)
            statement.bindText(3, entity.appDescription)
            statement.bindText(4, entity.appIcon)
            statement.bindLong(5, entity.id)
          }
        },
    )
  }

  /**
   * Runs the interface's default body inside one transaction, so all its writes commit or roll
   * back together. The 1 is passed through unchanged.
   */
  public override suspend fun upsertAppList(list: ArrayList<ComfyAppModel0>): Unit =
      performInTransactionSuspending(__db) {
    super@ComfyDao_Impl.upsertAppList(list, 1)
  }

  /**
   * The arguments are isReadOnly = false and inTransaction = true, so each single write here runs
   * in its own transaction.
   */
  public override suspend fun upsertApp(models: Array<ComfyAppModel0>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfComfyAppModel0.upsert(_connection, models)
  }

  public override fun taskList(appId: Long, userId: Long): PagingSource<Int, ComfyTask> {
    // List order comes from the feed rows. The join has no feedKey condition, so a task is
    // returned once for each feed row whose itemId equals its id.
    val _sql: String =
        "SELECT comfyTask.* FROM comfyTask INNER JOIN feed ON id = itemId WHERE appId = ? AND userId = ? ORDER BY idxPage ASC,idx ASC"
    // The paging source is invalidated when comfyTask or feed changes, so rewriting a feed page
    // reloads the list.
    return __pagingSourceDaoReturnTypeConverter.convert(__db, arrayOf<String>(
        "comfyTask",
        "feed"), RoomRawQuery(
      sql = _sql,
      onBindStatement = {
        val _argIndex: Int = 1
        it.bindLong(_argIndex, appId)
        val _argIndex_1: Int = 2
        it.bindLong(_argIndex_1, userId)
      }
    )) { _rawQuery ->
      performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
        try {
          // The converter hands each load a derived query with that page's limit and offset. The
          // statement is therefore prepared from _rawQuery.sql and bound through its binding
          // function, not from _sql.
          _rawQuery.getBindingFunction().invoke(_stmt)
          // getColumnIndexOrThrow fails at once if an entity column is missing from the result
          // set.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
          val _columnIndexOfExAppId: Int = getColumnIndexOrThrow(_stmt, "exAppId")
          val _columnIndexOfWorkflowExpired: Int = getColumnIndexOrThrow(_stmt, "workflowExpired")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
          val _columnIndexOfUserAvatar: Int = getColumnIndexOrThrow(_stmt, "userAvatar")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
          val _columnIndexOfOutType: Int = getColumnIndexOrThrow(_stmt, "outType")
          val _columnIndexOfBtnClt: Int = getColumnIndexOrThrow(_stmt, "btnClt")
          val _columnIndexOfPreviewBtnClt: Int = getColumnIndexOrThrow(_stmt, "previewBtnClt")
          val _columnIndexOfInputs: Int = getColumnIndexOrThrow(_stmt, "inputs")
          val _columnIndexOfOutItems: Int = getColumnIndexOrThrow(_stmt, "outItems")
          val _result: MutableList<ComfyTask> = mutableListOf()
          while (_stmt.step()) {
            val _item: ComfyTask
            val _tmpId: String = _stmt.getText(_columnIndexOfId)
            val _tmpAppId: Long = _stmt.getLong(_columnIndexOfAppId)
            val _tmpExAppId: Long = _stmt.getLong(_columnIndexOfExAppId)
            val _tmpWorkflowExpired: Boolean =
                _stmt.getLong(_columnIndexOfWorkflowExpired).toInt() != 0
            val _tmpUserId: Long = _stmt.getLong(_columnIndexOfUserId)
            val _tmpUserAvatar: String = _stmt.getText(_columnIndexOfUserAvatar)
            // Int fields are read as Long and narrowed with toInt, so stored values outside the
            // Int range wrap.
            val _tmpStatus: Int = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpOutType: String = _stmt.getText(_columnIndexOfOutType)
            // A NULL JSON column reaches the converter as null.
            val _tmp: String? =
                if (_stmt.isNull(_columnIndexOfBtnClt)) null else _stmt.getText(_columnIndexOfBtnClt)
            val _tmpBtnClt = __converters.jsonToComfyBtnList(_tmp)
            val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfPreviewBtnClt)) null else
                _stmt.getText(_columnIndexOfPreviewBtnClt)
            val _tmpPreviewBtnClt = __converters.jsonToComfyBtnList(_tmp_1)
            val _tmp_2: String? =
                if (_stmt.isNull(_columnIndexOfInputs)) null else _stmt.getText(_columnIndexOfInputs)
            val _tmpInputs = __converters.jsonToInputList(_tmp_2)
            val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfOutItems)) null else
                _stmt.getText(_columnIndexOfOutItems)
            val _tmpOutItems = __converters.jsonToOutItemList(_tmp_3)
            _item = ComfyTask(_tmpId, _tmpAppId, _tmpExAppId, _tmpWorkflowExpired, _tmpUserId,
                _tmpUserAvatar, _tmpStatus, _tmpCreatedAt, _tmpOutType, _tmpBtnClt,
                _tmpPreviewBtnClt, _tmpInputs, _tmpOutItems)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  public override suspend fun upsertAudioTagClt(list: ArrayList<AudioTag>): Unit =
      performInTransactionSuspending(__db) {
    // Runs the interface's default body in one transaction.
    super@ComfyDao_Impl.upsertAudioTagClt(list)
  }

  public override suspend fun upsertAudioWithPageWithoutClear(list: ArrayList<AudioPojo>,
      feed: PageFeed): Unit = performInTransactionSuspending(__db) {
    // "allTagId" is the same tag id that audio10 filters on. The 1 is passed through as is.
    super@ComfyDao_Impl.upsertAudioWithPageWithoutClear(list, "allTagId", 1, feed)
  }

  public override suspend fun clearFeedWithInNode(appId: Long) {
    // SQLite's || turns the bound Long into text, so appId 42 deletes rows with feedKey
    // 'comfyAppInputList_42'. inNodes builds the same key, and the two must stay in step.
    val _sql: String = "DELETE FROM feed WHERE feedKey = 'comfyAppInputList_' || ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, appId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsertTaskWithPage(list: List<ComfyTask>, taskType: Int,
      feed: PageFeed): Unit = performInTransactionSuspending(__db) {
    // Runs the interface's default body in one transaction.
    super@ComfyDao_Impl.upsertTaskWithPage(list, taskType, feed)
  }

  public override fun audio10(): Flow<List<AudioPojo>> {
    // The comma inside INNER JOIN makes audioTagCross and feed one cross join, filtered by the ON
    // and WHERE conditions. The key resolves to 'audioListFeedKey_allTagId', and only the first 10
    // rows in feed order are kept.
    val _sql: String =
        "SELECT audioPojo.* FROM audioPojo INNER JOIN audioTagCross,feed ON audioPojo.id = audioTagCross.audioId AND feed.itemId = audioPojo.id WHERE feedKey = 'audioListFeedKey_' || 'allTagId' AND audioTagCross.audioTagId = 'allTagId' ORDER BY idxPage ASC,idx ASC LIMIT 10"
    // The first argument is inTransaction = false. The flow re-runs the query whenever audioPojo,
    // audioTagCross or feed changes.
    return createFlow(__db, false, arrayOf<String>(
      "audioPojo",
      "audioTagCross",
      "feed")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAudioFormat: Int = getColumnIndexOrThrow(_stmt, "audioFormat")
        val _columnIndexOfIsSystemTtsVoice: Int = getColumnIndexOrThrow(_stmt, "isSystemTtsVoice")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSampleRate: Int = getColumnIndexOrThrow(_stmt, "sampleRate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "createAt")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _result: MutableList<AudioPojo> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioPojo
          _item = AudioPojo(
              _stmt.getText(_columnIndexOfId),
              _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfAudioFormat),
              _stmt.getLong(_columnIndexOfIsSystemTtsVoice).toInt() != 0,
              _stmt.getLong(_columnIndexOfType).toInt(),
              _stmt.getLong(_columnIndexOfSampleRate).toInt(),
              _stmt.getLong(_columnIndexOfDuration).toInt(),
              _stmt.getText(_columnIndexOfUrl),
              _stmt.getLong(_columnIndexOfCreateAt),
              _stmt.getLong(_columnIndexOfIsFav).toInt() != 0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upsert matches existing rows by (id, appId).
   */
  public override suspend fun upsertInNode(nodes: Array<InNode>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfInNode.upsert(_connection, nodes)
  }

  public override suspend fun delObjects(ids: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM objects WHERE id in (")
    val _inputSize: Int = ids.size
    // One "?" is written per id, comma separated, so 3 ids give "IN (?,?,?)". An empty list gives
    // "IN ()", which SQLite treats as matching nothing. The SQLite cap on bound parameters limits
    // how many ids one call can take.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding starts at 1 and follows list order. A duplicate id only repeats a value in the
        // list.
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun inNodes(appId: Long): Flow<List<InNode>> {
    // appId is bound twice: once for inNode.appId and once to build the feed key, so 42 gives
    // 'comfyAppInputList_42'.
    val _sql: String =
        "SELECT inNode.* FROM inNode INNER JOIN feed ON id = itemId WHERE appId = ? AND feedKey = 'comfyAppInputList_' || ? ORDER BY idxPage ASC,idx ASC"
    return createFlow(__db, false, arrayOf<String>(
      "inNode",
      "feed")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, appId)
        val _argIndex_1: Int = 2
        _stmt.bindLong(_argIndex_1, appId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSizeLimit: Int = getColumnIndexOrThrow(_stmt, "sizeLimit")
        val _columnIndexOfTryValue: Int = getColumnIndexOrThrow(_stmt, "tryValue")
        val _columnIndexOfHint: Int = getColumnIndexOrThrow(_stmt, "hint")
        val _columnIndexOfDefText: Int = getColumnIndexOrThrow(_stmt, "defText")
        val _columnIndexOfUriPic: Int = getColumnIndexOrThrow(_stmt, "uriPic")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfIdOption: Int = getColumnIndexOrThrow(_stmt, "idOption")
        val _columnIndexOfInputNodeType: Int = getColumnIndexOrThrow(_stmt, "inputNodeType")
        val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
        val _columnIndexOfIsCount: Int = getColumnIndexOrThrow(_stmt, "isCount")
        val _columnIndexOfUnitOfCount: Int = getColumnIndexOrThrow(_stmt, "unitOfCount")
        val _columnIndexOfLimitCount: Int = getColumnIndexOrThrow(_stmt, "limitCount")
        val _result: MutableList<InNode> = mutableListOf()
        while (_stmt.step()) {
          val _item: InNode
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpAppId: Long = _stmt.getLong(_columnIndexOfAppId)
          val _tmpParentId: String? = if (_stmt.isNull(_columnIndexOfParentId)) null else
              _stmt.getText(_columnIndexOfParentId)
          val _tmpDescription: String = _stmt.getText(_columnIndexOfDescription)
          val _tmpSizeLimit: Long = _stmt.getLong(_columnIndexOfSizeLimit)
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfTryValue)) null else
              _stmt.getText(_columnIndexOfTryValue)
          // splitStrings receives null when tryValue is NULL.
          val _tmpTryValue = __converters.splitStrings(_tmp)
          val _tmpHint: String = _stmt.getText(_columnIndexOfHint)
          val _tmpDefText: String? = if (_stmt.isNull(_columnIndexOfDefText)) null else
              _stmt.getText(_columnIndexOfDefText)
          val _tmpUriPic: String? = if (_stmt.isNull(_columnIndexOfUriPic)) null else
              _stmt.getText(_columnIndexOfUriPic)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfOptions)) null else
              _stmt.getText(_columnIndexOfOptions)
          val _tmpOptions = __converters.jsonToChoiceOptionList(_tmp_1)
          val _tmpIdOption: String = _stmt.getText(_columnIndexOfIdOption)
          // Throws IllegalArgumentException for a stored name with no matching constant, which
          // fails this whole emission.
          val _tmpInputNodeType: InputNodeType =
              __InputNodeType_stringToEnum(_stmt.getText(_columnIndexOfInputNodeType))
          val _tmpSourceType: String = _stmt.getText(_columnIndexOfSourceType)
          val _tmpIsCount: Boolean = _stmt.getLong(_columnIndexOfIsCount).toInt() != 0
          val _tmpUnitOfCount: Int = _stmt.getLong(_columnIndexOfUnitOfCount).toInt()
          val _tmpLimitCount: Int = _stmt.getLong(_columnIndexOfLimitCount).toInt()
          _item = InNode(_tmpId, _tmpAppId, _tmpParentId, _tmpDescription, _tmpSizeLimit,
              _tmpTryValue, _tmpHint, _tmpDefText, _tmpUriPic, _tmpOptions, _tmpIdOption,
              _tmpInputNodeType, _tmpSourceType, _tmpIsCount, _tmpUnitOfCount, _tmpLimitCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun audio(key: String): PagingSource<Int, AudioPojo> {
    // key fills both placeholders, so each tag's feed is named after the tag. For example, key
    // "t1" reads feedKey 'audioListFeedKey_t1' joined against audioTagId 't1'.
    val _sql: String =
        "SELECT audioPojo.* FROM audioPojo INNER JOIN audioTagCross,feed ON audioPojo.id = audioTagCross.audioId AND feed.itemId = audioPojo.id WHERE feedKey = 'audioListFeedKey_' || ? AND audioTagCross.audioTagId = ? ORDER BY idxPage ASC,idx ASC "
    return __pagingSourceDaoReturnTypeConverter.convert(__db, arrayOf<String>(
        "audioPojo",
        "audioTagCross",
        "feed"), RoomRawQuery(
      sql = _sql,
      onBindStatement = {
        val _argIndex: Int = 1
        it.bindText(_argIndex, key)
        val _argIndex_1: Int = 2
        it.bindText(_argIndex_1, key)
      }
    )) { _rawQuery ->
      performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
        try {
          _rawQuery.getBindingFunction().invoke(_stmt)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfAudioFormat: Int = getColumnIndexOrThrow(_stmt, "audioFormat")
          val _columnIndexOfIsSystemTtsVoice: Int =
              getColumnIndexOrThrow(_stmt, "isSystemTtsVoice")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfSampleRate: Int = getColumnIndexOrThrow(_stmt, "sampleRate")
          val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "createAt")
          val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
          val _result: MutableList<AudioPojo> = mutableListOf()
          while (_stmt.step()) {
            val _item: AudioPojo
            _item = AudioPojo(
                _stmt.getText(_columnIndexOfId),
                _stmt.getText(_columnIndexOfName),
                _stmt.getText(_columnIndexOfAudioFormat),
                _stmt.getLong(_columnIndexOfIsSystemTtsVoice).toInt() != 0,
                _stmt.getLong(_columnIndexOfType).toInt(),
                _stmt.getLong(_columnIndexOfSampleRate).toInt(),
                _stmt.getLong(_columnIndexOfDuration).toInt(),
                _stmt.getText(_columnIndexOfUrl),
                _stmt.getLong(_columnIndexOfCreateAt),
                _stmt.getLong(_columnIndexOfIsFav).toInt() != 0)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  public override suspend fun upsertTask(list: List<ComfyTask>): Unit =
      performInTransactionSuspending(__db) {
    // Runs the interface's default body in one transaction.
    super@ComfyDao_Impl.upsertTask(list)
  }

  public override suspend fun upsertAudioTag(tags: Array<AudioTag>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAudioTag.upsert(_connection, tags)
  }

  public override suspend fun checkInNodes(appId: Long): List<InNode> {
    // Unlike inNodes, there is no feedKey condition. Any feed row listing the node's id counts,
    // and a node listed in several feeds appears once per listing. This is a one-shot read and is
    // not observed.
    val _sql: String =
        "SELECT inNode.* FROM inNode INNER JOIN feed ON id = itemId WHERE appId = ? ORDER BY idxPage ASC,idx ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, appId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSizeLimit: Int = getColumnIndexOrThrow(_stmt, "sizeLimit")
        val _columnIndexOfTryValue: Int = getColumnIndexOrThrow(_stmt, "tryValue")
        val _columnIndexOfHint: Int = getColumnIndexOrThrow(_stmt, "hint")
        val _columnIndexOfDefText: Int = getColumnIndexOrThrow(_stmt, "defText")
        val _columnIndexOfUriPic: Int = getColumnIndexOrThrow(_stmt, "uriPic")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfIdOption: Int = getColumnIndexOrThrow(_stmt, "idOption")
        val _columnIndexOfInputNodeType: Int = getColumnIndexOrThrow(_stmt, "inputNodeType")
        val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
        val _columnIndexOfIsCount: Int = getColumnIndexOrThrow(_stmt, "isCount")
        val _columnIndexOfUnitOfCount: Int = getColumnIndexOrThrow(_stmt, "unitOfCount")
        val _columnIndexOfLimitCount: Int = getColumnIndexOrThrow(_stmt, "limitCount")
        val _result: MutableList<InNode> = mutableListOf()
        while (_stmt.step()) {
          val _item: InNode
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpAppId: Long = _stmt.getLong(_columnIndexOfAppId)
          val _tmpParentId: String? = if (_stmt.isNull(_columnIndexOfParentId)) null else
              _stmt.getText(_columnIndexOfParentId)
          val _tmpDescription: String = _stmt.getText(_columnIndexOfDescription)
          val _tmpSizeLimit: Long = _stmt.getLong(_columnIndexOfSizeLimit)
          val _tmp: String? = if (_stmt.isNull(_columnIndexOfTryValue)) null else
              _stmt.getText(_columnIndexOfTryValue)
          val _tmpTryValue = __converters.splitStrings(_tmp)
          val _tmpHint: String = _stmt.getText(_columnIndexOfHint)
          val _tmpDefText: String? = if (_stmt.isNull(_columnIndexOfDefText)) null else
              _stmt.getText(_columnIndexOfDefText)
          val _tmpUriPic: String? = if (_stmt.isNull(_columnIndexOfUriPic)) null else
              _stmt.getText(_columnIndexOfUriPic)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfOptions)) null else
              _stmt.getText(_columnIndexOfOptions)
          val _tmpOptions = __converters.jsonToChoiceOptionList(_tmp_1)
          val _tmpIdOption: String = _stmt.getText(_columnIndexOfIdOption)
          val _tmpInputNodeType: InputNodeType =
              __InputNodeType_stringToEnum(_stmt.getText(_columnIndexOfInputNodeType))
          val _tmpSourceType: String = _stmt.getText(_columnIndexOfSourceType)
          val _tmpIsCount: Boolean = _stmt.getLong(_columnIndexOfIsCount).toInt() != 0
          val _tmpUnitOfCount: Int = _stmt.getLong(_columnIndexOfUnitOfCount).toInt()
          val _tmpLimitCount: Int = _stmt.getLong(_columnIndexOfLimitCount).toInt()
          _item = InNode(_tmpId, _tmpAppId, _tmpParentId, _tmpDescription, _tmpSizeLimit,
              _tmpTryValue, _tmpHint, _tmpDefText, _tmpUriPic, _tmpOptions, _tmpIdOption,
              _tmpInputNodeType, _tmpSourceType, _tmpIsCount, _tmpUnitOfCount, _tmpLimitCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsertAppDetail(model: ComfyAppModel1, list: ArrayList<InNode>): Unit =
      performInTransactionSuspending(__db) {
    // Runs the interface's default body in one transaction, so the detail row and its nodes are
    // written together.
    super@ComfyDao_Impl.upsertAppDetail(model, list)
  }

  public override suspend fun upsertObjects(objects: Array<Objects>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfObjects.upsert(_connection, objects)
  }

  public override suspend fun upsertPageFeed(feeds: Array<PageFeed>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPageFeed.upsert(_connection, feeds)
  }

  /**
   * insertFeed uses the same upsert adapter as upsertFeed, so an existing (feedKey, itemId) pair
   * is updated, not rejected.
   */
  public override suspend fun insertFeed(feeds: Array<Feed>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfFeed.upsert(_connection, feeds)
  }

  /**
   * Returns null both when no row exists for key and when nextPage is NULL. Callers cannot tell
   * the two cases apart.
   */
  public override suspend fun nextPage(key: String): Int? {
    val _sql: String = "SELECT nextPage FROM pageFeed WHERE feedKey = ? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _result: Int?
        if (_stmt.step()) {
          // Column 0 is nextPage, the only projected column.
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0).toInt()
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsertFeed(feeds: Array<Feed>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfFeed.upsert(_connection, feeds)
  }

  /**
   * Deletes page minPage and every later page of that feed. Earlier pages stay.
   */
  public override suspend fun clearFeedAtEnd(key: String, minPage: Int) {
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage >= ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _argIndex_1: Int = 2
        _stmt.bindLong(_argIndex_1, minPage.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun appList(): Flow<List<ComfyAppModel0>> {
    val _sql: String =
        "SELECT comfyApp.* FROM comfyApp INNER JOIN feed ON id = itemId WHERE feedKey = 'comfyAppList' ORDER BY idxPage ASC,idx ASC"
    return createFlow(__db, false, arrayOf<String>(
      "comfyApp",
      "feed")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfSzType: Int = getColumnIndexOrThrow(_stmt, "szType")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCatType: Int = getColumnIndexOrThrow(_stmt, "catType")
        val _result: MutableList<ComfyAppModel0> = mutableListOf()
        while (_stmt.step()) {
          val _item: ComfyAppModel0
          _item = ComfyAppModel0(
              _stmt.getText(_columnIndexOfId),
              _stmt.getText(_columnIndexOfIcon),
              _stmt.getText(_columnIndexOfSzType),
              _stmt.getLong(_columnIndexOfOrder).toInt(),
              _stmt.getLong(_columnIndexOfType).toInt(),
              _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfCatType))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun existSucTask(id: String): Boolean {
    // Only status 2 counts. EXISTS always yields one row holding 0 or 1.
    val _sql: String = "SELECT EXISTS (SELECT id FROM comfyTask WHERE id = ? AND status = 2)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _result: Boolean
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt() != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun audiosByName(name: String): PagingSource<Int, AudioPojo> {
    // This is a substring match. % and _ inside name act as wildcards because no ESCAPE is given,
    // and an empty name matches every row. SQLite's LIKE ignores case only for ASCII letters. Rows
    // are ordered favorites first, then newest, with id last so that ties keep a stable order
    // across pages.
    val _sql: String =
        "SELECT * FROM audioPojo WHERE name LIKE '%' || ? || '%' ORDER BY isFav DESC,createAt DESC,id DESC "
    return __pagingSourceDaoReturnTypeConverter.convert(__db, arrayOf<String>("audioPojo"),
        RoomRawQuery(
      sql = _sql,
      onBindStatement = {
        val _argIndex: Int = 1
        it.bindText(_argIndex, name)
      }
    )) { _rawQuery ->
      performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
        try {
          _rawQuery.getBindingFunction().invoke(_stmt)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfAudioFormat: Int = getColumnIndexOrThrow(_stmt, "audioFormat")
          val _columnIndexOfIsSystemTtsVoice: Int =
              getColumnIndexOrThrow(_stmt, "isSystemTtsVoice")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfSampleRate: Int = getColumnIndexOrThrow(_stmt, "sampleRate")
          val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "createAt")
          val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
          val _result: MutableList<AudioPojo> = mutableListOf()
          while (_stmt.step()) {
            val _item: AudioPojo
            _item = AudioPojo(
                _stmt.getText(_columnIndexOfId),
                _stmt.getText(_columnIndexOfName),
                _stmt.getText(_columnIndexOfAudioFormat),
                _stmt.getLong(_columnIndexOfIsSystemTtsVoice).toInt() != 0,
                _stmt.getLong(_columnIndexOfType).toInt(),
                _stmt.getLong(_columnIndexOfSampleRate).toInt(),
                _stmt.getLong(_columnIndexOfDuration).toInt(),
                _stmt.getText(_columnIndexOfUrl),
                _stmt.getLong(_columnIndexOfCreateAt),
                _stmt.getLong(_columnIndexOfIsFav).toInt() != 0)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  public override suspend fun upsertAudioTagCross(crosses: Array<AudioTagCross>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAudioTagCross.upsert(_connection, crosses)
  }

  public override suspend fun upsertAudio(pojos: Array<AudioPojo>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAudioPojo.upsert(_connection, pojos)
  }

  /**
   * Deletes exactly one page, minPage. Unlike clearFeedAtEnd, later pages stay.
   */
  public override suspend fun clearFeed(key: String, minPage: Int) {
    val _sql: String = "DELETE FROM feed WHERE feedKey = ? AND idxPage = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _argIndex_1: Int = 2
        _stmt.bindLong(_argIndex_1, minPage.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun checkTaskByIdFlow(key: String): Flow<ComfyTask?> {
    // Emits null while no task with this id exists. It re-queries on every comfyTask change, not
    // only on changes to this row.
    val _sql: String =
        "SELECT * FROM comfyTask WHERE id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf<String>("comfyTask")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
        val _columnIndexOfExAppId: Int = getColumnIndexOrThrow(_stmt, "exAppId")
        val _columnIndexOfWorkflowExpired: Int = getColumnIndexOrThrow(_stmt, "workflowExpired")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUserAvatar: Int = getColumnIndexOrThrow(_stmt, "userAvatar")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOutType: Int = getColumnIndexOrThrow(_stmt, "outType")
        val _columnIndexOfBtnClt: Int = getColumnIndexOrThrow(_stmt, "btnClt")
        val _columnIndexOfPreviewBtnClt: Int = getColumnIndexOrThrow(_stmt, "previewBtnClt")
        val _columnIndexOfInputs: Int = getColumnIndexOrThrow(_stmt, "inputs")
        val _columnIndexOfOutItems: Int = getColumnIndexOrThrow(_stmt, "outItems")
        val _result: ComfyTask?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpAppId: Long = _stmt.getLong(_columnIndexOfAppId)
          val _tmpExAppId: Long = _stmt.getLong(_columnIndexOfExAppId)
          val _tmpWorkflowExpired: Boolean =
              _stmt.getLong(_columnIndexOfWorkflowExpired).toInt() != 0
          val _tmpUserId: Long = _stmt.getLong(_columnIndexOfUserId)
          val _tmpUserAvatar: String = _stmt.getText(_columnIndexOfUserAvatar)
          val _tmpStatus: Int = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpOutType: String = _stmt.getText(_columnIndexOfOutType)
          val _tmp: String? =
              if (_stmt.isNull(_columnIndexOfBtnClt)) null else _stmt.getText(_columnIndexOfBtnClt)
          val _tmpBtnClt = __converters.jsonToComfyBtnList(_tmp)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfPreviewBtnClt)) null else
              _stmt.getText(_columnIndexOfPreviewBtnClt)
          val _tmpPreviewBtnClt = __converters.jsonToComfyBtnList(_tmp_1)
          val _tmp_2: String? =
              if (_stmt.isNull(_columnIndexOfInputs)) null else _stmt.getText(_columnIndexOfInputs)
          val _tmpInputs = __converters.jsonToInputList(_tmp_2)
          val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfOutItems)) null else
              _stmt.getText(_columnIndexOfOutItems)
          val _tmpOutItems = __converters.jsonToOutItemList(_tmp_3)
          _result = ComfyTask(_tmpId, _tmpAppId, _tmpExAppId, _tmpWorkflowExpired, _tmpUserId,
              _tmpUserAvatar, _tmpStatus, _tmpCreatedAt, _tmpOutType, _tmpBtnClt,
              _tmpPreviewBtnClt, _tmpInputs, _tmpOutItems)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun checkAudioByUrl(url: String): AudioPojo? {
    // Several rows may share a url. LIMIT 1 without ORDER BY returns whichever row SQLite reaches
    // first.
    val _sql: String = "SELECT * FROM audioPojo WHERE url = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, url)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAudioFormat: Int = getColumnIndexOrThrow(_stmt, "audioFormat")
        val _columnIndexOfIsSystemTtsVoice: Int = getColumnIndexOrThrow(_stmt, "isSystemTtsVoice")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfSampleRate: Int = getColumnIndexOrThrow(_stmt, "sampleRate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfCreateAt: Int = getColumnIndexOrThrow(_stmt, "createAt")
        val _columnIndexOfIsFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _result: AudioPojo?
        if (_stmt.step()) {
          _result = AudioPojo(
              _stmt.getText(_columnIndexOfId),
              _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfAudioFormat),
              _stmt.getLong(_columnIndexOfIsSystemTtsVoice).toInt() != 0,
              _stmt.getLong(_columnIndexOfType).toInt(),
              _stmt.getLong(_columnIndexOfSampleRate).toInt(),
              _stmt.getLong(_columnIndexOfDuration).toInt(),
              _stmt.getText(_columnIndexOfUrl),
              _stmt.getLong(_columnIndexOfCreateAt),
              _stmt.getLong(_columnIndexOfIsFav).toInt() != 0)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun flowApp(appId: Long): Flow<ComfyAppModel0?> {
    // comfyApp.id is written with bindText but compared here with a bound Long. A match relies on
    // SQLite applying the column's text affinity to the integer, so 42 matches '42'.
    val _sql: String =
        "SELECT * FROM comfyApp WHERE id = ?"
    return createFlow(__db, false, arrayOf<String>("comfyApp")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, appId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfSzType: Int = getColumnIndexOrThrow(_stmt, "szType")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCatType: Int = getColumnIndexOrThrow(_stmt, "catType")
        val _result: ComfyAppModel0?
        if (_stmt.step()) {
          _result = ComfyAppModel0(
              _stmt.getText(_columnIndexOfId),
              _stmt.getText(_columnIndexOfIcon),
              _stmt.getText(_columnIndexOfSzType),
              _stmt.getLong(_columnIndexOfOrder).toInt(),
              _stmt.getLong(_columnIndexOfType).toInt(),
              _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfCatType))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun audioTag(): Flow<List<AudioTag>> {
    val _sql: String =
        "SELECT audioTag.* FROM audioTag INNER JOIN feed ON id = itemId WHERE feedKey = 'audioTagListFeedKey' ORDER BY idxPage ASC,idx ASC"
    return createFlow(__db, false, arrayOf<String>("audioTag", "feed")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<AudioTag> = mutableListOf()
        while (_stmt.step()) {
          val _item: AudioTag
          _item = AudioTag(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfName))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsertAudioWithPage(
    list: List<AudioPojo>,
    tagId: String,
    tagSize: Int,
    feed: PageFeed,
  ): Unit = performInTransactionSuspending(__db) {
    super@ComfyDao_Impl.upsertAudioWithPage(list, tagId, tagSize, feed)
  }

  public override suspend fun clearFeedWithTask(
    page: Int,
    appId: Long,
    userId: Long,
  ) {
    // Removes only 'comfyTaskList' rows on the given page whose task has this appId and userId.
    // Other users' entries on the same page remain. Inside EXISTS, id is comfyTask.id and itemId
    // refers to the outer feed row.
    val _sql: String =
        "DELETE FROM feed WHERE feedKey = 'comfyTaskList' AND idxPage = ? AND EXISTS (SELECT 1 FROM comfyTask WHERE id = itemId AND appId = ? AND userId = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, page.toLong())
        val _argIndex_1: Int = 2
        _stmt.bindLong(_argIndex_1, appId)
        val _argIndex_2: Int = 3
        _stmt.bindLong(_argIndex_2, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun existApp(appId: Long): Boolean {
    // Uses the same text-against-Long comparison as flowApp.
    val _sql: String = "SELECT EXISTS (SELECT id FROM comfyApp WHERE id = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, appId)
        val _result: Boolean
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt() != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun existTask(taskId: String): Boolean {
    val _sql: String = "SELECT EXISTS (SELECT id FROM comfyTask WHERE id = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _result: Boolean
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt() != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This array overload writes to comfyAppDetail. The ComfyAppModel0 overload writes to comfyApp.
   */
  public override suspend fun upsertApp(models: Array<ComfyAppModel1>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfComfyAppModel1.upsert(_connection, models)
  }

  /**
   * Writes the tasks directly in one transaction. The List overload runs the interface's default
   * body instead.
   */
  public override suspend fun upsertTask(tasks: Array<ComfyTask>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfComfyTask.upsert(_connection, tasks)
  }

  public override fun checkLastTask(
    appId: Long,
    userId: Long,
  ): Flow<ComfyTask?> {
    // Emits the task at the earliest feed position (lowest idxPage, then lowest idx), or null if
    // none exists.
    val _sql: String =
        "SELECT comfyTask.* FROM comfyTask INNER JOIN feed ON id = itemId WHERE appId = ? AND userId = ? ORDER BY idxPage ASC,idx ASC LIMIT 1"
    return createFlow(__db, false, arrayOf<String>(
      "comfyTask",
      "feed")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, appId)
        val _argIndex_1: Int = 2
        _stmt.bindLong(_argIndex_1, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
        val _columnIndexOfExAppId: Int = getColumnIndexOrThrow(_stmt, "exAppId")
        val _columnIndexOfWorkflowExpired: Int = getColumnIndexOrThrow(_stmt, "workflowExpired")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfUserAvatar: Int = getColumnIndexOrThrow(_stmt, "userAvatar")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfOutType: Int = getColumnIndexOrThrow(_stmt, "outType")
        val _columnIndexOfBtnClt: Int = getColumnIndexOrThrow(_stmt, "btnClt")
        val _columnIndexOfPreviewBtnClt: Int = getColumnIndexOrThrow(_stmt, "previewBtnClt")
        val _columnIndexOfInputs: Int = getColumnIndexOrThrow(_stmt, "inputs")
        val _columnIndexOfOutItems: Int = getColumnIndexOrThrow(_stmt, "outItems")
        val _result: ComfyTask?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpAppId: Long = _stmt.getLong(_columnIndexOfAppId)
          val _tmpExAppId: Long = _stmt.getLong(_columnIndexOfExAppId)
          val _tmpWorkflowExpired: Boolean =
              _stmt.getLong(_columnIndexOfWorkflowExpired).toInt() != 0
          val _tmpUserId: Long = _stmt.getLong(_columnIndexOfUserId)
          val _tmpUserAvatar: String = _stmt.getText(_columnIndexOfUserAvatar)
          val _tmpStatus: Int = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpCreatedAt: Long = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpOutType: String = _stmt.getText(_columnIndexOfOutType)
          val _tmp: String? =
              if (_stmt.isNull(_columnIndexOfBtnClt)) null else _stmt.getText(_columnIndexOfBtnClt)
          val _tmpBtnClt = __converters.jsonToComfyBtnList(_tmp)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfPreviewBtnClt)) null else
              _stmt.getText(_columnIndexOfPreviewBtnClt)
          val _tmpPreviewBtnClt = __converters.jsonToComfyBtnList(_tmp_1)
          val _tmp_2: String? =
              if (_stmt.isNull(_columnIndexOfInputs)) null else _stmt.getText(_columnIndexOfInputs)
          val _tmpInputs = __converters.jsonToInputList(_tmp_2)
          val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfOutItems)) null else
              _stmt.getText(_columnIndexOfOutItems)
          val _tmpOutItems = __converters.jsonToOutItemList(_tmp_3)
          _result = ComfyTask(_tmpId, _tmpAppId, _tmpExAppId, _tmpWorkflowExpired, _tmpUserId,
              _tmpUserAvatar, _tmpStatus, _tmpCreatedAt, _tmpOutType, _tmpBtnClt,
              _tmpPreviewBtnClt, _tmpInputs, _tmpOutItems)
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
   * These strings are what existing rows hold on disk. Renaming a constant leaves old rows
   * unreadable unless they are rewritten too.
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
   * Unknown names throw IllegalArgumentException. A single such row makes every list read that
   * includes it fail.
   */
  private fun __InputNodeType_stringToEnum(_value: String): InputNodeType = when (_value) {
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
     * No converters beyond those built in this class are required.
     */
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
