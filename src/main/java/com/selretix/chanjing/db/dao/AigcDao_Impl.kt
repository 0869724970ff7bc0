/*
 * Maps the AigcDao contract onto SQLite through Room. Reads pass (true, false) to
 * performSuspending, which gives a read-only connection with no transaction. Direct writes pass
 * (false, true), which gives a writable connection inside a transaction. Observers wrap a query in
 * a Flow that re-runs whenever one of the tables it names changes. Feed rows tie an item id to a
 * feedKey, a page index and a position, so list queries join on feed.itemId and sort by idxPage
 * and then idx. Entity writes go through insert, update or upsert adapters held as fields, whose
 * binders fill placeholders in column order, and multi-step writes run inside
 * performInTransactionSuspending so their steps commit or roll back together.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.coroutines.createFlow
import androidx.room3.util.appendPlaceholders
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performInTransactionSuspending
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.Converters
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
import kotlin.reflect.KClass
import androidx.paging.PagingSource
import androidx.room3.paging.PagingSourceDaoReturnTypeConverter
import kotlinx.coroutines.flow.map

/**
 * Room implementation of [AigcDao]. The row readers and the transaction bodies live in the
 * AigcDao_Impl extension files of this package; this class holds the adapters and the SQL.
 */
@Suppress("FunctionName", "LocalVariableName", "UNCHECKED_CAST", "RedundantSuppression")
public class AigcDao_Impl(
    internal val db: RoomDatabase,
) : AigcDao {
    /**
     * Converters is used as a single value. converters is a read-only view of that same value, and
     * __converters is what the template readers below receive for their JSON and joined-string
     * columns.
     */
    internal val __converters: Converters = Converters
    internal val converters: Converters get() = __converters

    /**
     * An upsert adapter first runs the insert statement. When that fails on a uniqueness conflict,
     * it runs the update statement for the same entity, so an existing row is changed in place
     * rather than deleted and re-inserted.
     */
    internal val __upsertAdapterOfObjects: EntityUpsertAdapter<Objects> =
        EntityUpsertAdapter(ObjectsInsertAdapter(), ObjectsUpdateAdapter())
    internal val __upsertAdapterOfPageFeed: EntityUpsertAdapter<PageFeed> =
        EntityUpsertAdapter(PageFeedInsertAdapter(), PageFeedUpdateAdapter())
    internal val feedUpsertAdapter: EntityUpsertAdapter<Feed> =
        EntityUpsertAdapter(FeedInsertAdapter(), FeedUpdateAdapter())
    /** Plain insert of feed rows (a conflicting row aborts). */
    internal val objectsInsertAdapter: EntityInsertAdapter<Feed> = FeedInsertAdapter()

    /**
     * INSERT OR REPLACE lets SQLite delete a row whose key clashes and then insert the new one.
     * Every column of the stored app is therefore overwritten, including columns the new entity
     * leaves null.
     */
    internal val appInsertAdapter: EntityInsertAdapter<AigcApp> = AigcAppInsertAdapter("INSERT OR REPLACE")
    /**
     * The insert half of this upsert must use plain INSERT. With OR REPLACE the insert would never
     * fail on a duplicate id, so the update half would never run.
     */
    internal val upsertAdapterOfAigcApp: EntityUpsertAdapter<AigcApp> =
        EntityUpsertAdapter(AigcAppInsertAdapter("INSERT"), AigcAppUpdateAdapter())

    internal val upsertAdapterOfAigcModel: EntityUpsertAdapter<AigcModel> =
        EntityUpsertAdapter(AigcModelInsertAdapter(), AigcModelUpdateAdapter())

    internal val upsertAdapterOfAigcTask: EntityUpsertAdapter<AigcTask> =
        EntityUpsertAdapter(AigcTaskInsertAdapter(), AigcTaskUpdateAdapter())

    internal val userStateInsertAdapter: EntityInsertAdapter<UserState> = UserStateIgnoreInsertAdapter()
    internal val upsertAdapterOfUserState: EntityUpsertAdapter<UserState> =
        EntityUpsertAdapter(UserStateInsertAdapter(), UserStateUpdateAdapter())

    /** INSERT OR IGNORE of list templates: stored templates keep their fields. */
    internal val feedInsertAdapter: EntityInsertAdapter<AigcTplModel0> = AigcTplModel0IgnoreInsertAdapter()
    internal val tplModelUpsertAdapter: EntityUpsertAdapter<AigcTplModel0> =
        EntityUpsertAdapter(AigcTplModel0InsertAdapter(), AigcTplModel0UpdateAdapter())
    internal val tplPageUpsertAdapter: EntityUpsertAdapter<AigcTplModel0Detail> =
        EntityUpsertAdapter(AigcTplModel0DetailInsertAdapter(), AigcTplModel0DetailUpdateAdapter())
    /**
     * These two are update-only adapters. They change an existing template row and never insert,
     * so writing a model whose id has no row changes nothing.
     */
    internal val updateAdapterOfAigcTplModel1: EntityDeleteOrUpdateAdapter<AigcTplModel1> = AigcTplModel1UpdateAdapter()
    internal val updateAdapterOfAigcTplModel2: EntityDeleteOrUpdateAdapter<AigcTplModel2> = AigcTplModel2UpdateAdapter()
    internal val tplAppCrossUpsertAdapter: EntityUpsertAdapter<AigcTplAppCross> =
        EntityUpsertAdapter(AigcTplAppCrossInsertAdapter(), AigcTplAppCrossUpdateAdapter())
    /** Creative cache rows of `room_kv_entity`. */
    internal val tplTagUpsertAdapter: EntityUpsertAdapter<RoomKeyValueEntity> =
        EntityUpsertAdapter(RoomKeyValueEntityInsertAdapter(), RoomKeyValueEntityUpdateAdapter())

    // ---------------------------------------------------------------- objects, feeds, pages

    override suspend fun upsertObjectArray(vararg objects: Objects): Unit =
        performSuspending(db, false, true) { _connection -> upsertObjects(this, _connection, arrayOf(*objects)) }

    /**
     * arrayOf(*feeds) copies the vararg into a fresh array before it reaches the helper. The
     * (false, true) flags run the write on a writable connection inside a transaction.
     */
    override suspend fun upsertPageFeeds(vararg feeds: PageFeed): Unit =
        performSuspending(db, false, true) { _connection -> upsertPageFeed(this, _connection, arrayOf(*feeds)) }

    override suspend fun upsertFeeds(vararg entries: Feed): Unit = upsertFeed(entries)

    /**
     * insertFeed runs inside the single transaction opened by the (false, true) flags, so a
     * failure part way through leaves none of the entries written.
     */
    override suspend fun insertFeeds(vararg entries: Feed): Unit =
        performSuspending(db, false, true) { _connection -> insertFeed(_connection, entries) }

    override suspend fun getPageFeed(feedKey: String): PageFeed? {
        // feedKey fills the only placeholder. The whole pageFeed row is selected, unlike
        // getLastItemId, which selects one column.
        val _sql = "SELECT * FROM pageFeed WHERE feedKey = ?"
        return performSuspending(db, true, false) { _connection -> checkPageFeed(_connection, _sql, feedKey) }
    }

    override suspend fun getLastItemId(feedKey: String): String? {
        val _sql = "SELECT lastItemId FROM pageFeed WHERE feedKey = ?"
        return performSuspending(db, true, false) { _connection -> lastItemId(_connection, _sql, feedKey) }
    }

    /**
     * Deletes the given page and every later page of the feed. With page = 2, rows with idxPage 0
     * and 1 stay, and rows with idxPage 2, 3 and beyond are removed.
     */
    override suspend fun clearFeedFromPage(feedKey: String, page: Int): Unit =
        execute("DELETE FROM feed WHERE feedKey = ? AND idxPage >= ?") {
            it.bindText(1, feedKey)
            it.bindLong(2, page.toLong())
        }

    /**
     * Removes exactly one page. Other pages, including later ones, keep their rows and their idx
     * values.
     */
    override suspend fun deleteFeedPage(feedKey: String, page: Int): Unit =
        execute("DELETE FROM feed WHERE feedKey = ? AND idxPage = ?") {
            it.bindText(1, feedKey)
            it.bindLong(2, page.toLong())
        }

    /**
     * Returns the smallest idx stored on one page of a feed, or null when that page has no rows.
     */
    override suspend fun minFeedIndex(feedKey: String, page: Int): Int? =
        performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT MIN(idx) FROM feed WHERE feedKey = ? AND idxPage = ?")
            try {
                _stmt.bindText(1, feedKey)
                _stmt.bindLong(2, page.toLong())
                // MIN over no rows still yields one row holding NULL, so it is the isNull check,
                // not step(), that turns an empty page into null. The Long result is narrowed to
                // Int with toInt().
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
            } finally {
                _stmt.close()
            }
        }

    // ---------------------------------------------------------------- apps

    override fun observeAllApps(): Flow<List<AigcApp>> {
        // Apps appear in the order of their feed rows under the fixed key aigcAppList, by page and
        // then by position. An app with no such feed row is left out, and an app listed twice
        // under the key appears twice because of the inner join.
        val _sql = "SELECT aigcApp.* FROM aigcApp INNER JOIN feed ON feed.itemId = aigcApp.id " +
            "WHERE feed.feedKey = 'aigcAppList' ORDER BY feed.idxPage, feed.idx"
        // Both joined tables are observed, so the flow re-queries when either the apps or their
        // feed ordering changes.
        return createFlow(db, false, arrayOf("aigcApp", "feed")) { _connection -> appListStatement(_connection, _sql, this) }
    }

    override fun observeApp(id: String): Flow<AigcApp?> =
        createFlow(db, false, arrayOf("aigcApp"), CheckAppByIdQuery("SELECT * FROM aigcApp WHERE id = ?", id, this))

    override suspend fun getAppById(id: String): AigcApp? =
        performSuspending(db, true, false, CheckAppQuery("SELECT * FROM aigcApp WHERE id = ?", id, this))

    /**
     * LIMIT 1 is used with no ORDER BY, so when several apps share a tagCode, SQLite decides which
     * one is returned.
     */
    override fun observeAppByCode(tagCode: String): Flow<AigcApp?> =
        createFlow(
            db, false, arrayOf("aigcApp"),
            CheckAppByTagCodeQuery("SELECT * FROM aigcApp WHERE tagCode = ? LIMIT 1", tagCode, this),
        )

    /**
     * Matches both tagCode and contentType. There is again no ordering, so among several matching
     * apps the returned row is not fixed.
     */
    override suspend fun getAppByTagCodeAndContentType(tagCode: String, contentType: String): AigcApp? =
        performSuspending(
            db, true, false,
            CheckAppByTagCodeAndContentTypeQuery(
                "SELECT * FROM aigcApp WHERE tagCode = ? AND contentType = ? LIMIT 1", tagCode, contentType, this,
            ),
        )

    override suspend fun findAppIdByTagCode(tagCode: String): String? {
        val _sql = "SELECT id FROM aigcApp WHERE tagCode = ? LIMIT 1"
        return performSuspending(db, true, false) { _connection -> checkTagIdByCode(_connection, _sql, tagCode) }
    }

    /**
     * Reads the first cross row linking the template to an app. With no ORDER BY, a template
     * linked to several apps yields whichever row SQLite reads first.
     */
    override suspend fun getFirstAppIdByTpl(tplId: String): String? {
        val _sql = "SELECT aigcAppId FROM aigcTplAppCross WHERE aigcTplId = ? LIMIT 1"
        return performSuspending(db, true, false) { _connection -> firstAppIdByTpl(_connection, _sql, tplId) }
    }

    /**
     * Runs the same SQL as getFirstAppIdByTpl, but observes only aigcTplAppCross, so changes to
     * aigcApp itself do not re-run it.
     */
    override fun observeFirstAppIdByTpl(tplId: String): Flow<String?> {
        val _sql = "SELECT aigcAppId FROM aigcTplAppCross WHERE aigcTplId = ? LIMIT 1"
        return createFlow(db, false, arrayOf("aigcTplAppCross")) { _connection -> firstAppIdByTpl(_connection, _sql, tplId) }
    }

    override suspend fun insertAppArray(vararg apps: AigcApp): Unit =
        performSuspending(db, false, true) { _connection -> insertAigcApp(_connection, apps) }

    override suspend fun upsertAigcApp(vararg apps: AigcApp): Unit =
        performSuspending(db, false, true) { _connection -> upsertAigcAppBlock(_connection, *apps) }

    /**
     * super.insertApps is the interface's own body. Wrapping it in performInTransactionSuspending
     * makes every write it performs commit together or roll back together.
     */
    override suspend fun insertApps(apps: List<AigcApp>): Unit = performInTransactionSuspending(db) {
        super.insertApps(apps)
    }

    override suspend fun upsertAppList(list: List<AigcApp>): Unit = upsertApp(list)

    override suspend fun upsertAppsIncrementally(list: List<AigcApp>): Unit = upsertAppIncrementally(list)

    // ---------------------------------------------------------------- models

    override suspend fun findModel(modelId: String): AigcModel? {
        val _sql = "SELECT * FROM aigcModel WHERE id = ?"
        return performSuspending(db, true, false) { _connection -> checkAiModel(_connection, _sql, modelId) }
    }

    /**
     * Only aigcModel is observed. Invalidation works per table, so a change to any model, not just
     * this one, re-runs the query and emits again.
     */
    override fun observeModel(modelId: String): Flow<AigcModel?> {
        val _sql = "SELECT * FROM aigcModel WHERE id = ?"
        return createFlow(db, false, arrayOf("aigcModel")) { _connection -> checkAiModelFlow(_connection, _sql, modelId) }
    }

    override suspend fun getModelByCode(feedKey: String, modelCode: String?): AigcModel? {
        // Picks the first model of the feed that carries the code, in feed order (idxPage, then
        // idx). A code shared by several listed models therefore resolves to the earliest one.
        val _sql = "SELECT aigcModel.* FROM aigcModel INNER JOIN feed ON feed.itemId = aigcModel.id " +
            "WHERE feed.feedKey = ? AND aigcModel.modelCode = ? ORDER BY feed.idxPage, feed.idx LIMIT 1"
        return performSuspending(db, true, false) { _connection -> checkAiModelByCode(_connection, _sql, feedKey, modelCode) }
    }

    /**
     * observeModels and getAigcModels share MODELS_BY_FEED and the same row reader, so the
     * observed and one-shot lists have the same content and order.
     */
    override fun observeModels(feedKey: String): Flow<List<AigcModel>> =
        createFlow(db, false, arrayOf("aigcModel", "feed")) { _connection ->
            aigcModelListStatement(_connection, MODELS_BY_FEED, feedKey, this)
        }

    override suspend fun getAigcModels(feedKey: String): List<AigcModel> =
        performSuspending(db, true, false) { _connection ->
            aigcModelListStatement(_connection, MODELS_BY_FEED, feedKey, this)
        }

    /**
     * Appending LIMIT 1 to the shared ordered query yields the first model of the feed. An empty
     * feed yields no row.
     */
    override fun observeFirstModel(feedKey: String): Flow<AigcModel?> =
        createFlow(db, false, arrayOf("aigcModel", "feed"), CheckFirstAiModelQuery("$MODELS_BY_FEED LIMIT 1", feedKey, this))

    override suspend fun upsertAigcModel(vararg models: AigcModel): Unit =
        performSuspending(db, false, true) { _connection -> upsertAigcModelBlock(_connection, *models) }

    override suspend fun upsertAigcModelPojo(model: AigcModel): Unit = performInTransactionSuspending(db) {
        upsertAigcModelPojoBlock(model)
    }

    override suspend fun upsertAigcModelByEmptyCode(feedKey: String, list: List<AigcModel>): Unit =
        performInTransactionSuspending(db) { upsertAigcModelByEmptyCodeBlock(feedKey, list) }

    // ---------------------------------------------------------------- templates

    override suspend fun getTplById(id: String): AigcTpl? =
        performSuspending(db, true, false) { _connection ->
            queryTplById(_connection, "SELECT * FROM aigcTpl WHERE id = ?", id, __converters)
        }

    override fun observeTpl(id: String): Flow<AigcTpl?> =
        createFlow(db, false, arrayOf("aigcTpl")) { _connection ->
            queryTpl(_connection, __converters, "SELECT * FROM aigcTpl WHERE id = ?", id)
        }

    /**
     * upsertAigcTpl is called here and on the next method with arrays of different element types.
     * Which overload runs is fixed at compile time by that element type.
     */
    override suspend fun upsertTplModel0(vararg models: AigcTplModel0): Unit = upsertAigcTpl(models)

    override suspend fun upsertTplModel0Detail(vararg models: AigcTplModel0Detail): Unit = upsertAigcTpl(models)

    override suspend fun updateTplModel1(vararg models: AigcTplModel1): Unit =
        performSuspending(db, false, true) { _connection -> upsertAigcTplBlock(_connection, *models) }

    override suspend fun updateTplModel2(vararg models: AigcTplModel2): Unit =
        performSuspending(db, false, true) { _connection -> upsertAigcTpl4Block(_connection, *models) }

    override suspend fun insertTplIfAbsent(vararg models: AigcTplModel0): Unit =
        performSuspending(db, false, true) { _connection -> insertAigcTplIfAbsent(_connection, models) }

    override suspend fun upsertTplAppCross(vararg crosses: AigcTplAppCross): Unit = upsertAigcTplAppCross(crosses)

    /**
     * arrayOf(*models) copies the vararg before the seeding body runs inside the transaction.
     */
    override suspend fun seedTemplates(vararg models: AigcTplModel0): Unit = performInTransactionSuspending(db) {
        seedTplIfAbsentSuspend(this, arrayOf(*models))
    }

    override suspend fun saveTplDetail(tpl: AigcTplModel0Detail, detail: AigcTplModel1): Unit =
        upsertAigcTplDetail(tpl, detail)

    /**
     * One transaction covers the whole list, so an exception while writing any template leaves
     * none of the list written.
     */
    override suspend fun upsertTplItems(list: List<AigcTplModel0>): Unit = performInTransactionSuspending(db) {
        upsertTplItems(this, list)
    }

    /**
     * One transaction covers the list, appId, page index and optional pageFeed handed to
     * upsertTpl.
     */
    override suspend fun upsertTplPage(list: List<AigcTplModel0>, appId: String, idxPage: Int, pageFeed: PageFeed?): Unit =
        performInTransactionSuspending(db) { upsertTpl(this, list, appId, idxPage, pageFeed) }

    override suspend fun upsertTplTags(tplId: String, apps: List<AigcAppModelFromDetailTag>): Unit =
        performInTransactionSuspending(db) { upsertTplTagsCross(this, tplId, apps) }

    // ---------------------------------------------------------------- tasks

    override suspend fun upsertAigcTask(vararg tasks: AigcTask): Unit =
        performSuspending(db, false, true) { _connection -> upsertAigcTaskBlock(_connection, *tasks) }

    override suspend fun upsertAigcTaskWithObject(vararg tasks: AigcTask): Unit = performInTransactionSuspending(db) {
        upsertAigcTaskWithObjectBlock(*tasks)
    }

    override fun observeTask(id: String): Flow<AigcTask?> {
        val _sql = "SELECT * FROM aigcTask WHERE id = ?"
        return createFlow(db, false, arrayOf("aigcTask")) { _connection -> checkTaskByIdFlow(_connection, _sql, id) }
    }

    override suspend fun getLastTask(userId: Long): AigcTask? {
        // Returns the user's newest task by createdAt. Tasks with equal createdAt have no fixed
        // order, so the row picked among ties is not guaranteed.
        val _sql = "SELECT * FROM aigcTask WHERE userId = ? ORDER BY createdAt DESC LIMIT 1"
        return performSuspending(db, true, false) { _connection -> lastTask(_connection, _sql, userId) }
    }

    /**
     * Reads only status from the same newest-task row that getLastTask returns. A user with no
     * tasks yields no row.
     */
    override suspend fun getLatestTaskStatus(userId: Long): Int? {
        val _sql = "SELECT status FROM aigcTask WHERE userId = ? ORDER BY createdAt DESC LIMIT 1"
        return performSuspending(db, true, false) { _connection -> checkFirstTaskState(_connection, _sql, userId) }
    }

    /**
     * Because only aigcTask is observed, a new or changed task for any user re-runs this query.
     */
    override fun observeLatestTaskStatus(userId: Long): Flow<Int?> {
        val _sql = "SELECT status FROM aigcTask WHERE userId = ? ORDER BY createdAt DESC LIMIT 1"
        return createFlow(db, false, arrayOf("aigcTask")) { _connection -> checkFirstTaskState(_connection, _sql, userId) }
    }

    override suspend fun queryTasks(query: RoomRawQuery): List<AigcTask> = taskListRawQuery(query)

    override suspend fun getTextImageTasksByIds(userId: Long, ids: List<String>): List<AigcTask> {
        // appendPlaceholders writes one comma-separated ? per id, so three ids give IN (?,?,?).
        // userId is parameter 1, and the ids fill parameters 2 onward in list order.
        val _sb = StringBuilder("SELECT * FROM aigcTask WHERE userId = ? AND id IN (")
        appendPlaceholders(_sb, ids.size)
        _sb.append(")")
        val _sql = _sb.toString()
        return performSuspending(db, true, false) { _connection -> textImageTasksByIds(_connection, _sql, userId, ids) }
    }

    override suspend fun queryTasksByIds(userId: Long, historyFeedPrefix: String, ids: List<String>): List<AigcTask> {
        // Keeps only tasks that also appear in some feed whose key starts with historyFeedPrefix.
        // The prefix fills two parameters, one inside length(?) and one for the comparison. The
        // order is userId as 1, the prefix as 2 and 3, and the ids from 4 onward.
        val _sb = StringBuilder(
            "SELECT * FROM aigcTask WHERE userId = ? AND id IN (SELECT itemId FROM feed " +
                "WHERE substr(feedKey, 1, length(?)) = ?) AND id IN (",
        )
        appendPlaceholders(_sb, ids.size)
        _sb.append(")")
        val _sql = _sb.toString()
        return performSuspending(db, true, false) { _connection ->
            creativeTasksByScope(_connection, _sql, userId, historyFeedPrefix, ids)
        }
    }

    override fun observeCreativeTasks(feedKey: String, userId: Long): Flow<List<AigcTask>> {
        // Lists the user's tasks in the order of one feed, page by page. A task that has a feed
        // row under the key but belongs to another userId is excluded.
        val _sql = "SELECT aigcTask.* FROM aigcTask INNER JOIN feed ON feed.itemId = aigcTask.id " +
            "WHERE feed.feedKey = ? AND aigcTask.userId = ? ORDER BY feed.idxPage, feed.idx"
        // The query object is built once and reused every time the flow re-runs it after a change
        // to aigcTask or feed.
        val _query = ObserveCreativeTasksQuery(_sql, feedKey, userId, this)
        return createFlow(db, false, arrayOf("aigcTask", "feed")) { _connection -> _query(_connection) }
    }

    /**
     * Rather than using createFlow, this maps each aigcTask invalidation to a fresh
     * getTextImageTasksByIds call. The ids list is fixed when the flow is created, and changes to
     * feed alone do not trigger a reload.
     */
    override fun observeUserTasks(userId: Long, ids: List<String>): Flow<List<AigcTask>> =
        db.invalidationTracker.createFlow("aigcTask").map { getTextImageTasksByIds(userId, ids) }

    /**
     * Room's paging converter turns the raw query into a PagingSource that is invalidated when
     * aigcTask or feed changes. Each load fetches its rows by calling queryTasks with the raw
     * query the converter supplies.
     */
    override fun pageFeedsByUser(userId: Long, feedKey: String): PagingSource<Int, AigcTask> =
        PagingSourceDaoReturnTypeConverter().convert(
            db,
            arrayOf("aigcTask", "feed"),
            RoomRawQuery(
                "SELECT aigcTask.* FROM aigcTask INNER JOIN feed ON feed.itemId = aigcTask.id " +
                    "WHERE feed.feedKey = ? AND aigcTask.userId = ? ORDER BY feed.idxPage, feed.idx"
            ) {
                // feedKey and userId are bound in the order their placeholders appear in the SQL.
                it.bindText(1, feedKey)
                it.bindLong(2, userId)
            },
        ) { _rawQuery -> queryTasks(_rawQuery) }

    override fun observeCreativeTask(userId: Long, historyFeedPrefix: String, id: String): Flow<AigcTask?> {
        // Works like queryTasksByIds for a single id. The task must belong to the user and be
        // listed in a feed whose key starts with the prefix, otherwise the query yields no row.
        val _sql = "SELECT * FROM aigcTask WHERE userId = ? AND id IN (SELECT itemId FROM feed " +
            "WHERE substr(feedKey, 1, length(?)) = ?) AND id = ?"
        val _query = ObserveCreativeTaskByScopeQuery(_sql, userId, historyFeedPrefix, id, this)
        return createFlow(db, false, arrayOf("aigcTask", "feed")) { _connection -> _query(_connection) }
    }

    override suspend fun deleteTaskRows(ids: List<String>) {
        val _sb = StringBuilder("DELETE FROM aigcTask WHERE id IN (")
        appendPlaceholders(_sb, ids.size)
        _sb.append(")")
        // The ids bind to parameters 1 to n in list order, matching the n placeholders appended
        // above.
        execute(_sb.toString()) { _stmt -> ids.forEachIndexed { i, id -> _stmt.bindText(i + 1, id) } }
    }

    /**
     * Removes the items' feed rows under every feedKey, unlike deleteScopedFeedItem, which limits
     * the keys to a prefix.
     */
    override suspend fun deleteFeedsOfItems(ids: List<String>) {
        val _sb = StringBuilder("DELETE FROM feed WHERE itemId IN (")
        appendPlaceholders(_sb, ids.size)
        _sb.append(")")
        execute(_sb.toString()) { _stmt -> ids.forEachIndexed { i, id -> _stmt.bindText(i + 1, id) } }
    }

    /**
     * Both userId and id must match, so a task with this id that belongs to another user stays in
     * place.
     */
    override suspend fun deleteUserTask(userId: Long, id: String): Unit =
        execute("DELETE FROM aigcTask WHERE userId = ? AND id = ?") {
            it.bindLong(1, userId)
            it.bindText(2, id)
        }

    /**
     * substr(feedKey, 1, length(?)) = ? compares the first characters of the key with the prefix
     * literally, so % and _ carry no wildcard meaning as they would in LIKE. With prefix "ab", the
     * keys "ab1" and "ab" match, while "a" does not, because its substring is just "a".
     */
    override suspend fun deleteScopedFeedItem(prefix: String, itemId: String): Unit =
        execute("DELETE FROM feed WHERE itemId = ? AND substr(feedKey, 1, length(?)) = ?") {
            // itemId binds first and the prefix binds twice, following the order of the three
            // placeholders in the SQL.
            it.bindText(1, itemId)
            it.bindText(2, prefix)
            it.bindText(3, prefix)
        }

    /**
     * Follows the same pattern as insertApps: the interface's default body runs inside one
     * transaction.
     */
    override suspend fun deleteTasks(ids: List<String>): Unit = performInTransactionSuspending(db) {
        super.deleteTasks(ids)
    }

    override suspend fun upsertTask(list: List<AigcTask>, idxPage: Int, pageFeed: PageFeed?): Unit =
        performInTransactionSuspending(db) { upsertTaskPage(this, list, idxPage, pageFeed) }

    /**
     * The helper takes its arguments in a different order from this method: feedKey and list come
     * before idxPage and pageFeed.
     */
    override suspend fun upsertTaskWithFeed(idxPage: Int, pageFeed: PageFeed?, feedKey: String, list: List<AigcTask>): Unit =
        performInTransactionSuspending(db) { upsertTaskWithFeedKey(this, feedKey, list, idxPage, pageFeed) }

    override suspend fun upsertTasksNoClear(list: List<AigcTask>, idxPage: Int): Unit =
        performInTransactionSuspending(db) { upsertTaskWithoutClear(this, list, idxPage) }

    override suspend fun upsertTextImageTasks(userId: Long, tasks: List<AigcTask>): Unit =
        performInTransactionSuspending(db) { upsertTextImageTasksPreservingTerminal(this, userId, tasks) }

    // ---------------------------------------------------------------- user state

    override suspend fun insertUserState(userState: UserState): Unit =
        performSuspending(db, false, true) { _connection -> insertUserState(_connection, userState) }

    override suspend fun upsertUserState(userState: UserState): Unit =
        performSuspending(db, false, true) { _connection -> updateUserStateBlock(_connection, userState) }

    override fun observeUserState(userId: Long): Flow<UserState?> =
        createFlow(db, false, arrayOf("userState")) { _connection ->
            aigcUserStateStatement(_connection, "SELECT * FROM userState WHERE userId = ?", userId)
        }

    override suspend fun getUserState(userId: Long): UserState? =
        performSuspending(db, true, false) { _connection ->
            aigcUserStateStatement(_connection, "SELECT * FROM userState WHERE userId = ?", userId)
        }

    override fun observeShowGuide(userId: Long): Flow<Boolean?> {
        val _sql = "SELECT aigcHadShowGuide FROM userState WHERE userId = ?"
        return createFlow(db, false, arrayOf("userState")) { _connection -> checkShowGuide(_connection, _sql, userId) }
    }

    /**
     * This is only an UPDATE. A user without a userState row is not given one, and the call still
     * completes without error.
     */
    override suspend fun updateAgreeDisclaimer(userId: Long): Unit =
        execute("UPDATE userState SET aigcAgreeDisclaimer = 1 WHERE userId = ?") { it.bindLong(1, userId) }

    override suspend fun updateAgreeAvatarInstruction(userId: Long): Unit =
        execute("UPDATE userState SET aigcAgreeAvatarInstruction = 1 WHERE userId = ?") { it.bindLong(1, userId) }

    /**
     * COALESCE over a scalar subquery makes the outer SELECT return exactly one row. A missing
     * user and a stored NULL both read as 0, which gives false, and any nonzero value gives true.
     */
    override suspend fun hasConfirmedDisclaimer(userId: Long): Boolean =
        performSuspending(db, true, false) { _connection ->
            val _stmt = _connection.prepare(
                "SELECT COALESCE((SELECT aigcAgreeDisclaimer FROM userState WHERE userId = ?), 0)",
            )
            try {
                _stmt.bindLong(1, userId)
                // step() is still checked before getLong, even though the COALESCE query returns
                // one row for any userId.
                _stmt.step() && _stmt.getLong(0) != 0L
            } finally {
                _stmt.close()
            }
        }

    /**
     * value is stored exactly as given, with no 0/1 normalisation, unlike the fixed 1 written by
     * the two agree updates above.
     */
    override suspend fun updateShowGuide(userId: Long, value: Long): Unit =
        execute("UPDATE userState SET aigcHadShowGuide = ? WHERE userId = ?") {
            it.bindLong(1, value)
            it.bindLong(2, userId)
        }

    override suspend fun updateLastShowTaskHistory(userId: Long, time: Long): Unit =
        execute("UPDATE userState SET aigcLastShowTaskHistory = ? WHERE userId = ?") {
            it.bindLong(1, time)
            it.bindLong(2, userId)
        }

    override suspend fun updatePersonVideoModelPrice(userId: Long, price: Int?): Unit =
        execute("UPDATE userState SET personVideoModelPrice = ? WHERE userId = ?") {
            // A null price binds SQL NULL, which clears the stored value instead of writing 0.
            if (price == null) it.bindNull(1) else it.bindLong(1, price.toLong())
            it.bindLong(2, userId)
        }

    override suspend fun updateRoute(userId: Long, route: String?): Unit =
        execute("UPDATE userState SET route = ? WHERE userId = ?") {
            // A null route binds SQL NULL in the same way, clearing the stored route.
            if (route == null) it.bindNull(1) else it.bindText(1, route)
            it.bindLong(2, userId)
        }

    override suspend fun agreeCreativeDisclaimer(userId: Long, checkSession: () -> Unit): Unit =
        performInTransactionSuspending(db) { agreeCreativeDisclaimerBlock(this, userId, checkSession) }

    // ---------------------------------------------------------------- creative cache

    override suspend fun upsertCreativeCache(value: RoomKeyValueEntity): Unit = upsertCreativeCacheValue(value)

    /**
     * readKeyValue serves both this one-shot read and the flow below. The flow re-runs it whenever
     * any row of room_kv_entity changes, for any key.
     */
    override suspend fun getCreativeCache(key: String): RoomKeyValueEntity? =
        performSuspending(db, true, false) { _connection -> readKeyValue(_connection, key) }

    override fun observeCreativeCache(key: String): Flow<RoomKeyValueEntity?> =
        createFlow(db, false, arrayOf("room_kv_entity")) { _connection -> readKeyValue(_connection, key) }

    override suspend fun deleteKeyValues(keys: List<String>) {
        val _sb = StringBuilder("DELETE FROM room_kv_entity WHERE value_key IN (")
        appendPlaceholders(_sb, keys.size)
        _sb.append(")")
        // The keys bind to parameters 1 to n in list order, matching the placeholders appended
        // above.
        execute(_sb.toString()) { _stmt -> keys.forEachIndexed { i, key -> _stmt.bindText(i + 1, key) } }
    }

    override suspend fun saveCreativeCache(value: RoomKeyValueEntity, checkSession: () -> Unit): Unit =
        performInTransactionSuspending(db) { saveCreativeCacheSuspend(this, value, checkSession) }

    /**
     * shouldWrite is evaluated inside the transaction, so the check and the upsert happen in one
     * transaction. When it returns false, nothing is written.
     */
    override suspend fun saveKeyValue(entity: RoomKeyValueEntity, shouldWrite: () -> Boolean): Unit =
        performInTransactionSuspending(db) { if (shouldWrite()) upsertCreativeCache(entity) }

    override suspend fun clearCreativeCache(keys: List<String>, checkSession: () -> Unit): Unit =
        performInTransactionSuspending(db) { clearCreativeCacheBody(this, keys, checkSession) }

    override suspend fun deleteCreativeTask(
        historyFeedPrefix: String,
        userId: Long,
        taskId: String,
        snapshotKeys: List<String>,
        deletedTaskKey: String,
        checkSession: () -> Unit,
    ): Unit = performInTransactionSuspending(db) {
        deleteCreativeTaskBlock(historyFeedPrefix, userId, taskId, snapshotKeys, deletedTaskKey, checkSession)
    }

    override suspend fun bindCreativeSubmittedTask(
        task: AigcTask,
        feedKeys: List<String>,
        historyFeedPrefix: String,
        snapshot: RoomKeyValueEntity,
        preparingSnapshotKey: String,
        deletedTaskKeyPrefix: String,
        checkSession: () -> Unit,
    ): Unit = performInTransactionSuspending(db) {
        bindCreativeSubmittedTaskBody(
            task, feedKeys, historyFeedPrefix, snapshot, preparingSnapshotKey, deletedTaskKeyPrefix, checkSession,
        )
    }

    override suspend fun mergeCreativeTaskPage(
        feedKey: String,
        historyFeedPrefix: String,
        userId: Long,
        tasks: List<AigcTask>,
        page: Int,
        pageFeed: PageFeed,
        deletedTaskKeyPrefix: String,
        checkSession: () -> Unit,
    ): Unit = performInTransactionSuspending(db) {
        // MergeCreativeTaskPageAction is built and invoked at once: the trailing () calls its
        // invoke operator inside the transaction opened here.
        MergeCreativeTaskPageAction(
            this, feedKey, historyFeedPrefix, userId, tasks, page, pageFeed, deletedTaskKeyPrefix, checkSession,
        )()
    }

    /**
     * Unlike the neighbouring creative writes, this method opens no transaction itself and
     * delegates straight to upsertCreativeTasksPreservingTerminalTx.
     */
    override suspend fun upsertCreativeTasksPreservingTerminal(
        historyFeedPrefix: String,
        userId: Long,
        tasks: List<AigcTask>,
        deletedTaskKeyPrefix: String,
        checkSession: () -> Unit,
    ): Unit = upsertCreativeTasksPreservingTerminalTx(historyFeedPrefix, userId, tasks, deletedTaskKeyPrefix, checkSession)

    // ---------------------------------------------------------------- helpers

    private suspend fun execute(sql: String, bind: (SQLiteStatement) -> Unit): Unit =
        performSuspending(db, false, true) { _connection ->
            val _stmt = _connection.prepare(sql)
            // The (false, true) flags run the statement on a writable connection inside a
            // transaction. The finally block closes the statement even when bind or step throws.
            try {
                bind(_stmt)
                // A single step() is enough for UPDATE and DELETE. Its boolean result is discarded
                // because these statements return no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    /**
     * Reads at most one row of the key-value table for an exact value_key match.
     */
    private fun readKeyValue(connection: SQLiteConnection, key: String): RoomKeyValueEntity? {
        val _stmt = connection.prepare("SELECT * FROM room_kv_entity WHERE value_key = ?")
        try {
            _stmt.bindText(1, key)
            // Column positions are looked up by name among the statement's result columns and
            // throw if a column is missing, so renaming value_key or value_str breaks this reader
            // immediately.
            val _columnIndexOfKey = getColumnIndexOrThrow(_stmt, "value_key")
            val _columnIndexOfValue = getColumnIndexOrThrow(_stmt, "value_str")
            return if (_stmt.step()) {
                // value_key is read as non-null text, while value_str may be NULL and then maps to
                // null.
                RoomKeyValueEntity(
                    _stmt.getText(_columnIndexOfKey),
                    if (_stmt.isNull(_columnIndexOfValue)) null else _stmt.getText(_columnIndexOfValue),
                )
            } else {
                // When no row exists for the key, the result is null.
                null
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Items come in feed order, by page and then by position. observeFirstModel relies on this
         * order when it appends LIMIT 1.
         */
        private const val MODELS_BY_FEED = "SELECT aigcModel.* FROM aigcModel INNER JOIN feed ON " +
            "feed.itemId = aigcModel.id WHERE feed.feedKey = ? ORDER BY feed.idxPage, feed.idx"

        /**
         * Names Converters as the column converter class this DAO requires, the same value held in
         * __converters.
         */
        public fun getRequiredColumnConverters(): List<KClass<*>> = listOf(Converters::class)

        /**
         * No return-type converters need registering, because pageFeedsByUser constructs its
         * paging converter directly.
         */
        public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
    }
}

// ---------------------------------------------------------------- adapters of aigcApp, aigcModel, aigcTask, aigcTpl

private const val AIGC_APP_COLUMNS =
    "(`id`,`name`,`cover`,`logo`,`inputType`,`contentType`,`prompt`,`tagCode`,`modelCode`,`makeBtnText`) VALUES (?,?,?,?,?,?,?,?,?,?)"

/**
 * Parameters 1 to 10 follow the AIGC_APP_COLUMNS list exactly. Adding or reordering a column means
 * changing both together, and also the update SQL, whose WHERE id takes parameter 11.
 */
private fun bindAigcApp(statement: SQLiteStatement, entity: AigcApp) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.cover)
    statement.bindText(4, entity.logo)
    statement.bindLong(5, entity.inputType.toLong())
    statement.bindText(6, entity.contentType)
    // prompt is stored through Converters.joinStrings, and a null result is written as SQL NULL.
    bindNullableText(statement, 7, Converters.joinStrings(entity.prompt))
    statement.bindText(8, entity.tagCode)
    bindNullableText(statement, 9, entity.modelCode)
    statement.bindText(10, entity.makeBtnText)
}

/**
 * Binds SQL NULL for a null value and the text otherwise. Every binder in this file uses it for
 * its nullable columns.
 */
private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
}

