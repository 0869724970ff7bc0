/*
 * Keeps a local Room cache of AIGC apps, templates, models and tasks, and controls how lists of
 * them are read back. The list queries here join an entity table to the feed rows of one feedKey
 * and sort by idxPage, then idx, so a stored row shows up in a list only while a feed row points
 * at it. Most transactional writers hand off to companion helpers. These store the entities first
 * and then rewrite the feed rows of one page: a page of 1 or lower clears that page and every
 * later one, while a higher page clears only itself. Submitted creative tasks sit on page 0 with
 * ever lower idx values, so they stay above refreshed history pages. Poll and page merges read the
 * stored copies first so that finished states are kept, and deletion markers in the key-value
 * table stop a removed task from coming back.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.Dao
import androidx.room3.Insert
import androidx.room3.OnConflictStrategy
import androidx.room3.Query
import androidx.room3.RawQuery
import androidx.room3.RoomRawQuery
import androidx.room3.Transaction
import androidx.room3.Update
import androidx.room3.Upsert
import com.selretix.chanjing.db.pojo.RoomKeyValueEntity
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcAppModelFromDetailTag
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0
import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0Detail
import com.selretix.chanjing.db.pojo.aigc.AigcTplModel1
import com.selretix.chanjing.db.pojo.aigc.AigcTplModel2
import com.selretix.chanjing.db.pojo.aigc.cross.AigcTplAppCross
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.user.UserState
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingSource

/**
 * AIGC apps, templates, models, tasks and the per-user AIGC state.
 *
 * Every stored app, template, model and task also gets an `objects` row keyed by its id; lists are
 * kept as `feed` rows (feedKey, itemId, idx, idxPage) with the paging state in `pageFeed`. The
 * creative-history methods take a `checkSession` callback that is called before and after the
 * writes: it throws when the account session changed, which rolls the transaction back.
 *
 * The bodies of the transactional methods live in the companion (the generated DAO runs them
 * inside a transaction); the interface defaults call the same bodies without one.
 */
@Dao
interface AigcDao {

    // ---------------------------------------------------------------- objects, feeds, pages

    @Upsert
    suspend fun upsertObjectArray(vararg objects: Objects)

    /**
     * Writes the paging state of a feed. getPageFeed and getLastItemId read it back by feedKey.
     */
    @Upsert
    suspend fun upsertPageFeeds(vararg feeds: PageFeed)

    /**
     * Used by every feed write in the companion, so writing a row whose key already exists updates
     * it instead of failing.
     */
    @Upsert
    suspend fun upsertFeeds(vararg entries: Feed)

    /**
     * No conflict strategy is given, so Room's default abort applies: a feed row whose key already
     * exists makes the whole insert fail, unlike upsertFeeds.
     */
    @Insert
    suspend fun insertFeeds(vararg entries: Feed)

    /**
     * Returns null when no paging state was ever stored for the feed.
     */
    @Query("SELECT * FROM pageFeed WHERE feedKey = :feedKey")
    suspend fun getPageFeed(feedKey: String): PageFeed?

    @Query("SELECT lastItemId FROM pageFeed WHERE feedKey = :feedKey")
    suspend fun getLastItemId(feedKey: String): String?

    /** Deletes the feed rows of [page] and every later page. */
    @Query("DELETE FROM feed WHERE feedKey = :feedKey AND idxPage >= :page")
    suspend fun clearFeedFromPage(feedKey: String, page: Int)

    /**
     * Removes only the one page. The companion uses it for pages above 1, so earlier and later
     * pages of the feed stay in place.
     */
    @Query("DELETE FROM feed WHERE feedKey = :feedKey AND idxPage = :page")
    suspend fun deleteFeedPage(feedKey: String, page: Int)

    /**
     * MIN over no rows yields NULL, so an empty page comes back as null. bindCreativeSubmittedTask
     * reads this to put each new task above page 0.
     */
    @Query("SELECT MIN(idx) FROM feed WHERE feedKey = :feedKey AND idxPage = :page")
    suspend fun minFeedIndex(feedKey: String, page: Int): Int?

    // ---------------------------------------------------------------- apps

    @Query("SELECT aigcApp.* FROM aigcApp INNER JOIN feed ON feed.itemId = aigcApp.id WHERE feed.feedKey = 'aigcAppList' ORDER BY feed.idxPage, feed.idx")
    fun observeAllApps(): Flow<List<AigcApp>>

    /**
     * Emits again whenever the aigcApp table changes, and emits null while no row has this id.
     */
    @Query("SELECT * FROM aigcApp WHERE id = :id")
    fun observeApp(id: String): Flow<AigcApp?>

    /**
     * One-shot read. findAppById below only forwards to it.
     */
    @Query("SELECT * FROM aigcApp WHERE id = :id")
    suspend fun getAppById(id: String): AigcApp?

    suspend fun findAppById(id: String): AigcApp? = getAppById(id)

    /**
     * Matches on tagCode alone. getAppByTagCodeAndContentType also requires contentType to match.
     */
    @Query("SELECT * FROM aigcApp WHERE tagCode = :tagCode LIMIT 1")
    fun observeAppByCode(tagCode: String): Flow<AigcApp?>

    /**
     * Both columns must match exactly; otherwise the result is null.
     */
    @Query("SELECT * FROM aigcApp WHERE tagCode = :tagCode AND contentType = :contentType LIMIT 1")
    suspend fun getAppByTagCodeAndContentType(tagCode: String, contentType: String): AigcApp?

    @Query("SELECT id FROM aigcApp WHERE tagCode = :tagCode LIMIT 1")
    suspend fun findAppIdByTagCode(tagCode: String): String?

