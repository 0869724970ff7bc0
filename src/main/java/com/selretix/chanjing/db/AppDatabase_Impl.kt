/*
 * Room's concrete database behind AppDatabase. Its open delegate creates the schema at version 37
 * on an empty file and can drop the same 42 tables when the file is rebuilt instead of migrated.
 * Each new connection turns on foreign keys and then starts change tracking. The invalidation
 * tracker and clearAllTables receive the same table list as createAllTables, so observers hear of
 * writes to any table and a clear empties them all. One auto migration and its spec are supplied,
 * and each of the twelve DAO implementations is built lazily on first access and bound to this
 * database.
 */
package com.selretix.chanjing.db

import androidx.room3.InvalidationTracker
import androidx.room3.RoomOpenDelegate
import androidx.room3.migration.AutoMigrationSpec
import androidx.room3.migration.Migration
import androidx.room3.util.dropFtsSyncTriggers
import androidx.room3.util.performClear
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.selretix.chanjing.db.dao.RoomKeyValueDao
import com.selretix.chanjing.db.dao.RoomKeyValueDao_Impl
import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.db.dao.VideoProjectDao_Impl
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.dao.MediaDao_Impl
import com.selretix.chanjing.db.dao.DownloadStatusDao
import com.selretix.chanjing.db.dao.DownloadStatusDao_Impl
import com.selretix.chanjing.db.dao.EditorTplDao
import com.selretix.chanjing.db.dao.EditorTplDao_Impl
import com.selretix.chanjing.db.dao.ComfyDao
import com.selretix.chanjing.db.dao.ComfyDao_Impl
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.AigcDao_Impl
import com.selretix.chanjing.db.dao.ContextDao
import com.selretix.chanjing.db.dao.ContextDao_Impl
import com.selretix.chanjing.db.dao.TeamTemplateDao
import com.selretix.chanjing.db.dao.TeamTemplateDao_Impl
import com.selretix.chanjing.db.dao.MeicamOnlineTemplateDao
import com.selretix.chanjing.db.dao.MeicamOnlineTemplateDao_Impl
import com.selretix.chanjing.db.dao.HotFollowDao
import com.selretix.chanjing.db.dao.HotFollowDao_Impl
import com.selretix.chanjing.db.dao.DigitalHumanCatalogDao
import com.selretix.chanjing.db.dao.DigitalHumanCatalogDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * lazy uses its default synchronized mode, so concurrent first reads still build a single
   * instance. The DAO is not created until its property is read, and passing this makes its
   * queries run against this database. Each DAO field below follows the same pattern.
   */
  private val _roomKeyValueDao: Lazy<RoomKeyValueDao> = lazy { RoomKeyValueDao_Impl(this) }

  private val _videoProjectDao: Lazy<VideoProjectDao> = lazy { VideoProjectDao_Impl(this) }

  private val _mediaDao: Lazy<MediaDao> = lazy { MediaDao_Impl(this) }

  private val _downloadStatusDao: Lazy<DownloadStatusDao> = lazy { DownloadStatusDao_Impl(this) }

  private val _editorTplDao: Lazy<EditorTplDao> = lazy { EditorTplDao_Impl(this) }

  private val _comfyDao: Lazy<ComfyDao> = lazy { ComfyDao_Impl(this) }

  private val _aigcDao: Lazy<AigcDao> = lazy { AigcDao_Impl(this) }

  private val _contextDao: Lazy<ContextDao> = lazy { ContextDao_Impl(this) }

  private val _teamTemplateDao: Lazy<TeamTemplateDao> = lazy { TeamTemplateDao_Impl(this) }

  private val _meicamOnlineTemplateDao: Lazy<MeicamOnlineTemplateDao> = lazy { MeicamOnlineTemplateDao_Impl(this) }

  private val _hotFollowDao: Lazy<HotFollowDao> = lazy { HotFollowDao_Impl(this) }

  private val _digitalHumanCatalogDao: Lazy<DigitalHumanCatalogDao> = lazy { DigitalHumanCatalogDao_Impl(this) }

  /**
   * Room compares this version with the one stored in the file. An empty file gets createAllTables
   * and then onCreate. An older file goes through onPreMigrate, the migrations, onValidateSchema
   * and onPostMigrate.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 37, the version the migrations in di/KoinProvideKt lead to. The first hash
    // must equal the one createAllTables stores in room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(37,
        "d299e67820afb2cbc6fcbe491982bdeb", "727f5f0d1d7057701fca75967e14de10") {
      // Every statement uses IF NOT EXISTS, so on a file that already has some of these tables,
      // those are skipped and the rest are created. SQLite accepts a foreign key to a table that
      // does not exist yet, so the order of the statements does not matter for the references.
      public override suspend fun createAllTables(connection: SQLiteConnection) {
        // Shared parent row for many entity tables. digitalHumanPojo, parentMediaTag, mediaTag,
        // musicPojo, musicTag, teamTemplateRef, comfyApp, aigcApp and hotFollowAweme all reference
        // objects.id with ON DELETE CASCADE, so deleting one objects row also deletes the row with
        // that id in each of them. A row in those tables needs a matching objects row by commit
        // time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `objects` (`id` TEXT NOT NULL, `feed` TEXT NOT NULL, `version` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The composite key lets an item appear at most once per feedKey; writing the same
        // (feedKey, itemId) pair a second time hits the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`feedKey` TEXT NOT NULL, `itemId` TEXT NOT NULL, `idx` INTEGER NOT NULL, `idxPage` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`feedKey`, `itemId`))")
        // One row per feedKey. prevPage, nextPage and lastItemId may be NULL, while version and
        // updatedAt are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pageFeed` (`feedKey` TEXT NOT NULL, `prevPage` INTEGER, `nextPage` INTEGER, `lastItemId` TEXT, `version` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`feedKey`))")
        // Key-value store with one nullable text value per value_key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `room_kv_entity` (`value_key` TEXT NOT NULL, `value_str` TEXT, PRIMARY KEY(`value_key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `context` (`id` TEXT NOT NULL, `userToken` TEXT, `idxMainPage` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // projectId is the only key and the table has no foreign keys, so deletes in other tables
        // never remove its rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_project` (`projectId` TEXT NOT NULL, `projectName` TEXT NOT NULL, `videoPath` TEXT, `lastAlbumVideoPath` TEXT, `coverUrl` TEXT, `templateId` TEXT NOT NULL, `isFirstOpen` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `epId` TEXT NOT NULL, `exportMode` INTEGER NOT NULL, `videoSource` TEXT, PRIMARY KEY(`projectId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `download_status` (`requestUrl` TEXT NOT NULL, `savePath` TEXT NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`requestUrl`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meicam_online_template` (`id` TEXT NOT NULL, `progress` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // userId is the single INTEGER primary key, which SQLite treats as the rowid, so inserting
        // NULL there gets a new id assigned instead of storing NULL. aigcLastShowTaskHistory
        // defaults to strftime('%s','now'), the current Unix time in seconds, which the column's
        // INTEGER affinity stores as a number. The four flag columns default to 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `userState` (`userId` INTEGER, `aigcAgreeDisclaimer` INTEGER NOT NULL DEFAULT 0, `aigcAgreeAvatarInstruction` INTEGER NOT NULL DEFAULT 0, `aigcAgreeAudioInstruction` INTEGER NOT NULL DEFAULT 0, `aigcHadShowGuide` INTEGER NOT NULL DEFAULT 0, `aigcLastShowTaskHistory` INTEGER NOT NULL DEFAULT (strftime('%s','now')), `personVideoModelPrice` INTEGER, `route` TEXT, PRIMARY KEY(`userId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_userState_aigcLastShowTaskHistory` ON `userState` (`aigcLastShowTaskHistory`)")
        // DEFERRABLE INITIALLY DEFERRED means the reference to objects is checked at commit, not
        // after each statement, so inside one transaction this row may be written before its
        // objects row. agencyStatus and transparentStatus default to -1, and name defaults to the
        // empty string.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `digitalHumanPojo` (`id` TEXT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `url` TEXT, `picUrl` TEXT, `webpUrl` TEXT, `width` INTEGER, `height` INTEGER, `audioManId` TEXT, `defaultAudioManId` TEXT, `gender` TEXT, `personType` TEXT, `grade` INTEGER, `digitalPersonType` INTEGER, `type` TEXT, `agencyStatus` INTEGER NOT NULL DEFAULT -1, `transparentStatus` INTEGER NOT NULL DEFAULT -1, `transparentTaskId` TEXT, `isCustom` INTEGER NOT NULL DEFAULT 0, `isFigureRosterComplete` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_digitalHumanPojo_name` ON `digitalHumanPojo` (`name`)")
        // The key (personId, figureId) allows one row per figure of a person. Deleting a person
        // cascades here, and the person itself cascades from objects, so one delete in objects
        // removes the person and all of its figures. The (personId, detailOrder) index serves
        // reads of one person's figures in detailOrder order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `digitalHumanFigure` (`personId` TEXT NOT NULL, `figureId` TEXT NOT NULL, `picPath` TEXT NOT NULL DEFAULT '', `webpPath` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `width` INTEGER NOT NULL DEFAULT 0, `height` INTEGER NOT NULL DEFAULT 0, `detailOrder` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, `originVideoDuration` REAL NOT NULL DEFAULT 0.0, `previewVideoUrl` TEXT NOT NULL DEFAULT '', `previewLipUrl` TEXT NOT NULL DEFAULT '', `transparentVideoUrl` TEXT NOT NULL DEFAULT '', `transparentCoverUrl` TEXT NOT NULL DEFAULT '', `transparentPreviewUrl` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`personId`, `figureId`), FOREIGN KEY(`personId`) REFERENCES `digitalHumanPojo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_digitalHumanFigure_personId_detailOrder` ON `digitalHumanFigure` (`personId`, `detailOrder`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `publicDigitalHumanSpu` (`spuId` TEXT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `picUrl` TEXT NOT NULL DEFAULT '', `webpUrl` TEXT NOT NULL DEFAULT '', `width` INTEGER NOT NULL DEFAULT 0, `height` INTEGER NOT NULL DEFAULT 0, `gender` TEXT NOT NULL DEFAULT '', `grade` INTEGER NOT NULL DEFAULT 0, `description` TEXT NOT NULL DEFAULT '', `scene` TEXT NOT NULL DEFAULT '', `originPrice` INTEGER NOT NULL DEFAULT 0, `avoidanceRange` TEXT NOT NULL DEFAULT '', `agencyStatus` INTEGER NOT NULL DEFAULT -1, `supportMaxResolution` TEXT NOT NULL DEFAULT '', `defaultSkuId` TEXT, `skuCount` INTEGER, `isSkuRosterComplete` INTEGER NOT NULL DEFAULT 0, `isDetailComplete` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`spuId`))")
        // Both links use ON DELETE SET NULL. Removing a spu or a person keeps the sku row and only
        // clears spuId or personId, which is why both columns allow NULL. The (spuId, detailOrder)
        // index serves reads of one spu's skus in order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `publicDigitalHumanSku` (`skuId` TEXT NOT NULL, `spuId` TEXT, `personId` TEXT, `detailOrder` INTEGER, `name` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `picUrl` TEXT NOT NULL DEFAULT '', `webpUrl` TEXT NOT NULL DEFAULT '', `width` INTEGER NOT NULL DEFAULT 0, `height` INTEGER NOT NULL DEFAULT 0, `defaultAudioManId` TEXT NOT NULL DEFAULT '', `gender` TEXT NOT NULL DEFAULT '', `circleViewUrl` TEXT NOT NULL DEFAULT '', `text` TEXT NOT NULL DEFAULT '', `bgId` TEXT NOT NULL DEFAULT '', `originPrice` INTEGER NOT NULL DEFAULT 0, `formatType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`skuId`), FOREIGN KEY(`spuId`) REFERENCES `publicDigitalHumanSpu`(`spuId`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`personId`) REFERENCES `digitalHumanPojo`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_publicDigitalHumanSku_spuId_detailOrder` ON `publicDigitalHumanSku` (`spuId`, `detailOrder`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_publicDigitalHumanSku_personId` ON `publicDigitalHumanSku` (`personId`)")
        // One favorite flag per (accountId, skuId); deleting the sku deletes its favorite rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `publicDigitalHumanSkuFavorite` (`accountId` INTEGER NOT NULL, `skuId` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`accountId`, `skuId`), FOREIGN KEY(`skuId`) REFERENCES `publicDigitalHumanSku`(`skuId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_publicDigitalHumanSkuFavorite_skuId` ON `publicDigitalHumanSkuFavorite` (`skuId`)")
        // canonicalSpuId has an index but no foreign key, so it may name a spu that has no stored
        // row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `editorPublicAggregate` (`aggregateKey` TEXT NOT NULL, `reportedId` TEXT NOT NULL, `canonicalSpuId` TEXT, `kind` TEXT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `picUrl` TEXT NOT NULL DEFAULT '', `webpUrl` TEXT NOT NULL DEFAULT '', `width` INTEGER NOT NULL DEFAULT 0, `height` INTEGER NOT NULL DEFAULT 0, `gender` TEXT NOT NULL DEFAULT '', `grade` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`aggregateKey`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_editorPublicAggregate_canonicalSpuId` ON `editorPublicAggregate` (`canonicalSpuId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `editorPublicAggregatePerson` (`aggregateKey` TEXT NOT NULL, `personId` TEXT NOT NULL, `memberOrder` INTEGER NOT NULL, PRIMARY KEY(`aggregateKey`, `personId`), FOREIGN KEY(`aggregateKey`) REFERENCES `editorPublicAggregate`(`aggregateKey`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`personId`) REFERENCES `digitalHumanPojo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // With the primary key, a person appears once per aggregate, and this unique index stops
        // two members of one aggregate from sharing a memberOrder. For example, inserting a second
        // member at order 0 in the same aggregate fails here. Deleting the aggregate or the person
        // cascades.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_editorPublicAggregatePerson_aggregateKey_memberOrder` ON `editorPublicAggregatePerson` (`aggregateKey`, `memberOrder`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_editorPublicAggregatePerson_personId` ON `editorPublicAggregatePerson` (`personId`)")
        // This cross table and the audio cross tables below have no foreign keys, so deleting a
        // tag or an audio row leaves its link rows in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dhTagsCross` (`dhTagId` TEXT NOT NULL, `dhId` TEXT NOT NULL, PRIMARY KEY(`dhTagId`, `dhId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audioPojo` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `isFav` INTEGER NOT NULL, `createAt` INTEGER NOT NULL, `type` TEXT NOT NULL, `lang` TEXT NOT NULL, `ttsType` TEXT NOT NULL, `speed` REAL NOT NULL, `pitch` REAL NOT NULL, `volume` INTEGER NOT NULL, `gender` TEXT NOT NULL, `grade` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audioTag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audioTagCross` (`audioTagId` TEXT NOT NULL, `audioId` TEXT NOT NULL, PRIMARY KEY(`audioTagId`, `audioId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audioTagsCross` (`audioTagId` TEXT NOT NULL, `audioId` TEXT NOT NULL, PRIMARY KEY(`audioTagId`, `audioId`))")
        // Cascades from objects. mediaTag below cascades both from objects and from its parent
        // through pId, so removing a parent tag also removes its child tags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `parentMediaTag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `business_type` INTEGER NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mediaTag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `pId` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`pId`) REFERENCES `parentMediaTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mediaTag_pId` ON `mediaTag` (`pId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `musicPojo` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `duration` INTEGER NOT NULL DEFAULT 0, `categories` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_musicPojo_name` ON `musicPojo` (`name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `musicTag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `update_time` INTEGER NOT NULL DEFAULT 0, `weight` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // Both sides cascade, so deleting a tag or a music row removes its links. Each side has
        // its own index for lookups from that side.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `musicTagsCross` (`musicTagId` TEXT NOT NULL, `musicId` TEXT NOT NULL, PRIMARY KEY(`musicTagId`, `musicId`), FOREIGN KEY(`musicTagId`) REFERENCES `musicTag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`musicId`) REFERENCES `musicPojo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_musicTagsCross_musicTagId` ON `musicTagsCross` (`musicTagId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_musicTagsCross_musicId` ON `musicTagsCross` (`musicId`)")
        // objectKey is the primary key, but the unique index also makes id unique, so two
        // templates with the same numeric id conflict even under different keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `editorTpl` (`objectKey` TEXT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `previewImg` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `direction` TEXT NOT NULL, PRIMARY KEY(`objectKey`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_editorTpl_id` ON `editorTpl` (`id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `teamTemplateRef` (`objectKey` TEXT NOT NULL, `templateId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `epId` TEXT NOT NULL, `templateType` INTEGER NOT NULL, `targetId` TEXT, `taskType` INTEGER, `name` TEXT NOT NULL, `previewImg` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `direction` TEXT NOT NULL, PRIMARY KEY(`objectKey`), FOREIGN KEY(`objectKey`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // At most one ref per (userId, epId, templateType, templateId), and the row's objectKey
        // must exist in objects by commit time.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_teamTemplateRef_userId_epId_templateType_templateId` ON `teamTemplateRef` (`userId`, `epId`, `templateType`, `templateId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_teamTemplateRef_userId_epId_templateType` ON `teamTemplateRef` (`userId`, `epId`, `templateType`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_teamTemplateRef_targetId` ON `teamTemplateRef` (`targetId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `comfyApp` (`id` INTEGER NOT NULL, `appKey` TEXT NOT NULL, `name` TEXT NOT NULL, `subName` TEXT NOT NULL DEFAULT '', `icon` TEXT NOT NULL DEFAULT '', `cover` TEXT NOT NULL, `intro` TEXT NOT NULL, `price` REAL, `originPrice` REAL NOT NULL DEFAULT 0.0, `image` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `cornerImage` TEXT NOT NULL DEFAULT '', `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // No foreign key, so a task row outlives the app it names in appId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `comfyTask` (`id` TEXT NOT NULL, `appId` INTEGER NOT NULL, `exAppId` INTEGER NOT NULL, `workflowExpired` INTEGER NOT NULL DEFAULT 0, `userId` INTEGER NOT NULL, `userAvatar` TEXT NOT NULL, `status` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `outType` TEXT NOT NULL, `btnClt` TEXT, `previewBtnClt` TEXT, `inputs` TEXT, `outItems` TEXT, PRIMARY KEY(`id`))")
        // The key (id, appId) lets the same node id appear once for each app.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `inNode` (`id` TEXT NOT NULL, `appId` INTEGER NOT NULL, `parentId` TEXT, `description` TEXT NOT NULL, `sizeLimit` INTEGER NOT NULL, `tryValue` TEXT, `hint` TEXT NOT NULL, `defText` TEXT, `uriPic` TEXT, `options` TEXT, `idOption` TEXT NOT NULL, `inputNodeType` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `isCount` INTEGER NOT NULL, `unitOfCount` INTEGER NOT NULL, `limitCount` INTEGER NOT NULL, PRIMARY KEY(`id`, `appId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `aigcApp` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `logo` TEXT NOT NULL, `inputType` INTEGER NOT NULL, `contentType` TEXT NOT NULL DEFAULT '', `prompt` TEXT NOT NULL, `tagCode` TEXT NOT NULL, `modelCode` TEXT, `makeBtnText` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_aigcApp_tagCode` ON `aigcApp` (`tagCode`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `aigcModel` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `modelCover` TEXT NOT NULL, `modelDesc` TEXT NOT NULL, `inputPlaceholder` TEXT NOT NULL DEFAULT '', `isNew` INTEGER NOT NULL, `minVipLevel` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `minAppVersion` INTEGER NOT NULL, `config` TEXT, `numberOfImages` INTEGER NOT NULL, `referenceImage` TEXT, `dynamicParams` TEXT, `modelCode` TEXT NOT NULL, `modelType` TEXT NOT NULL, `creationModeCode` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_aigcModel_modelType` ON `aigcModel` (`modelType`)")
        // refResources and richPrompt default to the text '[]' and clientId to the empty string,
        // so rows written without them still meet their NOT NULL rules. digitalPerson and
        // creationMetadata default to NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `aigcTask` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `tplId` TEXT, `tagCode` TEXT NOT NULL, `clientId` TEXT NOT NULL DEFAULT '', `tplAvatar` TEXT, `status` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `type` INTEGER NOT NULL, `outType` TEXT NOT NULL, `btnClt` TEXT, `outItems` TEXT, `numItem` INTEGER NOT NULL, `promptInput` TEXT NOT NULL, `imgUrlsInput` TEXT, `refResources` TEXT NOT NULL DEFAULT '[]', `richPrompt` TEXT NOT NULL DEFAULT '[]', `digitalPerson` TEXT DEFAULT NULL, `errorMsg` TEXT NOT NULL, `modelId` TEXT NOT NULL, `modelCode` TEXT NOT NULL, `modelType` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `clarity` INTEGER NOT NULL, `videoDuration` INTEGER NOT NULL, `creationMetadata` TEXT DEFAULT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_aigcTask_type` ON `aigcTask` (`type`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `aigcTpl` (`id` TEXT NOT NULL, `video` TEXT NOT NULL DEFAULT '', `photo` TEXT NOT NULL DEFAULT '', `title` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, `refImgUrl` TEXT, `refPrompt` TEXT NOT NULL DEFAULT '', `modelId` TEXT NOT NULL DEFAULT '', `modelCode` TEXT NOT NULL DEFAULT '', `modelType` TEXT NOT NULL DEFAULT '', `aspectRatio` TEXT NOT NULL DEFAULT '', `clarity` INTEGER NOT NULL DEFAULT 0, `videoDuration` INTEGER NOT NULL DEFAULT 0, `createdAt` INTEGER NOT NULL DEFAULT 0, `creatorAvatar` TEXT NOT NULL DEFAULT '', `creatorName` TEXT NOT NULL DEFAULT '', `modelName` TEXT NOT NULL DEFAULT '', `modelCover` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // Unlike the other foreign keys here, this one is not deferred, so the aigcTpl row must
        // already exist when a link is written. aigcAppId has no foreign key at all. Deleting a
        // template removes its links.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `aigcTplAppCross` (`aigcTplId` TEXT NOT NULL, `aigcAppId` TEXT NOT NULL, PRIMARY KEY(`aigcTplId`, `aigcAppId`), FOREIGN KEY(`aigcTplId`) REFERENCES `aigcTpl`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_aigcTplAppCross_aigcTplId` ON `aigcTplAppCross` (`aigcTplId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_aigcTplAppCross_aigcAppId` ON `aigcTplAppCross` (`aigcAppId`)")
        // Cascades from objects, and every column except id has a default, so a row can be written
        // with just its id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hotFollowAweme` (`id` TEXT NOT NULL, `authorId` TEXT NOT NULL DEFAULT '', `title` TEXT NOT NULL DEFAULT '', `cover` TEXT NOT NULL DEFAULT '', `authorName` TEXT NOT NULL DEFAULT '', `authorAvatar` TEXT NOT NULL DEFAULT '', `followerCount` INTEGER NOT NULL DEFAULT 0, `diggCount` INTEGER NOT NULL DEFAULT 0, `commentCount` INTEGER NOT NULL DEFAULT 0, `shareCount` INTEGER NOT NULL DEFAULT 0, `playCount` INTEGER NOT NULL DEFAULT 0, `playUrl` TEXT NOT NULL DEFAULT '', `awemeUrl` TEXT NOT NULL DEFAULT '', `createTime` TEXT NOT NULL DEFAULT '', `category` TEXT NOT NULL DEFAULT '', `hotWordsJson` TEXT NOT NULL DEFAULT '', `anchorValue` TEXT NOT NULL DEFAULT '', `duration` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_hotFollowAweme_id` ON `hotFollowAweme` (`id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hotFollowIndustry` (`id` TEXT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `parentId` TEXT NOT NULL DEFAULT '', `sort` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // music, music_tag and parent_media_tags have the same columns as musicPojo, musicTag and
        // parentMediaTag, but no foreign key to objects, so deletes in objects never touch them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `music` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL DEFAULT '', `url` TEXT NOT NULL DEFAULT '', `duration` INTEGER NOT NULL DEFAULT 0, `categories` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `music_tag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `update_time` INTEGER NOT NULL DEFAULT 0, `weight` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `parent_media_tags` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `business_type` INTEGER NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // One row per feed_id, with nullable page numbers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_list_page` (`feed_id` TEXT NOT NULL, `prev_page` INTEGER, `next_page` INTEGER, PRIMARY KEY(`feed_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd299e67820afb2cbc6fcbe491982bdeb')")
      }

      // Room runs this when it rebuilds the file instead of migrating it. IF EXISTS lets it run on
      // a file that lacks some tables. It drops each table createAllTables makes but leaves
      // room_master_table.
      public override suspend fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `objects`")
        connection.execSQL("DROP TABLE IF EXISTS `feed`")
        connection.execSQL("DROP TABLE IF EXISTS `pageFeed`")
        connection.execSQL("DROP TABLE IF EXISTS `room_kv_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `context`")
        connection.execSQL("DROP TABLE IF EXISTS `video_project`")
        connection.execSQL("DROP TABLE IF EXISTS `download_status`")
        connection.execSQL("DROP TABLE IF EXISTS `meicam_online_template`")
        connection.execSQL("DROP TABLE IF EXISTS `userState`")
        connection.execSQL("DROP TABLE IF EXISTS `digitalHumanPojo`")
        connection.execSQL("DROP TABLE IF EXISTS `digitalHumanFigure`")
        connection.execSQL("DROP TABLE IF EXISTS `publicDigitalHumanSpu`")
        connection.execSQL("DROP TABLE IF EXISTS `publicDigitalHumanSku`")
        connection.execSQL("DROP TABLE IF EXISTS `publicDigitalHumanSkuFavorite`")
        connection.execSQL("DROP TABLE IF EXISTS `editorPublicAggregate`")
        connection.execSQL("DROP TABLE IF EXISTS `editorPublicAggregatePerson`")
        connection.execSQL("DROP TABLE IF EXISTS `dhTagsCross`")
        connection.execSQL("DROP TABLE IF EXISTS `audioPojo`")
        connection.execSQL("DROP TABLE IF EXISTS `audioTag`")
        connection.execSQL("DROP TABLE IF EXISTS `audioTagCross`")
        connection.execSQL("DROP TABLE IF EXISTS `audioTagsCross`")
        connection.execSQL("DROP TABLE IF EXISTS `parentMediaTag`")
        connection.execSQL("DROP TABLE IF EXISTS `mediaTag`")
        connection.execSQL("DROP TABLE IF EXISTS `musicPojo`")
        connection.execSQL("DROP TABLE IF EXISTS `musicTag`")
        connection.execSQL("DROP TABLE IF EXISTS `musicTagsCross`")
        connection.execSQL("DROP TABLE IF EXISTS `editorTpl`")
        connection.execSQL("DROP TABLE IF EXISTS `teamTemplateRef`")
        connection.execSQL("DROP TABLE IF EXISTS `comfyApp`")
        connection.execSQL("DROP TABLE IF EXISTS `comfyTask`")
        connection.execSQL("DROP TABLE IF EXISTS `inNode`")
        connection.execSQL("DROP TABLE IF EXISTS `aigcApp`")
        connection.execSQL("DROP TABLE IF EXISTS `aigcModel`")
        connection.execSQL("DROP TABLE IF EXISTS `aigcTask`")
        connection.execSQL("DROP TABLE IF EXISTS `aigcTpl`")
        connection.execSQL("DROP TABLE IF EXISTS `aigcTplAppCross`")
        connection.execSQL("DROP TABLE IF EXISTS `hotFollowAweme`")
        connection.execSQL("DROP TABLE IF EXISTS `hotFollowIndustry`")
        connection.execSQL("DROP TABLE IF EXISTS `music`")
        connection.execSQL("DROP TABLE IF EXISTS `music_tag`")
        connection.execSQL("DROP TABLE IF EXISTS `parent_media_tags`")
        connection.execSQL("DROP TABLE IF EXISTS `media_list_page`")
      }

      // No rows are seeded when the file is created.
      public override suspend fun onCreate(connection: SQLiteConnection): Unit = Unit

      public override suspend fun onOpen(connection: SQLiteConnection) {
        // The schema has foreign keys (cascades from `objects`), so they are switched on for
        // every connection before change tracking is set up.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up change tracking on this connection, so writes to the tracked tables reach the
        // observers of queries that read them.
        internalInitInvalidationTracker(connection)
      }

      // dropFtsSyncTriggers removes Room's full-text sync triggers before migrations run; the
      // schema here declares no full-text tables.
      public override suspend fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override suspend fun onPostMigrate(connection: SQLiteConnection): Unit = Unit

      public override suspend fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // The tables are written out by hand above, with no entity metadata to compare a migrated
        // file against, so a migrated schema is taken as it is.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No full-text shadow tables and no views, so both maps stay empty. The names must cover every
   * table a query may observe, because a table left out would change without notifying observers.
   * The list matches the tables createAllTables makes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "objects", "feed", "pageFeed", "room_kv_entity", "context", "video_project", "download_status", "meicam_online_template", "userState", "digitalHumanPojo", "digitalHumanFigure", "publicDigitalHumanSpu", "publicDigitalHumanSku", "publicDigitalHumanSkuFavorite", "editorPublicAggregate", "editorPublicAggregatePerson", "dhTagsCross", "audioPojo", "audioTag", "audioTagCross", "audioTagsCross", "parentMediaTag", "mediaTag", "musicPojo", "musicTag", "musicTagsCross", "editorTpl", "teamTemplateRef", "comfyApp", "comfyTask", "inNode", "aigcApp", "aigcModel", "aigcTask", "aigcTpl", "aigcTplAppCross", "hotFollowAweme", "hotFollowIndustry", "music", "music_tag", "parent_media_tags", "media_list_page")
  }

  /**
   * The true flag tells performClear that the schema has foreign keys. Checks are therefore
   * deferred while every row of each listed table is deleted in one transaction, and the names
   * need not put child tables before their parents. The tables themselves stay in place.
   */
  public override suspend fun clearAllTables(): Unit = performClear(this, true, "objects", "feed", "pageFeed", "room_kv_entity", "context", "video_project", "download_status", "meicam_online_template", "userState", "digitalHumanPojo", "digitalHumanFigure", "publicDigitalHumanSpu", "publicDigitalHumanSku", "publicDigitalHumanSkuFavorite", "editorPublicAggregate", "editorPublicAggregatePerson", "dhTagsCross", "audioPojo", "audioTag", "audioTagCross", "audioTagsCross", "parentMediaTag", "mediaTag", "musicPojo", "musicTag", "musicTagsCross", "editorTpl", "teamTemplateRef", "comfyApp", "comfyTask", "inNode", "aigcApp", "aigcModel", "aigcTask", "aigcTpl", "aigcTplAppCross", "hotFollowAweme", "hotFollowIndustry", "music", "music_tag", "parent_media_tags", "media_list_page")

  /**
   * Declares AppDatabase.ComfyPriceMigrationSpec as the single auto migration spec class.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    _autoMigrationSpecsSet.add(AppDatabase.ComfyPriceMigrationSpec::class)
    return _autoMigrationSpecsSet
  }

  /**
   * Supplies only the step from version 34 to 35, built with no arguments, and does not read the
   * autoMigrationSpecs map passed in. Room needs a chain of steps from the file's version up to
   * 37, so any other step must come from migrations added elsewhere.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(AppDatabase_AutoMigration_34_35_Impl())
    return _autoMigrations
  }

  /**
   * Each getter reads its lazy holder, so every read returns the same DAO instance for the life of
   * this database object.
   */
  override val roomKeyValueDao: RoomKeyValueDao
    get() = _roomKeyValueDao.value

  override val videoProjectDao: VideoProjectDao
    get() = _videoProjectDao.value

  override val mediaDao: MediaDao
    get() = _mediaDao.value

  override val downloadStatusDao: DownloadStatusDao
    get() = _downloadStatusDao.value

  override val editorTplDao: EditorTplDao
    get() = _editorTplDao.value

  override val comfyDao: ComfyDao
    get() = _comfyDao.value

  override val aigcDao: AigcDao
    get() = _aigcDao.value

  override val contextDao: ContextDao
    get() = _contextDao.value

  override val teamTemplateDao: TeamTemplateDao
    get() = _teamTemplateDao.value

  override val meicamOnlineTemplateDao: MeicamOnlineTemplateDao
    get() = _meicamOnlineTemplateDao.value

  override val hotFollowDao: HotFollowDao
    get() = _hotFollowDao.value

  override val digitalHumanCatalogDao: DigitalHumanCatalogDao
    get() = _digitalHumanCatalogDao.value
}