/** [verb] is "INSERT" or "INSERT OR REPLACE". */
internal class AigcAppInsertAdapter(private val verb: String) : EntityInsertAdapter<AigcApp>() {
    /**
     * With verb "INSERT" the statement begins INSERT INTO `aigcApp`, and with "INSERT OR REPLACE"
     * it begins INSERT OR REPLACE INTO `aigcApp`. The column list is the same in both cases.
     */
    override fun createQuery(): String = "$verb INTO `aigcApp` $AIGC_APP_COLUMNS"

    override fun bind(statement: SQLiteStatement, entity: AigcApp) = bindAigcApp(statement, entity)
}

internal class AigcAppUpdateAdapter : EntityDeleteOrUpdateAdapter<AigcApp>() {
    override fun createQuery(): String =
        "UPDATE `aigcApp` SET `id` = ?,`name` = ?,`cover` = ?,`logo` = ?,`inputType` = ?,`contentType` = ?," +
            "`prompt` = ?,`tagCode` = ?,`modelCode` = ?,`makeBtnText` = ? WHERE `id` = ?"

    /**
     * The SET list repeats the ten insert columns, so bindAigcApp fills parameters 1 to 10 and the
     * id is bound again as parameter 11 for the WHERE clause.
     */
    override fun bind(statement: SQLiteStatement, entity: AigcApp) {
        bindAigcApp(statement, entity)
        statement.bindText(11, entity.id)
    }
}