    @Query("SELECT aigcAppId FROM aigcTplAppCross WHERE aigcTplId = :tplId LIMIT 1")
    suspend fun getFirstAppIdByTpl(tplId: String): String?

    @Query("SELECT aigcAppId FROM aigcTplAppCross WHERE aigcTplId = :tplId LIMIT 1")
    fun observeFirstAppIdByTpl(tplId: String): Flow<String?>

    /**
     * REPLACE handles a conflict by removing the stored row and inserting the new one whole,
     * whereas upsertAigcApp updates the stored row in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAppArray(vararg apps: AigcApp)

    /**
     * Used by the feed-aware app writers in the companion.
     */
    @Upsert
    suspend fun upsertAigcApp(vararg apps: AigcApp)

    /** Stores the apps (with their objects rows) without touching any feed. */
    @Transaction
    suspend fun insertApps(apps: List<AigcApp>) {
        // Each app gets an Objects row tagged APP_OBJECT. No feed rows are written, so an app that
        // is not already in the aigcAppList feed stays out of observeAllApps.
        upsertObjectArray(*apps.map { Objects(it.id, APP_OBJECT) }.toTypedArray())
        // Goes through the REPLACE insert, not the upsert used by upsertAppList.
        insertAppArray(*apps.toTypedArray())
    }

    /** Replaces the app list feed with [list]. */
    @Transaction
    suspend fun upsertAppList(list: List<AigcApp>) = upsertAppDefault(this, list)

    /** Adds or updates the apps without clearing the app list feed. */
    @Transaction
    suspend fun upsertAppsIncrementally(list: List<AigcApp>) = upsertAppIncrementallyDefault(this, list)

    // ---------------------------------------------------------------- models

    @Query("SELECT * FROM aigcModel WHERE id = :modelId")
    suspend fun findModel(modelId: String): AigcModel?

    @Query("SELECT * FROM aigcModel WHERE id = :modelId")
    fun observeModel(modelId: String): Flow<AigcModel?>

    /**
     * The modelCode comparison uses SQL '='. Since NULL = NULL is never true, a null modelCode
     * always yields null. The join limits the match to models listed in feedKey, and the first
     * match in feed order is taken.
     */
    @Query("SELECT aigcModel.* FROM aigcModel INNER JOIN feed ON feed.itemId = aigcModel.id WHERE feed.feedKey = :feedKey AND aigcModel.modelCode = :modelCode ORDER BY feed.idxPage, feed.idx LIMIT 1")
    suspend fun getModelByCode(feedKey: String, modelCode: String?): AigcModel?

    @Query("SELECT aigcModel.* FROM aigcModel INNER JOIN feed ON feed.itemId = aigcModel.id WHERE feed.feedKey = :feedKey ORDER BY feed.idxPage, feed.idx")
    fun observeModels(feedKey: String): Flow<List<AigcModel>>

    /**
     * One-shot form of observeModels. The order follows page first, then position within the page.
     */
    @Query("SELECT aigcModel.* FROM aigcModel INNER JOIN feed ON feed.itemId = aigcModel.id WHERE feed.feedKey = :feedKey ORDER BY feed.idxPage, feed.idx")
    suspend fun getAigcModels(feedKey: String): List<AigcModel>

    /**
     * Emits the first model of the feed in the same order, or null once the feed is empty.
     */
    @Query("SELECT aigcModel.* FROM aigcModel INNER JOIN feed ON feed.itemId = aigcModel.id WHERE feed.feedKey = :feedKey ORDER BY feed.idxPage, feed.idx LIMIT 1")
    fun observeFirstModel(feedKey: String): Flow<AigcModel?>

    /**
     * Writes only aigcModel rows. upsertAigcModelPojo also adds the Objects row.
     */
    @Upsert
    suspend fun upsertAigcModel(vararg models: AigcModel)

    /** Stores one model with its objects row; no feed changes. */
    @Transaction
    suspend fun upsertAigcModelPojo(model: AigcModel) = upsertAigcModelPojoDefault(this, model)

    /** Replaces the model feed [feedKey] with [list]. */
    @Transaction
    suspend fun upsertAigcModelByEmptyCode(feedKey: String, list: List<AigcModel>) =
        upsertAigcModelByEmptyCodeDefault(this, feedKey, list)

    /** Same as [upsertAigcModelByEmptyCode], list first. */
    suspend fun upsertModelsByCode(list: List<AigcModel>, feedKey: String) =
        upsertAigcModelByEmptyCode(feedKey, list)

    // ---------------------------------------------------------------- templates

    @Query("SELECT * FROM aigcTpl WHERE id = :id")
    suspend fun getTplById(id: String): AigcTpl?

    @Query("SELECT * FROM aigcTpl WHERE id = :id")
    fun observeTpl(id: String): Flow<AigcTpl?>

    /**
     * Forwards to observeTpl; both emit null while the template is absent.
     */
    fun getTplFlow(id: String): Flow<AigcTpl?> = observeTpl(id)

    /**
     * A partial entity: only the columns that AigcTplModel0 carries are written into aigcTpl. On a
     * new id, the other columns take their defaults.
     */
    @Upsert(entity = AigcTpl::class)
    suspend fun upsertTplModel0(vararg models: AigcTplModel0)

    /**
     * Writes the detail columns of AigcTplModel0Detail. saveTplDetail runs this before
     * updateTplModel1 so that the row exists for that update.
     */
    @Upsert(entity = AigcTpl::class)
    suspend fun upsertTplModel0Detail(vararg models: AigcTplModel0Detail)

    @Update(entity = AigcTpl::class)
    suspend fun updateTplModel1(vararg models: AigcTplModel1)

