/*
 * Reads and writes the digital human catalog kept in SQLite through Room: paged feed rows, runtime
 * person rows, figures, SPU and SKU rows, per-account SKU favorites, and editor aggregates with
 * their members. Single-statement methods open a connection with performSuspending, prepare one
 * statement, bind its arguments by position, step it and close it in a finally block. Readers such
 * as readSku then map the current row to a pojo by column name. Upserts and inserts go through the
 * adapter fields, which the helper functions receive along with the connection. Flows re-run their
 * query whenever Room's invalidation tracker reports a write to the named tables. Multi-step
 * operations run inside one performInTransactionSuspending call, so the DAO calls they make commit
 * or roll back together.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.util.appendPlaceholders
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performInTransactionSuspending
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorListWriteParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregateFeedEntryParams
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonModel
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonPojo
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanEditorDetailParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanResolvedRow
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuDetailParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuEditorUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuFavoritePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuHintPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuRosterUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuDetailParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuFeedEntryParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuIdentityInsertPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuPojo
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import kotlin.reflect.KClass
import androidx.room3.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Room implementation of [DigitalHumanCatalogDao]. The adapter bodies and several row readers live
 * in the DigitalHumanCatalogDao_Impl extension files of this package.
 */
@Suppress("FunctionName", "LocalVariableName", "RedundantSuppression")
public class DigitalHumanCatalogDao_Impl(
    internal val __db: RoomDatabase,
) : DigitalHumanCatalogDao {
    /**
     * Each EntityUpsertAdapter pairs an insert adapter with an update adapter. Room first tries
     * the insert and, when that fails on a unique or primary key constraint, runs the update for
     * that row instead. The same adapter instances serve every call made through this DAO.
     */
    internal val upsertAdapterOfObjects: EntityUpsertAdapter<Objects> =
        EntityUpsertAdapter(ObjectsInsertAdapter(), ObjectsUpdateAdapter())
    internal val upsertAdapterOfPageFeed: EntityUpsertAdapter<PageFeed> =
        EntityUpsertAdapter(PageFeedInsertAdapter(), PageFeedUpdateAdapter())
    /**
     * This adapter only inserts and has no update fallback, unlike the upsert fields. A duplicate
     * key is therefore handled only by the adapter's own insert statement.
     */
    internal val __insertAdapterOfFeed: EntityInsertAdapter<Feed> = FeedInsertAdapter()
    internal val upsertAdapterOfDigitalHumanPersonIdentityUpsertPojo: EntityUpsertAdapter<DigitalHumanPersonIdentityUpsertPojo> =
        EntityUpsertAdapter(DigitalHumanPersonIdentityInsertAdapter(), DigitalHumanPersonIdentityUpdateAdapter())
    internal val runtimePersonAdapter: EntityUpsertAdapter<PublicDigitalHumanPersonRuntimeUpdatePojo> =
        EntityUpsertAdapter(PublicDigitalHumanPersonRuntimeInsertAdapter(), PublicDigitalHumanPersonRuntimeUpdateAdapter())
    internal val editorPersonAdapter: EntityUpsertAdapter<DigitalHumanEditorRuntimeUpdatePojo> =
        EntityUpsertAdapter(DigitalHumanEditorRuntimeUpdatePojoInsertAdapter(), DigitalHumanEditorRuntimeUpdatePojoUpdateAdapter())
    internal val upsertAdapterOfDigitalHumanFigureRosterUpdatePojo: EntityUpsertAdapter<DigitalHumanFigureRosterUpdatePojo> =
        EntityUpsertAdapter(DigitalHumanFigureRosterUpdatePojoInsertAdapter(), DigitalHumanFigureRosterUpdatePojoUpdateAdapter())
    internal val upsertAdapterOfDigitalHumanFigureDetailUpdatePojo: EntityUpsertAdapter<DigitalHumanFigureDetailUpdatePojo> =
        EntityUpsertAdapter(DigitalHumanFigureDetailUpdatePojoInsertAdapter(), DigitalHumanFigureDetailUpdatePojoUpdateAdapter())
    internal val spuListAdapter: EntityUpsertAdapter<PublicDigitalHumanSpuListUpdatePojo> =
        EntityUpsertAdapter(PublicDigitalHumanSpuListInsertAdapter(), PublicDigitalHumanSpuListUpdateAdapter())
    internal val spuDetailAdapter: EntityUpsertAdapter<PublicDigitalHumanSpuDetailUpdatePojo> =
        EntityUpsertAdapter(SpuDetailInsertAdapter(), SpuDetailUpdateAdapter())
    internal val skuHintAdapter: EntityUpsertAdapter<PublicDigitalHumanSkuHintPojo> =
        EntityUpsertAdapter(SkuHintInsertAdapter(), SkuHintUpdateAdapter())
    internal val skuEditorAdapter: EntityUpsertAdapter<PublicDigitalHumanSkuEditorUpdatePojo> =
        EntityUpsertAdapter(PublicDigitalHumanSkuEditorInsertAdapter(), PublicDigitalHumanSkuEditorUpdateAdapter())
    internal val skuRosterAdapter: EntityUpsertAdapter<PublicDigitalHumanSkuRosterUpdatePojo> =
        EntityUpsertAdapter(PublicDigitalHumanSkuRosterInsertAdapter(), PublicDigitalHumanSkuRosterUpdateAdapter())
    /**
     * Like the feed adapter, the SKU and SPU identity adapters insert only, with no update step
     * paired to them.
     */
    internal val __insertAdapterOfPublicDigitalHumanSkuIdentityUpsertPojo: EntityInsertAdapter<PublicDigitalHumanSkuIdentityUpsertPojo> =
        PublicDigitalHumanSkuIdentityInsertAdapter()
    internal val __insertAdapterOfPublicDigitalHumanSpuIdentityInsertPojo: EntityInsertAdapter<PublicDigitalHumanSpuIdentityInsertPojo> =
        PublicDigitalHumanSpuIdentityInsertAdapter()
    internal val upsertAdapterOfPublicDigitalHumanSkuFavoritePojo: EntityUpsertAdapter<PublicDigitalHumanSkuFavoritePojo> =
        EntityUpsertAdapter(PublicDigitalHumanSkuFavoriteInsertAdapter(), PublicDigitalHumanSkuFavoriteUpdateAdapter())
    internal val editorAggregateAdapter: EntityUpsertAdapter<EditorPublicAggregatePojo> =
        EntityUpsertAdapter(EditorPublicAggregateInsertAdapter(), EditorPublicAggregateUpdateAdapter())
    internal val editorAggregateMemberAdapter: EntityUpsertAdapter<EditorPublicAggregatePersonPojo> =
        EntityUpsertAdapter(EditorPublicAggregatePersonInsertAdapter(), EditorPublicAggregatePersonUpdateAdapter())

    // ---------------------------------------------------------------- objects and feeds

    override suspend fun insertObjects(vararg objects: Objects): Unit =
        performSuspending(__db, false, true) { _connection -> upsertObjects(_connection, this, arrayOf(*objects)) }

    /**
     * The feeds vararg array is handed on as it is. The neighbouring upserts instead spread theirs
     * into a fresh array with arrayOf(*...). In all of them the first flag false marks a write and
     * the second flag true opens a transaction.
     */
    override suspend fun insertFeeds(vararg feeds: Feed): Unit =
        performSuspending(__db, false, true) { _connection -> insertFeed(_connection, feeds) }

    override suspend fun insertPageFeeds(vararg pageFeeds: PageFeed): Unit =
        performSuspending(__db, false, true) { _connection -> upsertPageFeed(_connection, this, arrayOf(*pageFeeds)) }

    /**
     * Drops the given page and every later page of one feed. With page 2, rows with idxPage 2, 3,
     * 4 and so on are removed, while rows of pages 0 and 1 stay. Rows of other feed keys are never
     * touched.
     */
    override suspend fun deleteFeedFromPage(feedKey: String, page: Int): Unit =
        execute("DELETE FROM feed WHERE feedKey = ? AND idxPage >= ?") {
            it.bindText(1, feedKey)
            it.bindLong(2, page.toLong())
        }

    /**
     * Unlike deleteFeedFromPage, the comparison here is equality. Only rows of exactly this page
     * index are removed, and later pages survive.
     */
    override suspend fun deleteFeedPage(feedKey: String, page: Int): Unit =
        execute("DELETE FROM feed WHERE feedKey = ? AND idxPage = ?") {
            it.bindText(1, feedKey)
            it.bindLong(2, page.toLong())
        }

    /**
     * Clears every row of the feed key across all pages. A key with no rows simply changes
     * nothing.
     */
    override suspend fun deleteFeed(feedKey: String): Unit =
        execute("DELETE FROM feed WHERE feedKey = ?") { it.bindText(1, feedKey) }

    /**
     * This is a read-only query: the first flag is true and no transaction is opened. EXISTS
     * yields exactly one row holding 1 or 0, so the method returns false when no feed row matches
     * both the key and the item id. It also returns false if step() finds no row.
     */
    override suspend fun existsFeedObject(feedKey: String, objectId: String): Boolean =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT EXISTS(SELECT 1 FROM feed WHERE feedKey = ? AND itemId = ?)")
            try {
                _stmt.bindText(1, feedKey)
                _stmt.bindText(2, objectId)
                _stmt.step() && _stmt.getLong(0) != 0L
            } finally {
                _stmt.close()
            }
        }

    /**
     * Moves every row of the feed one position further by adding 1 to idx, so positions 0, 1, 2
     * become 1, 2, 3. The statement covers all pages of the key at once, and rows of other keys
     * keep their idx.
     */
    override suspend fun shiftFeedPositions(feedKey: String): Unit =
        execute("UPDATE feed SET idx = idx + 1 WHERE feedKey = ?") { it.bindText(1, feedKey) }

    // ---------------------------------------------------------------- runtime persons and figures

    override suspend fun upsertPersonIdentities(vararg identities: DigitalHumanPersonIdentityUpsertPojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertPersonIdentities(_connection, this, arrayOf(*identities)) }

    /**
     * This is a single-row upsert. The helper receives only the connection and the pojo, while the
     * vararg upserts around it also pass this DAO.
     */
    override suspend fun updatePersonRuntime(runtime: PublicDigitalHumanPersonRuntimeUpdatePojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertPublicPersonRuntime(_connection, runtime) }

    override suspend fun updateEditorRuntime(runtime: DigitalHumanEditorRuntimeUpdatePojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertPublicPersonEditor(_connection, runtime) }

    /**
     * Overwrites the list columns of one digitalHumanPojo row and returns how many rows the update
     * changed. A caller can tell 1 (row found) from 0 (no row with this id; nothing is inserted).
     * digitalPersonType and agencyStatus are not set by this statement, while transparentStatus
     * is.
     */
    override suspend fun updateEditorListItem(
        id: String,
        name: String,
        url: String,
        picUrl: String,
        webpUrl: String,
        width: Int,
        height: Int,
        defaultAudioManId: String,
        gender: String,
        personType: String,
        grade: Int,
        type: String,
        transparentStatus: Int,
    ): Int = performSuspending(__db, false, true) { _connection ->
        val _stmt = _connection.prepare(
            "UPDATE digitalHumanPojo SET name = ?, url = ?, picUrl = ?, webpUrl = ?, width = ?, height = ?, " +
                "defaultAudioManId = ?, gender = ?, personType = ?, grade = ?, type = ?, transparentStatus = ? WHERE id = ?",
        )
        // Bind positions follow the SET list: 1 to 12 hold the new values and 13 holds the id for
        // the WHERE clause.
        try {
            _stmt.bindText(1, name)
            _stmt.bindText(2, url)
            _stmt.bindText(3, picUrl)
            _stmt.bindText(4, webpUrl)
            _stmt.bindLong(5, width.toLong())
            _stmt.bindLong(6, height.toLong())
            _stmt.bindText(7, defaultAudioManId)
            _stmt.bindText(8, gender)
            _stmt.bindText(9, personType)
            _stmt.bindLong(10, grade.toLong())
            _stmt.bindText(11, type)
            _stmt.bindLong(12, transparentStatus.toLong())
            _stmt.bindText(13, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        // changes() is read on the same connection right after step(). SQLite reports the row
        // count of the most recent INSERT, UPDATE or DELETE on that connection, so reading it
        // after another write would return that write's count instead.
        changes(_connection)
    }

    /**
     * Writes the same presentation columns as updateEditorListItem plus digitalPersonType and
     * agencyStatus, but leaves transparentStatus unchanged. It returns no row count, so an unknown
     * personId changes nothing and raises no error. The id is bound last, at position 14, after
     * the 13 SET values.
     */
    override suspend fun fillPersonRuntime(
        personId: String,
        name: String,
        url: String,
        picUrl: String,
        webpUrl: String,
        width: Int,
        height: Int,
        defaultAudioManId: String,
        gender: String,
        personType: String,
        grade: Int,
        digitalPersonType: Int,
        type: String,
        agencyStatus: Int,
    ): Unit = execute(
        "UPDATE digitalHumanPojo SET name = ?, url = ?, picUrl = ?, webpUrl = ?, width = ?, height = ?, " +
            "defaultAudioManId = ?, gender = ?, personType = ?, grade = ?, digitalPersonType = ?, type = ?, " +
            "agencyStatus = ? WHERE id = ?",
    ) {
        it.bindText(1, name)
        it.bindText(2, url)
        it.bindText(3, picUrl)
        it.bindText(4, webpUrl)
        it.bindLong(5, width.toLong())
        it.bindLong(6, height.toLong())
        it.bindText(7, defaultAudioManId)
        it.bindText(8, gender)
        it.bindText(9, personType)
        it.bindLong(10, grade.toLong())
        it.bindLong(11, digitalPersonType.toLong())
        it.bindText(12, type)
        it.bindLong(13, agencyStatus.toLong())
        it.bindText(14, personId)
    }

    /**
     * Figures come back sorted by detailOrder, with figureId breaking ties, so figures that share
     * a detailOrder still come back in a stable order.
     */
    override suspend fun getFigures(personId: String): List<DigitalHumanFigurePojo> =
        performSuspending(__db, true, false) { _connection ->
            digitalHumanFiguresByPersonId(
                _connection,
                "SELECT * FROM digitalHumanFigure WHERE personId = ? ORDER BY detailOrder ASC, figureId ASC",
                personId,
            )
        }

    override suspend fun updateFigureRosters(vararg rosters: DigitalHumanFigureRosterUpdatePojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertFigureRosterRows(_connection, this, arrayOf(*rosters)) }

    override suspend fun updateFigureDetails(vararg details: DigitalHumanFigureDetailUpdatePojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertFigureDetailRows(_connection, this, arrayOf(*details)) }

    /**
     * Removes all figure rows of the person in one write transaction. The person's own
     * digitalHumanPojo row is outside this statement.
     */
    override suspend fun deleteFiguresOfPerson(personId: String): Unit =
        performSuspending(__db, false, true) { _connection ->
            deleteDigitalHumanFigures(_connection, "DELETE FROM digitalHumanFigure WHERE personId = ?", personId)
        }

    /**
     * Keeps only the listed figures of one person and deletes the rest of that person's figures.
     * Figures of other persons are outside the WHERE clause. The SQL text depends on the list
     * size, so it is built on each call before the connection is opened.
     */
    override suspend fun deleteFiguresExcept(personId: String, figureIds: List<String>) {
        val _sb = StringBuilder("DELETE FROM digitalHumanFigure WHERE personId = ? AND figureId NOT IN (")
        // appendPlaceholders writes one ? per id, separated by commas. For three ids the statement
        // ends in NOT IN (?,?,?), which puts personId at position 1 and the ids at positions 2 to
        // 4.
        appendPlaceholders(_sb, figureIds.size)
        val _sql = _sb.append(")").toString()
        performSuspending(__db, false, true) { _connection ->
            deleteStaleDigitalHumanFigures(_connection, _sql, personId, figureIds)
        }
    }

    /**
     * Sets isFigureRosterComplete to 1 on the person row. If no row has this id, the update
     * matches nothing and no row is created.
     */
    override suspend fun markFigureRosterComplete(personId: String): Unit =
        performSuspending(__db, false, true) { _connection ->
            markFigureRosterComplete(_connection, "UPDATE digitalHumanPojo SET isFigureRosterComplete = 1 WHERE id = ?", personId)
        }

    // ---------------------------------------------------------------- SPUs and SKUs

    override suspend fun getSpu(spuId: String): PublicDigitalHumanSpuPojo? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM publicDigitalHumanSpu WHERE spuId = ?")
            try {
                _stmt.bindText(1, spuId)
                // Only the first matching row is read. When no SPU has this id, step() returns
                // false and the result is null.
                if (_stmt.step()) readSpu(_stmt) else null
            } finally {
                _stmt.close()
            }
        }

    /**
     * Works the same way as getSpu but on the SKU table: one row is mapped by readSku, or null is
     * returned when the id is unknown.
     */
    override suspend fun getSku(skuId: String): PublicDigitalHumanSkuPojo? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM publicDigitalHumanSku WHERE skuId = ?")
            try {
                _stmt.bindText(1, skuId)
                if (_stmt.step()) readSku(_stmt) else null
            } finally {
                _stmt.close()
            }
        }

    /**
     * Fetches the SKUs whose ids are in the list. The query has no ORDER BY, so the rows need not
     * follow the order of skuIds. Ids with no row are missing from the result, and an id listed
     * twice still matches its row only once.
     */
    override suspend fun getSkusByIds(skuIds: List<String>): List<PublicDigitalHumanSkuPojo> {
        val _sb = StringBuilder("SELECT * FROM publicDigitalHumanSku WHERE skuId IN (")
        appendPlaceholders(_sb, skuIds.size)
        val _sql = _sb.append(")").toString()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // Statement parameters are 1-based, hence i + 1: the first id binds to position 1.
                skuIds.forEachIndexed { i, id -> _stmt.bindText(i + 1, id) }
                val _result = mutableListOf<PublicDigitalHumanSkuPojo>()
                while (_stmt.step()) _result.add(readSku(_stmt))
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * createFlow runs the query once, then runs it again each time Room's invalidation tracker
     * reports a write to publicDigitalHumanSku, emitting the fresh list. Writes to other tables do
     * not re-run it. Rows with a NULL detailOrder sort before the others, because SQLite treats
     * NULL as the lowest value.
     */
    override fun observeSkusBySpuId(spuId: String): Flow<List<PublicDigitalHumanSkuPojo>> =
        createFlow(__db, false, arrayOf("publicDigitalHumanSku")) { _connection ->
            val _stmt = _connection.prepare(
                "SELECT * FROM publicDigitalHumanSku WHERE spuId = ? ORDER BY detailOrder ASC, skuId ASC"
            )
            try {
                _stmt.bindText(1, spuId)
                val _result = mutableListOf<PublicDigitalHumanSkuPojo>()
                while (_stmt.step()) _result.add(readSku(_stmt))
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Resolves the model again whenever any of the three tables behind it is written, passing null
     * for spuId. Each emission calls resolvePublicRuntime, which opens its own transaction. The
     * tracker reports only which tables changed, so a write that does not touch this SKU still
     * triggers a new resolution.
     */
    override fun observePublicResolvedModel(skuId: String): Flow<PublicDigitalHumanResolvedModel?> =
        __db.invalidationTracker.createFlow("publicDigitalHumanSku", "digitalHumanPojo", "digitalHumanFigure")
            .map { resolvePublicRuntime(null, skuId) }

    /**
     * Both tables of the join are watched, so a change to a member row or to the joined person row
     * re-runs the query. The INNER JOIN drops members whose personId has no matching
     * digitalHumanPojo row.
     */
    override fun observeAggregateMembers(aggregateKey: String): Flow<List<EditorPublicAggregatePersonModel>> =
        createFlow(__db, false, arrayOf("editorPublicAggregatePerson", "digitalHumanPojo")) { _connection ->
            editorAggregateMembers(_connection, AGGREGATE_MEMBERS_SQL, aggregateKey)
        }

    /**
     * Joins the SKU to its runtime person and takes display values from the person first, falling
     * back to the SKU. When spuId is null, positions 2 and 3 are both NULL and the clause (? IS
     * NULL OR sku.spuId = ?) holds for any SKU. When spuId is set, the SKU must belong to that
     * SPU. A SKU whose personId is NULL or matches no person yields no row, so the result is null.
     */
    override suspend fun getResolvedRow(spuId: String?, skuId: String): PublicDigitalHumanResolvedRow? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(RESOLVED_ROW_SQL)
            try {
                _stmt.bindText(1, skuId)
                // The spuId is bound twice because each ? is a separate parameter: one serves the
                // IS NULL test and the other the comparison.
                if (spuId == null) _stmt.bindNull(2) else _stmt.bindText(2, spuId)
                if (spuId == null) _stmt.bindNull(3) else _stmt.bindText(3, spuId)
                if (_stmt.step()) readResolvedRow(_stmt) else null
            } finally {
                _stmt.close()
            }
        }

    /**
     * Each vararg upsert in this group writes its whole batch inside one transaction. If one row
     * throws, the earlier rows of the same call are rolled back.
     */
    override suspend fun updateSpuLists(vararg spus: PublicDigitalHumanSpuListUpdatePojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertSpuListRows(_connection, arrayOf(*spus)) }

    override suspend fun updateSpuDetail(detail: PublicDigitalHumanSpuDetailUpdatePojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertSpuDetailRow(_connection, detail) }

    override suspend fun upsertSkuHints(vararg hints: PublicDigitalHumanSkuHintPojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertSkuHintRows(_connection, arrayOf(*hints)) }

    override suspend fun updateSkuEditor(editor: PublicDigitalHumanSkuEditorUpdatePojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertSkuEditorRow(_connection, editor) }

    override suspend fun updateSkuRosters(vararg rosters: PublicDigitalHumanSkuRosterUpdatePojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertSkuRosterRows(_connection, arrayOf(*rosters)) }

    override suspend fun upsertSkuIdentities(vararg identities: PublicDigitalHumanSkuIdentityUpsertPojo): Unit =
        performSuspending(__db, false, true) { _connection -> insertSkuIdentities(_connection, identities) }

    override suspend fun insertSpuIdentities(vararg identities: PublicDigitalHumanSpuIdentityInsertPojo): Unit =
        performSuspending(__db, false, true) { _connection -> insertSpuIdentities(_connection, identities) }

    /**
     * Assigns the person only when the SKU has none yet or already has the same one. A SKU with a
     * NULL personId receives it. A SKU bound to another person keeps that person, and the update
     * changes no row.
     */
    override suspend fun fillSkuPersonId(skuId: String, personId: String): Unit =
        performSuspending(__db, false, true) { _connection ->
            fillSkuPersonId(
                _connection,
                "UPDATE publicDigitalHumanSku SET personId = ? WHERE skuId = ? AND (personId IS NULL OR personId = ?)",
                personId,
                skuId,
            )
        }

    /**
     * Uses the same guard for spuId. A SKU already attached to a different SPU is left as it is,
     * so this call never moves a SKU from one SPU to another.
     */
    override suspend fun fillSkuSpuId(skuId: String, spuId: String): Unit =
        performSuspending(__db, false, true) { _connection ->
            fillSkuSpuId(
                _connection,
                "UPDATE publicDigitalHumanSku SET spuId = ? WHERE skuId = ? AND (spuId IS NULL OR spuId = ?)",
                spuId,
                skuId,
            )
        }

    /**
     * Patches the SKU's presentation without erasing stored values. Each column has two
     * placeholders: when the first is empty text (or 0 for width and height), the CASE keeps the
     * current value; otherwise the column takes the second. For example, an empty name with width
     * 720 leaves the name unchanged and sets width to 720. skuId is the last of the 17
     * placeholders.
     */
    override suspend fun fillSkuPresentation(
        skuId: String,
        name: String,
        url: String,
        picUrl: String,
        webpUrl: String,
        width: Int,
        height: Int,
        defaultAudioManId: String,
        gender: String,
    ): Unit = performSuspending(__db, false, true) { _connection ->
        fillFavoriteSkuPresentation(
            _connection,
            "UPDATE publicDigitalHumanSku SET " +
                "name = CASE WHEN ? = '' THEN name ELSE ? END, " +
                "url = CASE WHEN ? = '' THEN url ELSE ? END, " +
                "picUrl = CASE WHEN ? = '' THEN picUrl ELSE ? END, " +
                "webpUrl = CASE WHEN ? = '' THEN webpUrl ELSE ? END, " +
                "width = CASE WHEN ? = 0 THEN width ELSE ? END, " +
                "height = CASE WHEN ? = 0 THEN height ELSE ? END, " +
                "defaultAudioManId = CASE WHEN ? = '' THEN defaultAudioManId ELSE ? END, " +
                "gender = CASE WHEN ? = '' THEN gender ELSE ? END " +
                "WHERE skuId = ?",
            name, url, picUrl, webpUrl, width, height, defaultAudioManId, gender, skuId,
        )
    }

    /**
     * No row is deleted here. SKUs of the SPU that are not in skuIds lose their spuId and
     * detailOrder but stay in the table. getSku still finds them, while observeSkusBySpuId no
     * longer lists them.
     */
    override suspend fun deleteSkusExcept(spuId: String, skuIds: List<String>) {
        val _sb = StringBuilder("UPDATE publicDigitalHumanSku SET spuId = NULL, detailOrder = NULL WHERE spuId = ? AND skuId NOT IN (")
        appendPlaceholders(_sb, skuIds.size)
        val _sql = _sb.append(")").toString()
        execute(_sql) { _stmt ->
            _stmt.bindText(1, spuId)
            // Position 1 holds spuId, so the ids start at position 2. With skuIds [a, b] the binds
            // are 1 = spuId, 2 = a and 3 = b.
            skuIds.forEachIndexed { i, id -> _stmt.bindText(i + 2, id) }
        }
    }

    // ---------------------------------------------------------------- favorites

    override suspend fun upsertSkuFavorites(vararg favorites: PublicDigitalHumanSkuFavoritePojo): Unit =
        performSuspending(__db, false, true) { _connection -> upsertFavoriteObservations(_connection, this, arrayOf(*favorites)) }

    /**
     * Removes every favorite row of the account in one statement. Rows of other accounts are kept.
     */
    override suspend fun deleteFavorites(accountId: Long): Unit =
        execute("DELETE FROM publicDigitalHumanSkuFavorite WHERE accountId = ?") { it.bindLong(1, accountId) }

    // ---------------------------------------------------------------- editor aggregates

    override suspend fun getEditorAggregate(aggregateKey: String): EditorPublicAggregatePojo? =
        performSuspending(__db, true, false) { _connection ->
            editorAggregateById(_connection, "SELECT * FROM editorPublicAggregate WHERE aggregateKey = ? LIMIT 1", aggregateKey)
        }

    /**
     * The work is passed as a block object instead of a lambda, but it still runs as one write
     * transaction over all the given aggregates.
     */
    override suspend fun upsertAggregates(vararg aggregates: EditorPublicAggregatePojo): Unit =
        performSuspending(__db, false, true, UpsertEditorAggregatesBlock(this, arrayOf(*aggregates)))

    override suspend fun upsertAggregatePersons(vararg persons: EditorPublicAggregatePersonPojo): Unit =
        performSuspending(__db, false, true, UpsertEditorAggregateMembersBlock(this, arrayOf(*persons)))

    /**
     * Empties the member list of one aggregate. The editorPublicAggregate row itself is outside
     * this statement.
     */
    override suspend fun deleteAggregateMembers(aggregateKey: String): Unit =
        execute("DELETE FROM editorPublicAggregatePerson WHERE aggregateKey = ?") { it.bindText(1, aggregateKey) }

    // ---------------------------------------------------------------- multi-step writes (one transaction each)

    override suspend fun resolvePublicRuntime(spuId: String?, skuId: String): PublicDigitalHumanResolvedModel? =
        performInTransactionSuspending(__db) { DigitalHumanCatalogDao.resolvePublicRuntime(this, spuId, skuId) }

    /**
     * Each method in this group wraps a DigitalHumanCatalogDao function or a block object in
     * performInTransactionSuspending. Passing this DAO lets those functions call other methods of
     * it inside the open transaction. As a result, their reads see earlier writes of the same
     * call, and all writes commit together or roll back together if any step throws.
     */
    override suspend fun ensureRuntimePerson(identity: String): Unit =
        performInTransactionSuspending(__db) { DigitalHumanCatalogDao.ensureRuntimePerson(this, identity) }

    override suspend fun resolveSkuHints(hints: List<PublicDigitalHumanSkuHintPojo>): List<PublicDigitalHumanSkuHintPojo> =
        performInTransactionSuspending(__db) { DigitalHumanCatalogDao.resolveSkuHints(this, hints) }

    override suspend fun upsertCatalogHints(entries: List<PublicDigitalHumanSpuFeedEntryParams>): Unit =
        performInTransactionSuspending(__db, UpsertCatalogHintsBlock(this, entries))

    override suspend fun applySkuDetail(params: PublicDigitalHumanSkuDetailParams): Unit =
        performInTransactionSuspending(__db) { applySkuDetailBlock(params) }

    override suspend fun applyEditorDetail(params: PublicDigitalHumanEditorDetailParams): Unit =
        performInTransactionSuspending(__db) { applyEditorDetailBlock(params) }

    /**
     * Every write of the snapshot replacement shares one transaction. An exception in any step
     * rolls back everything written so far in the call for this account and feed key.
     */
    override suspend fun replaceFavoriteAuthoritySnapshot(
        serverSkuList: List<PublicDigitalHumanFavoriteSkuParams>,
        accountId: Long,
        feedKey: String,
    ): Unit = performInTransactionSuspending(__db) {
        replaceFavoriteAuthoritySnapshot(this, serverSkuList, accountId, feedKey)
    }

    override suspend fun patchEditorFavoriteState(
        accountId: Long,
        skuId: String,
        personId: String?,
        isFavorite: Boolean,
        feedKey: String?,
    ): Unit = performInTransactionSuspending(__db) {
        DigitalHumanCatalogDao.patchEditorFavoriteState(this, accountId, skuId, personId, isFavorite, feedKey)
    }

    override suspend fun patchFavoriteState(accountId: Long, skuId: String, favorite: Boolean, feedKey: String?): Unit =
        performInTransactionSuspending(__db) {
            DigitalHumanCatalogDao.patchFavoriteState(this, accountId, skuId, favorite, feedKey)
        }

    override suspend fun upsertFavoriteObservation(accountId: Long, skuId: String, isFavorite: Boolean): Unit =
        performInTransactionSuspending(__db, UpsertFavoriteObservationBlock(this, accountId, skuId, isFavorite))

    override suspend fun replaceFigureRoster(params: DigitalHumanFigureRosterParams): Unit =
        performInTransactionSuspending(__db) { DigitalHumanCatalogDao.replaceFigureRoster(this, params) }

    override suspend fun upsertEditorFavoriteRuntimeFeedPage(
        params: List<DigitalHumanEditorListWriteParams>,
        feedKey: String,
        page: Int,
        feed: PageFeed,
    ): Unit = performInTransactionSuspending(__db, UpsertEditorFavoriteRuntimeFeedPageBlock(this, params, feedKey, page, feed))

    override suspend fun upsertFavoriteSkuFeedPage(
        rows: List<PublicDigitalHumanFavoriteSkuParams>,
        accountId: Long,
        feedKey: String,
        pageNo: Int,
        feedPageParams: PageFeed,
    ): Unit = performInTransactionSuspending(__db) {
        upsertFavoriteSkuFeedPage(this, rows, accountId, feedKey, pageNo, feedPageParams)
    }

    override suspend fun upsertFavoriteSkuPartial(params: PublicDigitalHumanFavoriteSkuParams): Unit =
        performInTransactionSuspending(__db) { DigitalHumanCatalogDao.upsertFavoriteSkuPartial(this, params) }

    override suspend fun upsertFavoriteSkuPartials(skus: List<PublicDigitalHumanFavoriteSkuParams>): Unit =
        performInTransactionSuspending(__db) { upsertFavoriteSkuPartials(this, skus) }

    override suspend fun replaceFigureDetails(
        personId: String,
        rows: List<DigitalHumanFigureDetailUpdatePojo>,
        clearRuntime: Boolean,
    ): Unit = performInTransactionSuspending(__db) {
        DigitalHumanCatalogDao.replaceFigureDetails(this, personId, rows, clearRuntime)
    }

    override suspend fun replaceSpuDetail(params: PublicDigitalHumanSpuDetailParams): Unit =
        performInTransactionSuspending(__db) { replaceSpuDetail(this, params) }

    override suspend fun mergeSkuRuntimeIdentity(skuId: String, spuId: String?, personId: String): Unit =
        performInTransactionSuspending(__db) { DigitalHumanCatalogDao.mergeSkuRuntimeIdentity(this, skuId, spuId, personId) }

    /**
     * The flag selects one of two paths. When true, the call goes to
     * DigitalHumanCatalogDao.upsertSpuFeedPage with the flag passed as true. When false,
     * UpsertCommonSpuFeedPageBlock runs instead. Either way the whole page is written in a single
     * transaction.
     */
    override suspend fun upsertSpuFeedPage(
        entries: List<PublicDigitalHumanSpuFeedEntryParams>,
        feedKey: String,
        version: Int,
        page: PageFeed,
        replaceFavoriteSkuLists: Boolean,
    ): Unit = if (replaceFavoriteSkuLists) {
        performInTransactionSuspending(__db) {
            DigitalHumanCatalogDao.upsertSpuFeedPage(this, entries, feedKey, version, page, true)
        }
    } else {
        performInTransactionSuspending(__db, UpsertCommonSpuFeedPageBlock(this, entries, feedKey, version, page))
    }

    /**
     * allowPlaceholder is forwarded to the block unchanged, and the whole page is written in one
     * transaction.
     */
    override suspend fun upsertEditorAggregateFeedPage(
        aggregates: List<EditorPublicAggregateFeedEntryParams>,
        pageFeedKey: String,
        pageNo: Int,
        pageFeed: PageFeed,
        allowPlaceholder: Boolean,
    ): Unit = performInTransactionSuspending(
        __db,
        UpsertEditorAggregateFeedPageBlock(this, aggregates, pageFeedKey, pageNo, pageFeed, allowPlaceholder),
    )

    // ---------------------------------------------------------------- helpers

    private suspend fun execute(sql: String, bind: (SQLiteStatement) -> Unit): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(sql)
            // This is the shared runner for single write statements. bind fills the parameters,
            // step() then runs the statement once, and finally closes it even when binding or
            // stepping throws. The result of step() is dropped, so callers learn nothing about how
            // many rows changed.
            try {
                bind(_stmt)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    /**
     * Falls back to 0 when the query returns no row. The Long read from SQLite is narrowed with
     * toInt().
     */
    private fun changes(connection: androidx.sqlite.SQLiteConnection): Int {
        val _stmt = connection.prepare("SELECT changes()")
        try {
            return if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps the current row of a publicDigitalHumanSku query by column name, looking up each index
     * again for every row. getColumnIndexOrThrow throws when a query lacks one of these columns;
     * every query here that uses this reader selects *.
     */
    private fun readSku(stmt: SQLiteStatement): PublicDigitalHumanSkuPojo {
        fun col(name: String) = getColumnIndexOrThrow(stmt, name)
        fun text(name: String) = stmt.getText(col(name))
        // Only spuId, personId and detailOrder are read as nullable. The other columns are read
        // directly with getText or getLong.
        fun textOrNull(name: String) = col(name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
        fun int(name: String) = stmt.getLong(col(name)).toInt()
        return PublicDigitalHumanSkuPojo(
            skuId = text("skuId"),
            spuId = textOrNull("spuId"),
            personId = textOrNull("personId"),
            detailOrder = col("detailOrder").let { if (stmt.isNull(it)) null else stmt.getLong(it).toInt() },
            name = text("name"),
            url = text("url"),
            picUrl = text("picUrl"),
            webpUrl = text("webpUrl"),
            width = int("width"),
            height = int("height"),
            defaultAudioManId = text("defaultAudioManId"),
            gender = text("gender"),
            circleViewUrl = text("circleViewUrl"),
            text = text("text"),
            bgId = text("bgId"),
            originPrice = int("originPrice"),
            formatType = int("formatType"),
        )
    }

    /**
     * Reads a SELECT * row of publicDigitalHumanSpu. The two completion flags are stored as
     * integers, and any non-zero value maps to true. defaultSkuId and skuCount stay null when
     * their column is NULL.
     */
    private fun readSpu(stmt: SQLiteStatement): PublicDigitalHumanSpuPojo {
        fun col(name: String) = getColumnIndexOrThrow(stmt, name)
        fun text(name: String) = stmt.getText(col(name))
        fun int(name: String) = stmt.getLong(col(name)).toInt()
        return PublicDigitalHumanSpuPojo(
            spuId = text("spuId"),
            name = text("name"),
            url = text("url"),
            picUrl = text("picUrl"),
            webpUrl = text("webpUrl"),
            width = int("width"),
            height = int("height"),
            gender = text("gender"),
            grade = int("grade"),
            description = text("description"),
            scene = text("scene"),
            originPrice = int("originPrice"),
            avoidanceRange = text("avoidanceRange"),
            agencyStatus = int("agencyStatus"),
            supportMaxResolution = text("supportMaxResolution"),
            defaultSkuId = col("defaultSkuId").let { if (stmt.isNull(it)) null else stmt.getText(it) },
            skuCount = col("skuCount").let { if (stmt.isNull(it)) null else stmt.getLong(it).toInt() },
            isSkuRosterComplete = int("isSkuRosterComplete") != 0,
            isDetailComplete = int("isDetailComplete") != 0,
        )
    }

    /**
     * Reads the aliased columns of RESOLVED_ROW_SQL and fills defaults for missing values. A NULL
     * resolvedName becomes empty text. NULL agencyStatus or transparentStatus become -1, which
     * differs from a stored 0. skuId and personId are read as non-null; the INNER JOIN and the
     * skuId match make both non-NULL.
     */
    private fun readResolvedRow(stmt: SQLiteStatement): PublicDigitalHumanResolvedRow {
        fun col(name: String) = getColumnIndexOrThrow(stmt, name)
        fun textOrNull(name: String) = col(name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
        fun intOrNull(name: String) = col(name).let { if (stmt.isNull(it)) null else stmt.getLong(it).toInt() }
        return PublicDigitalHumanResolvedRow(
            spuId = textOrNull("spuId"),
            skuId = stmt.getText(col("skuId")),
            personId = stmt.getText(col("personId")),
            resolvedName = textOrNull("resolvedName").orEmpty(),
            resolvedUrl = textOrNull("resolvedUrl"),
            resolvedPicUrl = textOrNull("resolvedPicUrl"),
            resolvedWebpUrl = textOrNull("resolvedWebpUrl"),
            resolvedWidth = intOrNull("resolvedWidth"),
            resolvedHeight = intOrNull("resolvedHeight"),
            resolvedDefaultAudioManId = textOrNull("resolvedDefaultAudioManId"),
            resolvedGender = textOrNull("resolvedGender"),
            personType = textOrNull("personType"),
            digitalPersonType = intOrNull("digitalPersonType"),
            runtimeType = textOrNull("runtimeType"),
            grade = intOrNull("grade"),
            agencyStatus = intOrNull("agencyStatus") ?: -1,
            transparentStatus = intOrNull("transparentStatus") ?: -1,
            transparentTaskId = textOrNull("transparentTaskId"),
        )
    }

    /**
     * In AGGREGATE_MEMBERS_SQL every person column except name and transparentStatus is wrapped in
     * COALESCE, so a NULL there becomes empty text or 0. Those two columns may come back NULL.
     */
    public companion object {
        // Column order is the one editorAggregateMembers reads by position.
        private const val AGGREGATE_MEMBERS_SQL =
            "SELECT member.aggregateKey, member.personId, member.memberOrder, person.name, COALESCE(person.url, ''), " +
                "COALESCE(person.picUrl, ''), COALESCE(person.webpUrl, ''), COALESCE(person.width, 0), COALESCE(person.height, 0), " +
                "COALESCE(person.defaultAudioManId, ''), COALESCE(person.gender, ''), COALESCE(person.personType, ''), " +
                "COALESCE(person.grade, 0), COALESCE(person.type, ''), person.transparentStatus " +
                "FROM editorPublicAggregatePerson AS member INNER JOIN digitalHumanPojo AS person ON person.id = member.personId " +
                "WHERE member.aggregateKey = ? ORDER BY member.memberOrder ASC"

        /**
         * Takes each display field from the person unless that value is NULL or empty (0 for
         * sizes), and otherwise from the SKU. For example, an empty person name with SKU name X
         * resolves to X, and person width 0 with SKU width 1080 resolves to 1080. URL, audio id
         * and gender wrap both sides in NULLIF, so they become NULL when both are empty. Name and
         * sizes fall back to the raw SKU value.
         */
        private const val RESOLVED_ROW_SQL =
            "SELECT sku.spuId AS spuId, sku.skuId AS skuId, person.id AS personId, " +
                "COALESCE(NULLIF(person.name, ''), sku.name) AS resolvedName, " +
                "COALESCE(NULLIF(person.url, ''), NULLIF(sku.url, '')) AS resolvedUrl, " +
                "COALESCE(NULLIF(person.picUrl, ''), NULLIF(sku.picUrl, '')) AS resolvedPicUrl, " +
                "COALESCE(NULLIF(person.webpUrl, ''), NULLIF(sku.webpUrl, '')) AS resolvedWebpUrl, " +
                "COALESCE(NULLIF(person.width, 0), sku.width) AS resolvedWidth, " +
                "COALESCE(NULLIF(person.height, 0), sku.height) AS resolvedHeight, " +
                "COALESCE(NULLIF(person.defaultAudioManId, ''), NULLIF(sku.defaultAudioManId, '')) AS resolvedDefaultAudioManId, " +
                "COALESCE(NULLIF(person.gender, ''), NULLIF(sku.gender, '')) AS resolvedGender, " +
                "person.personType AS personType, person.digitalPersonType AS digitalPersonType, " +
                "person.type AS runtimeType, person.grade AS grade, person.agencyStatus AS agencyStatus, " +
                "person.transparentStatus AS transparentStatus, person.transparentTaskId AS transparentTaskId " +
                "FROM publicDigitalHumanSku AS sku INNER JOIN digitalHumanPojo AS person ON person.id = sku.personId " +
                "WHERE sku.skuId = ? AND (? IS NULL OR sku.spuId = ?) LIMIT 1"

        /**
         * Both lists are empty, so this DAO declares no column type converters and no return type
         * converters that Room must supply.
         */
        public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

        public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
    }
}