/**
 * isNew is stored as 1 or 0. config, referenceImage and dynamicParams are stored as JSON text
 * produced by Converters, or as NULL when the conversion gives null.
 */
private fun bindAigcModel(statement: SQLiteStatement, entity: AigcModel) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindText(3, entity.modelCover)
    statement.bindText(4, entity.modelDesc)
    statement.bindText(5, entity.inputPlaceholder)
    statement.bindLong(6, if (entity.isNew) 1L else 0L)
    statement.bindLong(7, entity.minVipLevel)
    statement.bindLong(8, entity.maxLength.toLong())
    statement.bindLong(9, entity.minAppVersion.toLong())
    bindNullableText(statement, 10, Converters.configListToJson(entity.config))
    statement.bindLong(11, entity.numberOfImages)
    bindNullableText(statement, 12, Converters.referenceImageToJson(entity.referenceImage))
    bindNullableText(statement, 13, Converters.dynamicParamListToJson(entity.dynamicParams))
    statement.bindText(14, entity.modelCode)
    statement.bindText(15, entity.modelType)
    statement.bindText(16, entity.creationModeCode)
}

internal class AigcModelInsertAdapter : EntityInsertAdapter<AigcModel>() {
    override fun createQuery(): String =
        "INSERT INTO `aigcModel` (`id`,`name`,`modelCover`,`modelDesc`,`inputPlaceholder`,`isNew`,`minVipLevel`," +
            "`maxLength`,`minAppVersion`,`config`,`numberOfImages`,`referenceImage`,`dynamicParams`,`modelCode`," +
            "`modelType`,`creationModeCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: AigcModel) = bindAigcModel(statement, entity)
}