    /**
     * Same rule as updateTplModel1: existing rows only, and only the AigcTplModel2 columns are
     * updated.
     */
    @Update(entity = AigcTpl::class)
    suspend fun updateTplModel2(vararg models: AigcTplModel2)

    /**
     * Despite its name, this only updates: templates that are not stored yet are skipped.
     */
    suspend fun upsertTplModels2(models: Array<AigcTplModel2>) = updateTplModel2(*models)

    /**
     * Single-item form of the array overload, with the same update-only rule.
     */
    suspend fun upsertTplModels2(model: AigcTplModel2) = updateTplModel2(model)

    /**
     * IGNORE keeps a stored template untouched, so seeding never overwrites fields that a later
     * detail load filled in.
     */
    @Insert(entity = AigcTpl::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTplIfAbsent(vararg models: AigcTplModel0)

    /**
     * Links a template to an app. upsertTplTags writes these links after storing the apps.
     */
    @Upsert
    suspend fun upsertTplAppCross(vararg crosses: AigcTplAppCross)

    /** Inserts templates that are not stored yet; stored ones keep their fields. */
    @Transaction
    suspend fun seedTemplates(vararg models: AigcTplModel0) = seedTemplates(this, *models)

    /** Stores a template's detail: the list fields and the similar-template fields. */
    @Transaction
    suspend fun saveTplDetail(tpl: AigcTplModel0Detail, detail: AigcTplModel1) =
        upsertAigcTplDetailDefault(this, tpl, detail)

    /**
     * Forwards to saveTplDetail, so it also runs inside the transaction.
     */
    suspend fun upsertTplDetail(tpl: AigcTplModel0Detail, detail: AigcTplModel1) = saveTplDetail(tpl, detail)

    /**
     * Stores the list columns and Objects rows of the templates but writes no feed rows; an empty
     * list writes nothing.
     */
    @Transaction
    suspend fun upsertTplItems(list: List<AigcTplModel0>) = upsertTplItemsDefault(this, list)

    /** Stores one page of an app's template list ("aigcTpl_<appId>" unless [pageFeed] names the feed). */
    @Transaction
    suspend fun upsertTplPage(list: List<AigcTplModel0>, appId: String, idxPage: Int, pageFeed: PageFeed?) =
        upsertTplDefault(idxPage, this, pageFeed, appId, list)

    /** Stores the apps a template belongs to and links them to the template. */
    @Transaction
    suspend fun upsertTplTags(tplId: String, apps: List<AigcAppModelFromDetailTag>) =
        upsertTplTagsCrossDefault(this, tplId, apps)

    // ---------------------------------------------------------------- tasks

    @Upsert
    suspend fun upsertAigcTask(vararg tasks: AigcTask)

    /**
     * Writes only aigcTask rows, without the Objects rows that upsertAigcTaskWithObject adds.
     */
    suspend fun upsertTaskArray(vararg tasks: AigcTask) = upsertAigcTask(*tasks)

    /**
     * Each task gets an Objects row tagged TASK_OBJECT before its aigcTask row; an empty call
     * writes nothing.
     */
    @Transaction
    suspend fun upsertAigcTaskWithObject(vararg tasks: AigcTask) = upsertAigcTaskWithObjectDefault(this, *tasks)

    /**
     * List form of upsertAigcTaskWithObject.
     */
    suspend fun upsertTasks(tasks: List<AigcTask>) = upsertAigcTaskWithObject(*tasks.toTypedArray())

    /**
     * Emits null while the task is not stored.
     */
    @Query("SELECT * FROM aigcTask WHERE id = :id")
    fun observeTask(id: String): Flow<AigcTask?>

    /**
     * Newest by createdAt among the user's tasks, or null when the user has none.
     */
    @Query("SELECT * FROM aigcTask WHERE userId = :userId ORDER BY createdAt DESC LIMIT 1")
    suspend fun getLastTask(userId: Long): AigcTask?

    @Query("SELECT status FROM aigcTask WHERE userId = :userId ORDER BY createdAt DESC LIMIT 1")
    suspend fun getLatestTaskStatus(userId: Long): Int?

    @Query("SELECT status FROM aigcTask WHERE userId = :userId ORDER BY createdAt DESC LIMIT 1")
    fun observeLatestTaskStatus(userId: Long): Flow<Int?>

    /**
     * The caller builds the whole SQL, and the rows must map onto AigcTask columns.
     * observedEntities names aigcTask as the table this query reads.
     */
    @RawQuery(observedEntities = [AigcTask::class])
    suspend fun queryTasks(query: RoomRawQuery): List<AigcTask>

    /**
     * Looks at every stored task of the user, whether or not it sits in a feed; the creative paths
     * use queryTasksByIds, which narrows to history feeds.
     */
    @Query("SELECT * FROM aigcTask WHERE userId = :userId AND id IN (:ids)")
    suspend fun getTextImageTasksByIds(userId: Long, ids: List<String>): List<AigcTask>

    /** The user's tasks among [ids] that sit in some feed whose key starts with [historyFeedPrefix]. */
    @Query("SELECT * FROM aigcTask WHERE userId = :userId AND id IN (SELECT itemId FROM feed WHERE substr(feedKey, 1, length(:historyFeedPrefix)) = :historyFeedPrefix) AND id IN (:ids)")
    suspend fun queryTasksByIds(userId: Long, historyFeedPrefix: String, ids: List<String>): List<AigcTask>

    /**
     * The join keeps tasks that are in feedKey and belong to userId. Page 0 rows, with their
     * negative idx, come first.
     */
    @Query("SELECT aigcTask.* FROM aigcTask INNER JOIN feed ON feed.itemId = aigcTask.id WHERE feed.feedKey = :feedKey AND aigcTask.userId = :userId ORDER BY feed.idxPage, feed.idx")
    fun observeCreativeTasks(feedKey: String, userId: Long): Flow<List<AigcTask>>

    /** The same rows as observeCreativeTasks, paged for a Pager. */
    @Query("SELECT aigcTask.* FROM aigcTask INNER JOIN feed ON feed.itemId = aigcTask.id WHERE feed.feedKey = :feedKey AND aigcTask.userId = :userId ORDER BY feed.idxPage, feed.idx")
    fun pageFeedsByUser(userId: Long, feedKey: String): PagingSource<Int, AigcTask>

    /** getTextImageTasksByIds(userId, ids) again each time the task table changes. */
    @Query("SELECT * FROM aigcTask WHERE userId = :userId AND id IN (:ids)")
    fun observeUserTasks(userId: Long, ids: List<String>): Flow<List<AigcTask>>

    /**
     * Prefix test by substr. For example, prefix "h_" gives length 2, so feedKey "h_5" matches
     * because substr("h_5", 1, 2) is "h_". Emits null when the task is not in any such feed.
     */
    @Query("SELECT * FROM aigcTask WHERE userId = :userId AND id IN (SELECT itemId FROM feed WHERE substr(feedKey, 1, length(:historyFeedPrefix)) = :historyFeedPrefix) AND id = :id")
    fun observeCreativeTask(userId: Long, historyFeedPrefix: String, id: String): Flow<AigcTask?>

    /**
     * Removes task rows only; deleteTasks pairs this with deleteFeedsOfItems.
     */
    @Query("DELETE FROM aigcTask WHERE id IN (:ids)")
    suspend fun deleteTaskRows(ids: List<String>)

    /**
     * Deletes the rows for these item ids under every feedKey, not just one feed.
     */
    @Query("DELETE FROM feed WHERE itemId IN (:ids)")
    suspend fun deleteFeedsOfItems(ids: List<String>)

    /**
     * The userId condition means a task of another user is left in place.
     */
    @Query("DELETE FROM aigcTask WHERE userId = :userId AND id = :id")
    suspend fun deleteUserTask(userId: Long, id: String)

    /**
     * Same prefix test as queryTasksByIds, so feed rows of this item under keys outside the prefix
     * are kept.
     */
    @Query("DELETE FROM feed WHERE itemId = :itemId AND substr(feedKey, 1, length(:prefix)) = :prefix")
    suspend fun deleteScopedFeedItem(prefix: String, itemId: String)

    /** Deletes the tasks and their feed rows. */
    @Transaction
    suspend fun deleteTasks(ids: List<String>) {
        // Feed rows go first. Both deletes share one transaction, so feed readers never see a feed
        // row whose task row is already gone.
        deleteFeedsOfItems(ids)
        // An id with no stored task simply matches nothing.
        deleteTaskRows(ids)
    }

    /** Stores one page of the task list ("aigcTaskList" unless [pageFeed] names the feed). */
    @Transaction
    suspend fun upsertTask(list: List<AigcTask>, idxPage: Int, pageFeed: PageFeed?) =
        upsertTaskDefault(this, list, idxPage, pageFeed)

    /** Stores one page of the task feed [feedKey]; page 1 drops the later pages. */
    @Transaction
    suspend fun upsertTaskWithFeed(idxPage: Int, pageFeed: PageFeed?, feedKey: String, list: List<AigcTask>) =
        upsertFeedTaskDefault(idxPage, this, pageFeed, feedKey, list)

    /** Adds tasks to the task list page without deleting other rows of the feed. */
    @Transaction
    suspend fun upsertTasksNoClear(list: List<AigcTask>, idxPage: Int = 1) =
        upsertTaskWithoutClearDefault(this, list, idxPage)

    /** Stores polled text/image tasks; a stored finished task is not set back to running. */
    @Transaction
    suspend fun upsertTextImageTasks(userId: Long, tasks: List<AigcTask>) =
        upsertTextImageTasksPreservingTerminalDefault(this, userId, tasks)

    // ---------------------------------------------------------------- user state

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserState(userState: UserState)

    /** Creates the user's row when it is missing; an existing row is kept as it is. */
    suspend fun saveUserState(userState: UserState) = insertUserState(userState)

    /**
     * Writes the whole row; insertUserState, by contrast, leaves an existing row as it is.
     */
    @Upsert
    suspend fun upsertUserState(userState: UserState)

    /**
     * Emits null until a row exists for the user.
     */
    @Query("SELECT * FROM userState WHERE userId = :userId")
    fun observeUserState(userId: Long): Flow<UserState?>

    /**
     * One-shot form of observeUserState.
     */
    @Query("SELECT * FROM userState WHERE userId = :userId")
    suspend fun getUserState(userId: Long): UserState?

    @Query("SELECT aigcHadShowGuide FROM userState WHERE userId = :userId")
    fun observeShowGuide(userId: Long): Flow<Boolean?>

    /**
     * An UPDATE on a missing row changes nothing, which is why agreeCreativeDisclaimer inserts the
     * row first.
     */
    @Query("UPDATE userState SET aigcAgreeDisclaimer = 1 WHERE userId = :userId")
    suspend fun updateAgreeDisclaimer(userId: Long)

    /**
     * Like updateAgreeDisclaimer, this does nothing when the user has no row yet.
     */
    @Query("UPDATE userState SET aigcAgreeAvatarInstruction = 1 WHERE userId = :userId")
    suspend fun updateAgreeAvatarInstruction(userId: Long)

    /**
     * The inner SELECT yields NULL when the user has no row, and COALESCE turns that into 0, so a
     * missing row reads as false.
     */
    @Query("SELECT COALESCE((SELECT aigcAgreeDisclaimer FROM userState WHERE userId = :userId), 0)")
    suspend fun hasConfirmedDisclaimer(userId: Long): Boolean

    /**
     * The flag is written from a Long; observeShowGuide reads the same column back as Boolean.
     */
    @Query("UPDATE userState SET aigcHadShowGuide = :value WHERE userId = :userId")
    suspend fun updateShowGuide(userId: Long, value: Long)

    /**
     * No-op when the user has no row.
     */
    @Query("UPDATE userState SET aigcLastShowTaskHistory = :time WHERE userId = :userId")
    suspend fun updateLastShowTaskHistory(userId: Long, time: Long)

    /**
     * A null price stores NULL in the column; it is a no-op when the user has no row.
     */
    @Query("UPDATE userState SET personVideoModelPrice = :price WHERE userId = :userId")
    suspend fun updatePersonVideoModelPrice(userId: Long, price: Int?)

    /**
     * Null clears the stored route; it is a no-op when the user has no row.
     */
    @Query("UPDATE userState SET route = :route WHERE userId = :userId")
    suspend fun updateRoute(userId: Long, route: String?)

    /** Marks the AIGC disclaimer as agreed for [userId], creating the row when needed. */
    @Transaction
    suspend fun agreeCreativeDisclaimer(userId: Long, checkSession: () -> Unit) =
        agreeCreativeDisclaimer(this, userId, checkSession)

    // ---------------------------------------------------------------- creative cache (key/value)

    @Upsert
    suspend fun upsertCreativeCache(value: RoomKeyValueEntity)

    /**
     * Exact match on value_key; null when absent. isMarkedDeleted uses this to test for deletion
     * markers.
     */
    @Query("SELECT * FROM room_kv_entity WHERE value_key = :key")
    suspend fun getCreativeCache(key: String): RoomKeyValueEntity?

    @Query("SELECT * FROM room_kv_entity WHERE value_key = :key")
    fun observeCreativeCache(key: String): Flow<RoomKeyValueEntity?>

    /**
     * Several callers skip this when the key list is empty.
     */
    @Query("DELETE FROM room_kv_entity WHERE value_key IN (:keys)")
    suspend fun deleteKeyValues(keys: List<String>)

    /**
     * The write sits between two checkSession calls, so a session change before or during it
     * aborts the transaction.
     */
    @Transaction
    suspend fun saveCreativeCache(value: RoomKeyValueEntity, checkSession: () -> Unit) =
        saveCreativeCache(this, value, checkSession)

    /** Writes the key-value row only when shouldWrite() holds at that moment, in one transaction. */
    @Transaction
    suspend fun saveKeyValue(entity: RoomKeyValueEntity, shouldWrite: () -> Boolean) {
        // shouldWrite runs inside the transaction, so the decision and the write happen together;
        // when it returns false, nothing is written.
        if (shouldWrite()) upsertCreativeCache(entity)
    }

    /**
     * Empty keys still run both session checks but delete nothing.
     */
    @Transaction
    suspend fun clearCreativeCache(keys: List<String>, checkSession: () -> Unit) =
        clearCreativeCache(this, keys, checkSession)

    /**
     * Removes one creative task from the history scope, drops its snapshots and writes the
     * [deletedTaskKey] marker so that later pages and polls do not bring it back.
     */
    @Transaction
    suspend fun deleteCreativeTask(
        historyFeedPrefix: String,
        userId: Long,
        taskId: String,
        snapshotKeys: List<String>,
        deletedTaskKey: String,
        checkSession: () -> Unit,
    ) = deleteCreativeTask(this, historyFeedPrefix, userId, taskId, snapshotKeys, deletedTaskKey, checkSession)

    /**
     * Stores a just-submitted task at the top (page 0) of each feed in [feedKeys], saves its
     * [snapshot] and drops the preparing snapshot. A task marked deleted is ignored.
     */
    @Transaction
    suspend fun bindCreativeSubmittedTask(
        task: AigcTask,
        feedKeys: List<String>,
        historyFeedPrefix: String,
        snapshot: RoomKeyValueEntity,
        preparingSnapshotKey: String,
        deletedTaskKeyPrefix: String,
        checkSession: () -> Unit,
    ) = bindCreativeSubmittedTask(
        this, task, feedKeys, historyFeedPrefix, snapshot, preparingSnapshotKey, deletedTaskKeyPrefix, checkSession,
    )

    /** Stores one history page into [feedKey]; tasks marked deleted are skipped. */
    @Transaction
    suspend fun mergeCreativeTaskPage(
        feedKey: String,
        historyFeedPrefix: String,
        userId: Long,
        tasks: List<AigcTask>,
        page: Int,
        pageFeed: PageFeed,
        deletedTaskKeyPrefix: String,
        checkSession: () -> Unit,
    ) = mergeCreativeTaskPageDefault(
        this, feedKey, historyFeedPrefix, userId, tasks, page, pageFeed, deletedTaskKeyPrefix, checkSession,
    )

    /** Stores polled creative tasks; a stored finished task is not set back to running. */
    @Transaction
    suspend fun upsertCreativeTasksPreservingTerminal(
        historyFeedPrefix: String,
        userId: Long,
        tasks: List<AigcTask>,
        deletedTaskKeyPrefix: String,
        checkSession: () -> Unit,
    ) = upsertCreativeTasksPreservingTerminalDefault(this, historyFeedPrefix, userId, tasks, deletedTaskKeyPrefix, checkSession)

    /**
     * Holds the feed keys, the Objects type tags and the write bodies that the transactional
     * methods above call with the DAO itself.
     */
    companion object {
        // Feed key of the app list that observeAllApps joins on.
        const val APP_LIST_FEED = "aigcAppList"
        // Default task feed when no PageFeed names one.
        const val TASK_LIST_FEED = "aigcTaskList"
        // Type tags written into Objects rows next to each stored entity.
        const val APP_OBJECT = "aigcApp"
        const val TPL_OBJECT = "aigcTpl"
        const val MODEL_OBJECT = "aigcModel"
        const val TASK_OBJECT = "aigcTask"

        /** Task states that do not change any more: 2 succeeded, 3 failed. */
        private val TERMINAL_STATES = setOf(2, 3)

        // For example, appId "7" gives "aigcTpl_7". upsertTplPage falls back to this key when its
        // PageFeed is null.
        fun tplFeedKey(appId: String) = "aigcTpl_$appId"

        /** A stored finished task wins over an incoming unfinished copy of it. */
        private fun keepTerminal(stored: AigcTask?, incoming: AigcTask): AigcTask =
            if (stored != null && stored.status in TERMINAL_STATES && incoming.status !in TERMINAL_STATES) stored
            else incoming

        // Shared by every task writer: an Objects row tagged TASK_OBJECT, then the aigcTask row.
        private suspend fun storeTasks(dao: AigcDao, tasks: List<AigcTask>) {
            // Returning early avoids issuing empty vararg writes.
            if (tasks.isEmpty()) return
            dao.upsertObjectArray(*tasks.map { Objects(it.id, TASK_OBJECT) }.toTypedArray())
            dao.upsertAigcTask(*tasks.toTypedArray())
        }

        // Stores the tasks, optionally clears their page, then writes one feed row per task, with
        // idx equal to its position in list.
        private suspend fun storeTaskPage(dao: AigcDao, feedKey: String, list: List<AigcTask>, idxPage: Int, clear: Boolean) {
            // Task rows are written even when clear is false, so callers that do not clear still
            // refresh task fields.
            storeTasks(dao, list)
            if (clear) {
                // For example, idxPage 1 drops pages 1, 2, 3 and so on but keeps page 0, where
                // submitted tasks sit, while idxPage 3 drops only page 3. An empty list with clear
                // still empties the page.
                if (idxPage <= 1) dao.clearFeedFromPage(feedKey, idxPage) else dao.deleteFeedPage(feedKey, idxPage)
            }
            // For example, tasks [a, b] on page 2 become (feedKey, a, 0, 2) and (feedKey, b, 1,
            // 2).
            dao.upsertFeeds(*list.mapIndexed { index, task -> Feed(feedKey, task.id, index, idxPage) }.toTypedArray())
        }

        // A task counts as deleted while a key-value row exists under prefix plus task id. Its
        // stored value is not read.
        private suspend fun isMarkedDeleted(dao: AigcDao, deletedTaskKeyPrefix: String, taskId: String) =
            dao.getCreativeCache(deletedTaskKeyPrefix + taskId) != null

        // Clearing from page 0 removes the whole app list feed, so apps missing from list drop out
        // of observeAllApps, while their aigcApp rows stay stored.
        suspend fun upsertAppDefault(dao: AigcDao, list: List<AigcApp>) {
            // An empty list still runs this clear, which leaves the feed empty.
            dao.clearFeedFromPage(APP_LIST_FEED, 0)
            dao.upsertObjectArray(*list.map { Objects(it.id, APP_OBJECT) }.toTypedArray())
            dao.upsertAigcApp(*list.toTypedArray())
            // The whole list goes onto page 1; for example, [a, b] gives idx 0 and 1.
            dao.upsertFeeds(*list.mapIndexed { index, app -> Feed(APP_LIST_FEED, app.id, index, 1) }.toTypedArray())
        }

        // Stores apps without touching any feed; upsertTplTags reuses it for apps taken from
        // template details.
        suspend fun upsertAppIncrementallyDefault(dao: AigcDao, list: List<AigcApp>) {
            // Unlike upsertAppDefault, an empty list changes nothing here.
            if (list.isEmpty()) return
            dao.upsertObjectArray(*list.map { Objects(it.id, APP_OBJECT) }.toTypedArray())
            dao.upsertAigcApp(*list.toTypedArray())
        }

        // One model with its Objects row, and no feed rows.
        suspend fun upsertAigcModelPojoDefault(dao: AigcDao, model: AigcModel) {
            dao.upsertObjectArray(Objects(model.id, MODEL_OBJECT))
            dao.upsertAigcModel(model)
        }

        // Replaces the whole model feed feedKey, with the same clearing and page 1 layout as
        // upsertAppDefault.
        suspend fun upsertAigcModelByEmptyCodeDefault(dao: AigcDao, feedKey: String, list: List<AigcModel>) {
            // No empty check comes first, so an empty list leaves this feed with no models and
            // observeModels emits an empty list.
            dao.clearFeedFromPage(feedKey, 0)
            dao.upsertObjectArray(*list.map { Objects(it.id, MODEL_OBJECT) }.toTypedArray())
            dao.upsertAigcModel(*list.toTypedArray())
            dao.upsertFeeds(*list.mapIndexed { index, model -> Feed(feedKey, model.id, index, 1) }.toTypedArray())
        }

        // Objects rows are upserted for all models, but template rows are only inserted for ids
        // not stored yet.
        suspend fun seedTemplates(dao: AigcDao, vararg models: AigcTplModel0) {
            // An empty call writes nothing.
            if (models.isEmpty()) return
            dao.upsertObjectArray(*models.map { Objects(it.id, TPL_OBJECT) }.toTypedArray())
            dao.insertTplIfAbsent(*models)
        }

        // Writes the detail columns and then the similar-template columns of one template.
        suspend fun upsertAigcTplDetailDefault(dao: AigcDao, tpl: AigcTplModel0Detail, detail: AigcTplModel1) {
            // Ensures the Objects row exists even for a template first seen through its detail.
            dao.upsertObjectArray(Objects(tpl.id, TPL_OBJECT))
            dao.upsertTplModel0Detail(tpl)
            dao.updateTplModel1(detail)
        }

        // Stores template list columns and Objects rows without feed changes.
        suspend fun upsertTplItemsDefault(dao: AigcDao, list: List<AigcTplModel0>) {
            // An empty list writes nothing.
            if (list.isEmpty()) return
            dao.upsertObjectArray(*list.map { Objects(it.id, TPL_OBJECT) }.toTypedArray())
            // Partial upsert, so detail columns already stored are left as they are.
            dao.upsertTplModel0(*list.toTypedArray())
        }

        // Stores one page of a template list and rewrites its feed page.
        suspend fun upsertTplDefault(idxPage: Int, dao: AigcDao, pageFeed: PageFeed?, appId: String, list: List<AigcTplModel0>) {
            // pageFeed's own key wins. For example, a null pageFeed with appId "7" writes into
            // "aigcTpl_7".
            val feedKey = pageFeed?.feedKey ?: tplFeedKey(appId)
            upsertTplItemsDefault(dao, list)
            // Paging state is only written when a PageFeed is given.
            pageFeed?.let { dao.upsertPageFeeds(it) }
            // Same page rule as storeTaskPage: page 1 or lower drops that page and all later
            // pages, a higher page drops only itself.
            if (idxPage <= 1) dao.clearFeedFromPage(feedKey, idxPage) else dao.deleteFeedPage(feedKey, idxPage)
            // Feed rows take list order as idx on idxPage.
            dao.upsertFeeds(*list.mapIndexed { index, tpl -> Feed(feedKey, tpl.id, index, idxPage) }.toTypedArray())
        }

        // Turns the tag entries of a template detail into apps and links each one to the template.
        suspend fun upsertTplTagsCrossDefault(dao: AigcDao, tplId: String, apps: List<AigcAppModelFromDetailTag>) {
            // An empty list returns here, so no cross rows are written and existing ones stay.
            if (apps.isEmpty()) return
            val entities = apps.map {
                // Builds AigcApp positionally from the tag fields.
                AigcApp(it.id, it.name, it.cover, it.logo, it.inputType, it.contentType, it.prompt, it.tagCode, it.modelCode, it.makeBtnText)
            }
            // Stores the apps with their Objects rows and leaves the app list feed alone.
            upsertAppIncrementallyDefault(dao, entities)
            // One cross row per app. Links from earlier calls are not removed here.
            dao.upsertTplAppCross(*entities.map { AigcTplAppCross(tplId, it.id) }.toTypedArray())
        }

        // Forwards to storeTasks, so an empty call writes nothing.
        suspend fun upsertAigcTaskWithObjectDefault(dao: AigcDao, vararg tasks: AigcTask) {
            storeTasks(dao, tasks.toList())
        }

        // Stores one page of a task feed, with TASK_LIST_FEED as the fallback key.
        suspend fun upsertTaskDefault(dao: AigcDao, list: List<AigcTask>, idxPage: Int, pageFeed: PageFeed?) {
            // The paging state is written before the page itself.
            pageFeed?.let { dao.upsertPageFeeds(it) }
            // clear = true follows the page rule in storeTaskPage.
            storeTaskPage(dao, pageFeed?.feedKey ?: TASK_LIST_FEED, list, idxPage, clear = true)
        }

        // The feed rows go to feedKey even when pageFeed carries a different key.
        suspend fun upsertFeedTaskDefault(idxPage: Int, dao: AigcDao, pageFeed: PageFeed?, feedKey: String, list: List<AigcTask>) {
            // Only a non-null PageFeed is written.
            pageFeed?.let { dao.upsertPageFeeds(it) }
            storeTaskPage(dao, feedKey, list, idxPage, clear = true)
        }

        // Task rows and feed rows are upserted on idxPage of TASK_LIST_FEED; no page rows are
        // removed first.
        suspend fun upsertTaskWithoutClearDefault(dao: AigcDao, list: List<AigcTask>, idxPage: Int) {
            storeTaskPage(dao, TASK_LIST_FEED, list, idxPage, clear = false)
        }

        // Merges polled tasks of one user, keeping finished states that are already stored.
        suspend fun upsertTextImageTasksPreservingTerminalDefault(dao: AigcDao, userId: Long, tasks: List<AigcTask>) {
            // Tasks of other users are dropped before anything is written.
            val own = tasks.filter { it.userId == userId }
            if (own.isEmpty()) return
            // Stored copies are looked up by id among all the user's tasks, feed or no feed.
            val stored = dao.getTextImageTasksByIds(userId, own.map { it.id }).associateBy { it.id }
            // For example, a stored status of 2 against an incoming 1 keeps the stored row, while
            // a stored 1 against an incoming 3 takes the incoming one. No feed rows are written.
            storeTasks(dao, own.map { keepTerminal(stored[it.id], it) })
        }

        suspend fun upsertCreativeTasksPreservingTerminalDefault(
            dao: AigcDao,
            historyFeedPrefix: String,
            userId: Long,
            tasks: List<AigcTask>,
            deletedTaskKeyPrefix: String,
            checkSession: () -> Unit,
        ) {
            // The check before the reads stops the merge early when the session already changed.
            checkSession()
            // Drops tasks of other users and any task that has a deletion marker.
            val live = tasks.filter { it.userId == userId && !isMarkedDeleted(dao, deletedTaskKeyPrefix, it.id) }
            if (live.isNotEmpty()) {
                // Only stored tasks that sit in a history feed under historyFeedPrefix count here;
                // others are overwritten by the incoming copy.
                val stored = dao.queryTasksByIds(userId, historyFeedPrefix, live.map { it.id }).associateBy { it.id }
                // Writes task rows only, so a task shows in a history list only if a feed row
                // already points at it.
                storeTasks(dao, live.map { keepTerminal(stored[it.id], it) })
            }
            // The check after the writes catches a session change during them and rolls the writes
            // back.
            checkSession()
        }

        suspend fun mergeCreativeTaskPageDefault(
            dao: AigcDao,
            feedKey: String,
            historyFeedPrefix: String,
            userId: Long,
            tasks: List<AigcTask>,
            page: Int,
            pageFeed: PageFeed,
            deletedTaskKeyPrefix: String,
            checkSession: () -> Unit,
        ) {
            // Merges one fetched history page into feedKey.
            checkSession()
            // Tasks with a deletion marker leave the page entirely, so the remaining ones are
            // reindexed without gaps.
            val live = tasks.filter { !isMarkedDeleted(dao, deletedTaskKeyPrefix, it.id) }
            // Skips the lookup when nothing is left to merge.
            val stored = if (live.isEmpty()) emptyMap()
            else dao.queryTasksByIds(userId, historyFeedPrefix, live.map { it.id }).associateBy { it.id }
            // The paging state is written even when every task was filtered out.
            dao.upsertPageFeeds(pageFeed)
            // Page 1 keeps page 0, where bindCreativeSubmittedTask places new submissions, and
            // drops every later page. An empty result still clears the page.
            storeTaskPage(dao, feedKey, live.map { keepTerminal(stored[it.id], it) }, page, clear = true)
            // A session change during the writes throws here and rolls the transaction back.
            checkSession()
        }

        suspend fun bindCreativeSubmittedTask(
            dao: AigcDao,
            task: AigcTask,
            feedKeys: List<String>,
            historyFeedPrefix: String,
            snapshot: RoomKeyValueEntity,
            preparingSnapshotKey: String,
            deletedTaskKeyPrefix: String,
            checkSession: () -> Unit,
        ) {
            // Runs before the deletion check, so a changed session aborts the call before any
            // read.
            checkSession()
            // A task deleted before its submit result arrived is not stored or listed again.
            if (isMarkedDeleted(dao, deletedTaskKeyPrefix, task.id)) return
            // Only a stored copy inside a history feed can keep its finished state over the
            // submitted one.
            val stored = dao.queryTasksByIds(task.userId, historyFeedPrefix, listOf(task.id)).firstOrNull()
            storeTasks(dao, listOf(keepTerminal(stored, task)))
            // Page 0 sits above the loaded history pages; each new task goes above the previous one.
            feedKeys.forEach { feedKey ->
                val top = dao.minFeedIndex(feedKey, 0) ?: 0
                // For example, page 0 holding idx -1 gives top -1, so this task gets -2. An empty
                // page gives top 0, so this task gets -1. The ascending sort puts -2 first.
                dao.upsertFeeds(Feed(feedKey, task.id, top - 1, 0))
            }
            // The snapshot goes in after the feed rows, within the same transaction.
            dao.upsertCreativeCache(snapshot)
            // Skipped when both keys are the same; otherwise the snapshot just saved would be
            // deleted again.
            if (preparingSnapshotKey != snapshot.key) dao.deleteKeyValues(listOf(preparingSnapshotKey))
            // A session change during the writes throws here and undoes them.
            checkSession()
        }

        suspend fun deleteCreativeTask(
            dao: AigcDao,
            historyFeedPrefix: String,
            userId: Long,
            taskId: String,
            snapshotKeys: List<String>,
            deletedTaskKey: String,
            checkSession: () -> Unit,
        ) {
            // Removes a task from history and leaves a marker behind.
            checkSession()
            // Only feed rows under the history prefix go; rows of the task in other feeds stay.
            dao.deleteScopedFeedItem(historyFeedPrefix, taskId)
            // Only removes the row when it belongs to userId.
            dao.deleteUserTask(userId, taskId)
            // Skips the delete when there are no snapshot keys.
            if (snapshotKeys.isNotEmpty()) dao.deleteKeyValues(snapshotKeys)
            // The marker's value is the current time in milliseconds, as a string. Because the
            // other paths look up deletedTaskKeyPrefix plus task id, this key must be built the
            // same way for them to recognise it.
            dao.upsertCreativeCache(RoomKeyValueEntity(deletedTaskKey, System.currentTimeMillis().toString()))
            // A session change during the deletes throws here and rolls them back.
            checkSession()
        }

        // Sets the disclaimer flag whether or not the user already has a row.
        suspend fun agreeCreativeDisclaimer(dao: AigcDao, userId: Long, checkSession: () -> Unit) {
            checkSession()
            // IGNORE leaves an existing row as it is, so a missing row is created from
            // UserState(userId) and an existing one keeps its fields.
            dao.insertUserState(UserState(userId))
            dao.updateAgreeDisclaimer(userId)
            checkSession()
        }

        // Guards a single key-value upsert with the session check on both sides.
        suspend fun saveCreativeCache(dao: AigcDao, value: RoomKeyValueEntity, checkSession: () -> Unit) {
            checkSession()
            dao.upsertCreativeCache(value)
            checkSession()
        }

        // Deletes the given keys between two session checks.
        suspend fun clearCreativeCache(dao: AigcDao, keys: List<String>, checkSession: () -> Unit) {
            checkSession()
            // An empty list skips the delete, but both checks still run.
            if (keys.isNotEmpty()) dao.deleteKeyValues(keys)
            checkSession()
        }
    }
}