internal class AigcModelUpdateAdapter : EntityDeleteOrUpdateAdapter<AigcModel>() {
    override fun createQuery(): String =
        "UPDATE `aigcModel` SET `id` = ?,`name` = ?,`modelCover` = ?,`modelDesc` = ?,`inputPlaceholder` = ?," +
            "`isNew` = ?,`minVipLevel` = ?,`maxLength` = ?,`minAppVersion` = ?,`config` = ?,`numberOfImages` = ?," +
            "`referenceImage` = ?,`dynamicParams` = ?,`modelCode` = ?,`modelType` = ?,`creationModeCode` = ? WHERE `id` = ?"

    /**
     * bindAigcModel fills the sixteen SET parameters, and the id follows as parameter 17 for
     * WHERE.
     */
    override fun bind(statement: SQLiteStatement, entity: AigcModel) {
        bindAigcModel(statement, entity)
        statement.bindText(17, entity.id)
    }
}

/**
 * Binds twenty-six parameters in the order of the aigcTask column list. List and object fields
 * become JSON or joined text through Converters, and null results become SQL NULL.
 */
private fun bindAigcTask(statement: SQLiteStatement, entity: AigcTask) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.userId)
    bindNullableText(statement, 3, entity.tplId)
    statement.bindText(4, entity.tagCode)
    statement.bindText(5, entity.clientId)
    bindNullableText(statement, 6, entity.tplAvatar)
    statement.bindLong(7, entity.status.toLong())
    statement.bindLong(8, entity.createdAt)
    statement.bindLong(9, entity.type.toLong())
    statement.bindText(10, entity.outType)
    bindNullableText(statement, 11, Converters.aigcBtnListToJson(entity.btnClt))
    bindNullableText(statement, 12, Converters.outItemListToJson(entity.outItems))
    statement.bindLong(13, entity.numItem.toLong())
    statement.bindText(14, entity.promptInput)
    bindNullableText(statement, 15, Converters.joinStrings(entity.imgUrlsInput))
    bindNullableText(statement, 16, Converters.refResourceListToJson(entity.refResources))
    bindNullableText(statement, 17, Converters.richPromptBlockListToJson(entity.richPrompt))
    bindNullableText(statement, 18, Converters.digitalPersonToJson(entity.digitalPerson))
    statement.bindText(19, entity.errorMsg)
    statement.bindText(20, entity.modelId)
    statement.bindText(21, entity.modelCode)
    statement.bindText(22, entity.modelType)
    statement.bindText(23, entity.aspectRatio)
    statement.bindLong(24, entity.clarity.toLong())
    statement.bindLong(25, entity.videoDuration.toLong())
    bindNullableText(statement, 26, Converters.metadataToJson(entity.creationMetadata))
}

internal class AigcTaskInsertAdapter : EntityInsertAdapter<AigcTask>() {
    override fun createQuery(): String =
        "INSERT INTO `aigcTask` (`id`,`userId`,`tplId`,`tagCode`,`clientId`,`tplAvatar`,`status`,`createdAt`,`type`," +
            "`outType`,`btnClt`,`outItems`,`numItem`,`promptInput`,`imgUrlsInput`,`refResources`,`richPrompt`," +
            "`digitalPerson`,`errorMsg`,`modelId`,`modelCode`,`modelType`,`aspectRatio`,`clarity`,`videoDuration`," +
            "`creationMetadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: AigcTask) = bindAigcTask(statement, entity)
}

internal class AigcTaskUpdateAdapter : EntityDeleteOrUpdateAdapter<AigcTask>() {
    override fun createQuery(): String =
        "UPDATE `aigcTask` SET `id` = ?,`userId` = ?,`tplId` = ?,`tagCode` = ?,`clientId` = ?,`tplAvatar` = ?," +
            "`status` = ?,`createdAt` = ?,`type` = ?,`outType` = ?,`btnClt` = ?,`outItems` = ?,`numItem` = ?," +
            "`promptInput` = ?,`imgUrlsInput` = ?,`refResources` = ?,`richPrompt` = ?,`digitalPerson` = ?," +
            "`errorMsg` = ?,`modelId` = ?,`modelCode` = ?,`modelType` = ?,`aspectRatio` = ?,`clarity` = ?," +
            "`videoDuration` = ?,`creationMetadata` = ? WHERE `id` = ?"

    /**
     * WHERE id is parameter 27, after the 26 SET values.
     */
    override fun bind(statement: SQLiteStatement, entity: AigcTask) {
        bindAigcTask(statement, entity)
        statement.bindText(27, entity.id)
    }
}

/** Partial update of `aigcTpl` with the similar-template fields of [AigcTplModel1]. */
internal class AigcTplModel1UpdateAdapter : EntityDeleteOrUpdateAdapter<AigcTplModel1>() {
    /**
     * Only these seven columns change, and the other template columns keep their stored values.
     * When no row has the id, the update affects nothing.
     */
    override fun createQuery(): String =
        "UPDATE `aigcTpl` SET `id` = ?,`video` = ?,`refImgUrl` = ?,`refPrompt` = ?,`createdAt` = ?," +
            "`creatorAvatar` = ?,`creatorName` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: AigcTplModel1) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.video)
        // refImgUrl goes through joinStrings and may be stored as NULL.
        bindNullableText(statement, 3, Converters.joinStrings(entity.refImgUrl))
        statement.bindText(4, entity.refPrompt)
        statement.bindLong(5, entity.createdAt)
        statement.bindText(6, entity.creatorAvatar)
        statement.bindText(7, entity.creatorName)
        statement.bindText(8, entity.id)
    }
}

/** Partial update of `aigcTpl` with the model fields of [AigcTplModel2]. */
internal class AigcTplModel2UpdateAdapter : EntityDeleteOrUpdateAdapter<AigcTplModel2>() {
    /**
     * Changes the twelve listed columns of an existing template, including modelName and
     * modelCover. The id is bound again as parameter 13 for WHERE.
     */
    override fun createQuery(): String =
        "UPDATE `aigcTpl` SET `id` = ?,`refImgUrl` = ?,`refPrompt` = ?,`modelId` = ?,`modelCode` = ?," +
            "`modelType` = ?,`type` = ?,`aspectRatio` = ?,`clarity` = ?,`videoDuration` = ?,`modelName` = ?," +
            "`modelCover` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: AigcTplModel2) {
        statement.bindText(1, entity.id)
        bindNullableText(statement, 2, Converters.joinStrings(entity.refImgUrl))
        statement.bindText(3, entity.refPrompt)
        statement.bindText(4, entity.modelId)
        statement.bindText(5, entity.modelCode)
        statement.bindText(6, entity.modelType)
        // type, clarity and videoDuration are widened to Long because SQLite binds integers as
        // Long.
        statement.bindLong(7, entity.type.toLong())
        statement.bindText(8, entity.aspectRatio)
        statement.bindLong(9, entity.clarity.toLong())
        statement.bindLong(10, entity.videoDuration.toLong())
        statement.bindText(11, entity.modelName)
        statement.bindText(12, entity.modelCover)
        statement.bindText(13, entity.id)
    }
}
