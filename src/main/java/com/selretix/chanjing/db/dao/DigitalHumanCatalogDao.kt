/*
 * Room DAO whose single-statement queries are declared by annotation; its multi-step writes are
 * @Transaction default methods that pass the DAO to companion functions. Those functions validate
 * first, then write identity rows (Objects, persons, SPU and SKU identities) before the rows that
 * update them. They call one another directly, so every nested step runs inside the outer
 * transaction. The page writers clear the page or feed, insert Feed rows numbered from 0, and
 * finish with the PageFeed record. The resolve queries read these rows back, preferring person
 * values over SKU values.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.Dao
import androidx.room3.Insert
import androidx.room3.OnConflictStrategy
import androidx.room3.Query
import androidx.room3.Transaction
import androidx.room3.Upsert
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorListUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorListWriteParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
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
import com.selretix.chanjing.db.pojo.dh.isUnavailablePlaceholderAggregate
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import timber.log.Timber
import kotlinx.coroutines.flow.Flow

/**
 * Public digital human catalogue: SPUs, their SKUs, favorites, the runtime persons with their
 * figures, and the editor aggregates. Lists are kept as `feed` rows; every listed SKU, SPU,
 * aggregate and person also has an `objects` row.
 *
 * The multi-step writes check their input first and throw IllegalArgumentException on
 * inconsistent data; the generated DAO runs them in one transaction, so nothing is written then.
 * Their bodies live in the companion.
 */
@Dao
interface DigitalHumanCatalogDao {

    // ---------------------------------------------------------------- objects and feeds

    @Upsert
    suspend fun insertObjects(vararg objects: Objects)

    @Insert
    suspend fun insertFeeds(vararg feeds: Feed)

    /**
     * This is an upsert, so writing a page record again replaces the stored one instead of
     * failing.
     */
    @Upsert
    suspend fun insertPageFeeds(vararg pageFeeds: PageFeed)

    /** Page 1 (a refresh) drops every page of the feed; a later page drops only its own rows. */
    suspend fun clearFeedPage(feedKey: String, page: Int) {
        // Examples: page 1 (or 0, or a negative number) deletes rows with idxPage >= 1, which is
        // the whole paged feed. Page 3 deletes only the rows with idxPage = 3 and leaves pages 1,
        // 2 and 4 in place.
        if (page <= 1) deleteFeedFromPage(feedKey, 1) else deleteFeedPage(feedKey, page)
    }

    /**
     * The >= comparison removes the given page and every later page. Rows whose idxPage is below
     * the given page stay.
     */
    @Query("DELETE FROM feed WHERE feedKey = :feedKey AND idxPage >= :page")
    suspend fun deleteFeedFromPage(feedKey: String, page: Int)

    /**
     * Only rows of exactly this page are removed; earlier and later pages are kept.
     */
    @Query("DELETE FROM feed WHERE feedKey = :feedKey AND idxPage = :page")
    suspend fun deleteFeedPage(feedKey: String, page: Int)

    /**
     * Used by replaceFavoriteAuthoritySnapshot, which rebuilds the whole feed instead of one page.
     */
    @Query("DELETE FROM feed WHERE feedKey = :feedKey")
    suspend fun deleteFeed(feedKey: String)

    /**
     * The patch functions check this before shifting and inserting a new head, so an item already
     * in the feed is neither duplicated nor moved.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM feed WHERE feedKey = :feedKey AND itemId = :objectId)")
    suspend fun existsFeedObject(feedKey: String, objectId: String): Boolean

    /** Moves every entry of the feed one place down, so a new head can take position 0. */
    @Query("UPDATE feed SET idx = idx + 1 WHERE feedKey = :feedKey")
    suspend fun shiftFeedPositions(feedKey: String)

    // ---------------------------------------------------------------- runtime persons and figures

    @Upsert
    suspend fun upsertPersonIdentities(vararg identities: DigitalHumanPersonIdentityUpsertPojo)

    /**
     * Upserted by applySkuDetail after mergeSkuRuntimeIdentity has created or checked the SKU and
     * person identity rows.
     */
    @Upsert
    suspend fun updatePersonRuntime(runtime: PublicDigitalHumanPersonRuntimeUpdatePojo)

    /**
     * Written by applyEditorDetail only after the SKU has been found and linked to the same
     * person.
     */
    @Upsert
    suspend fun updateEditorRuntime(runtime: DigitalHumanEditorRuntimeUpdatePojo)

    /** Has the columns of the editor list; status is not written. Returns the changed row count. */
    @Query(
        "UPDATE digitalHumanPojo SET name = :name, url = :url, picUrl = :picUrl, webpUrl = :webpUrl, " +
            "width = :width, height = :height, defaultAudioManId = :defaultAudioManId, gender = :gender, " +
            "personType = :personType, grade = :grade, type = :type, transparentStatus = :transparentStatus " +
            "WHERE id = :id",
    )
    /**
     * An UPDATE never creates a row, so the count is 0 when no person row has this id. The writers
     * create the identity row first through ensureRuntimePerson or upsertPersonIdentities.
     */
    suspend fun updateEditorListItem(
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
    ): Int

    /**
     * Spreads the pojo's fields into updateEditorListItem and discards the row count, so a missing
     * person row is a silent no-op here.
     */
    suspend fun updateEditorList(pojo: DigitalHumanEditorListUpdatePojo) {
        updateEditorListItem(
            pojo.id, pojo.name, pojo.url, pojo.picUrl, pojo.webpUrl, pojo.width, pojo.height,
            pojo.defaultAudioManId, pojo.gender, pojo.personType, pojo.grade, pojo.type, pojo.transparentStatus,
        )
    }

    /** Writes the favorite SKU's runtime fields onto its person row. */
    @Query(
        "UPDATE digitalHumanPojo SET name = :name, url = :url, picUrl = :picUrl, webpUrl = :webpUrl, " +
            "width = :width, height = :height, defaultAudioManId = :defaultAudioManId, gender = :gender, " +
            "personType = :personType, grade = :grade, digitalPersonType = :digitalPersonType, type = :type, " +
            "agencyStatus = :agencyStatus WHERE id = :personId",
    )
    /**
     * Every listed column is overwritten, empty strings and zeros included. Only
     * fillSkuPresentation keeps stored values when the incoming value is empty.
     */
    suspend fun fillPersonRuntime(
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
    )

    /**
     * figureId breaks ties between equal detailOrder values, so the list order is stable between
     * reads.
     */
    @Query("SELECT * FROM digitalHumanFigure WHERE personId = :personId ORDER BY detailOrder ASC, figureId ASC")
    suspend fun getFigures(personId: String): List<DigitalHumanFigurePojo>

    /**
     * Adds or updates roster rows only. Removing figures left out of a complete roster is done by
     * deleteFiguresExcept or deleteFiguresOfPerson.
     */
    @Upsert
    suspend fun updateFigureRosters(vararg rosters: DigitalHumanFigureRosterUpdatePojo)

    /**
     * Like updateFigureRosters, this upsert never deletes. Pruning is done by the callers once the
     * roster is known to be complete.
     */
    @Upsert
    suspend fun updateFigureDetails(vararg details: DigitalHumanFigureDetailUpdatePojo)

    /**
     * Callers use this instead of deleteFiguresExcept when a complete roster is empty, so they
     * never pass an empty list to NOT IN.
     */
    @Query("DELETE FROM digitalHumanFigure WHERE personId = :personId")
    suspend fun deleteFiguresOfPerson(personId: String)

    /**
     * Keeps the person's figures listed in figureIds and deletes the others. Figures of other
     * persons are untouched.
     */
    @Query("DELETE FROM digitalHumanFigure WHERE personId = :personId AND figureId NOT IN (:figureIds)")
    suspend fun deleteFiguresExcept(personId: String, figureIds: List<String>)

    /**
     * Set after the person's figures have been pruned to the incoming set, so the flag means the
     * stored figures are the full roster.
     */
    @Query("UPDATE digitalHumanPojo SET isFigureRosterComplete = 1 WHERE id = :personId")
    suspend fun markFigureRosterComplete(personId: String)

    // ---------------------------------------------------------------- SPUs and SKUs

    @Query("SELECT * FROM publicDigitalHumanSpu WHERE spuId = :spuId")
    suspend fun getSpu(spuId: String): PublicDigitalHumanSpuPojo?

    @Query("SELECT * FROM publicDigitalHumanSku WHERE skuId = :skuId")
    suspend fun getSku(skuId: String): PublicDigitalHumanSkuPojo?

    @Query("SELECT * FROM publicDigitalHumanSku WHERE skuId IN (:skuIds)")
    suspend fun getSkusByIds(skuIds: List<String>): List<PublicDigitalHumanSkuPojo>

    /** The SKUs of one SPU in their detail order; emits again whenever the SKU table changes. */
    @Query("SELECT * FROM publicDigitalHumanSku WHERE spuId = :spuId ORDER BY detailOrder ASC, skuId ASC")
    fun observeSkusBySpuId(spuId: String): Flow<List<PublicDigitalHumanSkuPojo>>

    /** The member persons of one editor aggregate in member order, with their runtime fields; a Room flow. */
    @Query(
        "SELECT member.aggregateKey, member.personId, member.memberOrder, person.name, COALESCE(person.url, '') AS url, " +
            "COALESCE(person.picUrl, '') AS picUrl, COALESCE(person.webpUrl, '') AS webpUrl, COALESCE(person.width, 0) AS width, " +
            "COALESCE(person.height, 0) AS height, " +
            "COALESCE(person.defaultAudioManId, '') AS defaultAudioManId, COALESCE(person.gender, '') AS gender, " +
            "COALESCE(person.personType, '') AS personType, " +
            "COALESCE(person.grade, 0) AS grade, COALESCE(person.type, '') AS type, person.transparentStatus " +
            "FROM editorPublicAggregatePerson AS member INNER JOIN digitalHumanPojo AS person ON person.id = member.personId " +
            "WHERE member.aggregateKey = :aggregateKey ORDER BY member.memberOrder ASC",
    )
    /**
     * The INNER JOIN leaves out members that have no person row. COALESCE turns missing runtime
     * values into '' or 0, while name and transparentStatus pass through as stored, null included.
     */
    fun observeAggregateMembers(aggregateKey: String): Flow<List<EditorPublicAggregatePersonModel>>

    /**
     * The SKU (of [spuId] when given) with the runtime fields of its person, the person's own values
     * winning over the SKU's presentation values.
     */
    @Query(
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
            "WHERE sku.skuId = :skuId AND (:spuId IS NULL OR sku.spuId = :spuId) LIMIT 1",
    )
    /**
     * NULLIF turns an empty person value into NULL, so the SKU value is used. Example: person name
     * '' and SKU name 'A' give 'A'; person width 0 and SKU width 720 give 720; empty url on both
     * sides gives NULL. The result is null when the SKU is missing, when its spuId differs from a
     * non-null spuId, or when it has no person row.
     */
    suspend fun getResolvedRow(spuId: String?, skuId: String): PublicDigitalHumanResolvedRow?

    @Upsert(entity = PublicDigitalHumanSpuPojo::class)
    suspend fun updateSpuLists(vararg spus: PublicDigitalHumanSpuListUpdatePojo)

    /**
     * Partial-entity upsert into the SPU table; only the columns of the detail class are written.
     */
    @Upsert(entity = PublicDigitalHumanSpuPojo::class)
    suspend fun updateSpuDetail(detail: PublicDigitalHumanSpuDetailUpdatePojo)

    /**
     * Partial-entity upsert into the SKU table. A hint writes only its own columns, so other
     * stored SKU fields keep their values.
     */
    @Upsert(entity = PublicDigitalHumanSkuPojo::class)
    suspend fun upsertSkuHints(vararg hints: PublicDigitalHumanSkuHintPojo)

    /**
     * Used by applySkuDetail after the SKU identity has been merged.
     */
    @Upsert(entity = PublicDigitalHumanSkuPojo::class)
    suspend fun updateSkuEditor(editor: PublicDigitalHumanSkuEditorUpdatePojo)

    /**
     * Writes the roster columns of each SKU. replaceSpuDetail runs it after its checks and before
     * detaching the SKUs that left the roster.
     */
    @Upsert(entity = PublicDigitalHumanSkuPojo::class)
    suspend fun updateSkuRosters(vararg rosters: PublicDigitalHumanSkuRosterUpdatePojo)

    /** Adds SKU rows that are missing; stored SKUs keep their fields. */
    @Insert(entity = PublicDigitalHumanSkuPojo::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsertSkuIdentities(vararg identities: PublicDigitalHumanSkuIdentityUpsertPojo)

    /** Adds SPU rows that are missing; stored SPUs keep their fields. */
    @Insert(entity = PublicDigitalHumanSpuPojo::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSpuIdentities(vararg identities: PublicDigitalHumanSpuIdentityInsertPojo)

    /** Sets the SKU's person when it has none yet. */
    @Query("UPDATE publicDigitalHumanSku SET personId = :personId WHERE skuId = :skuId AND (personId IS NULL OR personId = :personId)")
    suspend fun fillSkuPersonId(skuId: String, personId: String)

    /** Sets the SKU's SPU when it has none yet. */
    @Query("UPDATE publicDigitalHumanSku SET spuId = :spuId WHERE skuId = :skuId AND (spuId IS NULL OR spuId = :spuId)")
    suspend fun fillSkuSpuId(skuId: String, spuId: String)

    /** Writes the SKU's presentation fields; an empty incoming value keeps the stored one. */
    @Query(
        "UPDATE publicDigitalHumanSku SET " +
            "name = CASE WHEN :name = '' THEN name ELSE :name END, " +
            "url = CASE WHEN :url = '' THEN url ELSE :url END, " +
            "picUrl = CASE WHEN :picUrl = '' THEN picUrl ELSE :picUrl END, " +
            "webpUrl = CASE WHEN :webpUrl = '' THEN webpUrl ELSE :webpUrl END, " +
            "width = CASE WHEN :width = 0 THEN width ELSE :width END, " +
            "height = CASE WHEN :height = 0 THEN height ELSE :height END, " +
            "defaultAudioManId = CASE WHEN :defaultAudioManId = '' THEN defaultAudioManId ELSE :defaultAudioManId END, " +
            "gender = CASE WHEN :gender = '' THEN gender ELSE :gender END " +
            "WHERE skuId = :skuId",
    )
    /**
     * Empty strings and zero sizes keep what is stored. Example: stored name 'A', incoming name ''
     * keeps 'A'; incoming width 0 keeps the stored width; incoming name 'B' replaces 'A'.
     */
    suspend fun fillSkuPresentation(
        skuId: String,
        name: String,
        url: String,
        picUrl: String,
        webpUrl: String,
        width: Int,
        height: Int,
        defaultAudioManId: String,
        gender: String,
    )

    /** Takes the SKUs of [spuId] that are not in [skuIds] out of the SPU's roster. */
    @Query("UPDATE publicDigitalHumanSku SET spuId = NULL, detailOrder = NULL WHERE spuId = :spuId AND skuId NOT IN (:skuIds)")
    suspend fun deleteSkusExcept(spuId: String, skuIds: List<String>)

    // ---------------------------------------------------------------- favorites

    @Upsert
    suspend fun upsertSkuFavorites(vararg favorites: PublicDigitalHumanSkuFavoritePojo)

    /**
     * Removes every favorite row of the account, including rows whose flag is false.
     */
    @Query("DELETE FROM publicDigitalHumanSkuFavorite WHERE accountId = :accountId")
    suspend fun deleteFavorites(accountId: Long)

    /**
     * An unfavorite is stored as a row with favorite false; the row is not deleted.
     */
    suspend fun updateSkuFavorite(accountId: Long, skuId: String, favorite: Boolean) {
        upsertSkuFavorites(PublicDigitalHumanSkuFavoritePojo(accountId, skuId, favorite))
    }

    // ---------------------------------------------------------------- editor aggregates

    @Query("SELECT * FROM editorPublicAggregate WHERE aggregateKey = :aggregateKey LIMIT 1")
    suspend fun getEditorAggregate(aggregateKey: String): EditorPublicAggregatePojo?

    @Upsert
    suspend fun upsertAggregates(vararg aggregates: EditorPublicAggregatePojo)

    /**
     * Upsert only. Members dropped from an aggregate are removed by deleteAggregateMembers, which
     * runs first.
     */
    @Upsert
    suspend fun upsertAggregatePersons(vararg persons: EditorPublicAggregatePersonPojo)

    /**
     * Cleared before the incoming members are upserted, so the stored roster becomes exactly the
     * incoming one.
     */
    @Query("DELETE FROM editorPublicAggregatePerson WHERE aggregateKey = :aggregateKey")
    suspend fun deleteAggregateMembers(aggregateKey: String)

    // ---------------------------------------------------------------- multi-step writes

    @Transaction
    suspend fun resolvePublicRuntime(spuId: String?, skuId: String): PublicDigitalHumanResolvedModel? =
        resolvePublicRuntime(this, spuId, skuId)

    /** resolvePublicRuntime(null, skuId) again each time the SKU, person or figure rows change. */
    fun observePublicResolvedModel(skuId: String): Flow<PublicDigitalHumanResolvedModel?>

    /**
     * Each wrapper opens the transaction and delegates. The companion functions call one another
     * directly and skip these wrappers, so their nested steps share the outer transaction.
     */
    @Transaction
    suspend fun ensureRuntimePerson(identity: String) = ensureRuntimePerson(this, identity)

    /**
     * Reads stored SKUs but writes nothing; the transaction only gives the lookup a consistent
     * view.
     */
    @Transaction
    suspend fun resolveSkuHints(hints: List<PublicDigitalHumanSkuHintPojo>): List<PublicDigitalHumanSkuHintPojo> =
        resolveSkuHints(this, hints)

    /**
     * Delegates to upsertCatalogHintsRows, which writes SPU list rows and accepted SKU hints but
     * no feed rows.
     */
    @Transaction
    suspend fun upsertCatalogHints(entries: List<PublicDigitalHumanSpuFeedEntryParams>) =
        upsertCatalogHintsRows(this, entries)

    /**
     * Merges the SKU identity, writes the SKU editor and person runtime rows, then replaces the
     * figure roster in one transaction.
     */
    @Transaction
    suspend fun applySkuDetail(params: PublicDigitalHumanSkuDetailParams) = applySkuDetail(this, params)

    /**
     * Requires the SKU to be stored already; it does not create SKU identities.
     */
    @Transaction
    suspend fun applyEditorDetail(params: PublicDigitalHumanEditorDetailParams) = applyEditorDetail(this, params)

    /**
     * Rebuilds the account's favorites and the whole feed from the server list.
     */
    @Transaction
    suspend fun replaceFavoriteAuthoritySnapshot(
        serverSkuList: List<PublicDigitalHumanFavoriteSkuParams>,
        accountId: Long,
        feedKey: String,
    ) = replaceFavoriteAuthoritySnapshot(this, serverSkuList, accountId, feedKey)

    /**
     * Needs a cached SKU whose person matches personId, otherwise it throws and nothing is
     * written.
     */
    @Transaction
    suspend fun patchEditorFavoriteState(accountId: Long, skuId: String, personId: String?, isFavorite: Boolean, feedKey: String?) =
        patchEditorFavoriteState(this, accountId, skuId, personId, isFavorite, feedKey)

    /**
     * Unlike the editor variant, this neither reads the SKU row nor checks a person before
     * writing.
     */
    @Transaction
    suspend fun patchFavoriteState(accountId: Long, skuId: String, favorite: Boolean, feedKey: String?) =
        patchFavoriteState(this, accountId, skuId, favorite, feedKey)

    /**
     * Writes one favorite flag for a SKU that must already be cached.
     */
    @Transaction
    suspend fun upsertFavoriteObservation(accountId: Long, skuId: String, isFavorite: Boolean) =
        upsertFavoriteObservationRow(this, accountId, skuId, isFavorite)

    /**
     * Upserts the roster; it prunes figures and marks the roster complete only when
     * params.isComplete is true.
     */
    @Transaction
    suspend fun replaceFigureRoster(params: DigitalHumanFigureRosterParams) = replaceFigureRoster(this, params)

    /**
     * Feed items of this page are bare person ids, not the prefixed SKU object ids.
     */
    @Transaction
    suspend fun upsertEditorFavoriteRuntimeFeedPage(
        params: List<DigitalHumanEditorListWriteParams>,
        feedKey: String,
        page: Int,
        feed: PageFeed,
    ) = upsertEditorFavoriteRuntimeFeedPageRows(this, params, feedKey, page, feed)

    /**
     * Adds favorite rows for the page's SKUs but leaves the account's other favorites in place.
     */
    @Transaction
    suspend fun upsertFavoriteSkuFeedPage(
        rows: List<PublicDigitalHumanFavoriteSkuParams>,
        accountId: Long,
        feedKey: String,
        pageNo: Int,
        feedPageParams: PageFeed,
    ) = upsertFavoriteSkuFeedPage(this, rows, accountId, feedKey, pageNo, feedPageParams)

    /**
     * One SKU partial; a person conflict is logged and skipped instead of thrown.
     */
    @Transaction
    suspend fun upsertFavoriteSkuPartial(params: PublicDigitalHumanFavoriteSkuParams) =
        upsertFavoriteSkuPartial(this, params)

    /**
     * Rejects blank and duplicate SKU ids before writing any partial.
     */
    @Transaction
    suspend fun upsertFavoriteSkuPartials(skus: List<PublicDigitalHumanFavoriteSkuParams>) =
        upsertFavoriteSkuPartials(this, skus)

    /**
     * clearRuntime = true prunes the person's figures to the incoming rows and marks the roster
     * complete; false only upserts.
     */
    @Transaction
    suspend fun replaceFigureDetails(personId: String, rows: List<DigitalHumanFigureDetailUpdatePojo>, clearRuntime: Boolean) =
        replaceFigureDetails(this, personId, rows, clearRuntime)

    /**
     * Writes the SPU, its persons, its SKU roster and figure rosters, then detaches SKUs no longer
     * listed.
     */
    @Transaction
    suspend fun replaceSpuDetail(params: PublicDigitalHumanSpuDetailParams) = replaceSpuDetail(this, params)

    /**
     * Creates missing identities and fills an empty spuId or personId; an existing different value
     * throws.
     */
    @Transaction
    suspend fun mergeSkuRuntimeIdentity(skuId: String, spuId: String?, personId: String) =
        mergeSkuRuntimeIdentity(this, skuId, spuId, personId)

    /**
     * version is the feed page number: it is passed to clearFeedPage and stored as each Feed row's
     * page.
     */
    @Transaction
    suspend fun upsertSpuFeedPage(
        entries: List<PublicDigitalHumanSpuFeedEntryParams>,
        feedKey: String,
        version: Int,
        page: PageFeed,
        replaceFavoriteSkuLists: Boolean,
    ) = upsertSpuFeedPage(this, entries, feedKey, version, page, replaceFavoriteSkuLists)

    /**
     * allowPlaceholder lets 'unavailable' aggregates with no members through when they pass
     * isUnavailablePlaceholderAggregate.
     */
    @Transaction
    suspend fun upsertEditorAggregateFeedPage(
        aggregates: List<EditorPublicAggregateFeedEntryParams>,
        pageFeedKey: String,
        pageNo: Int,
        pageFeed: PageFeed,
        allowPlaceholder: Boolean,
    ) = upsertEditorAggregateFeedPageRows(this, aggregates, pageFeedKey, pageNo, pageFeed, allowPlaceholder)

    /**
     * Companion functions take the DAO explicitly so the transactional wrappers and the other
     * companion functions can share them.
     */
    companion object {
        // Type tags stored beside object ids in Objects rows. Persons use the bare person id;
        // SKUs, SPUs and aggregates use ids with a 'dh:' prefix.
        private const val PERSON_OBJECT = "digitalHumanPojo"
        private const val SKU_OBJECT = "publicDigitalHumanSku"
        private const val SPU_OBJECT = "publicDigitalHumanSpu"
        private const val AGGREGATE_OBJECT = "editorPublicAggregate"

        // Example: skuId '42' gives 'dh:sku:42'. SKU feed rows store this prefixed form, so
        // existsFeedObject must be given it too.
        private fun skuObjectId(skuId: String) = "dh:sku:$skuId"

        suspend fun resolvePublicRuntime(dao: DigitalHumanCatalogDao, spuId: String?, skuId: String): PublicDigitalHumanResolvedModel? {
            // The joined row is null when the SKU, its person or the spuId match is missing; the
            // model is then null as well.
            val resolved = dao.getResolvedRow(spuId, skuId) ?: return null
            // Figures come from a separate query keyed by the person id of the joined row, in
            // detail order.
            val figures = dao.getFigures(resolved.personId)
            // audioManId and defaultAudioManId both take the resolved default value. isCustom is
            // false because the model comes from the public catalogue.
            val runtime = DigitalHumanResolvedModel(
                id = resolved.personId,
                name = resolved.resolvedName,
                url = resolved.resolvedUrl,
                picUrl = resolved.resolvedPicUrl,
                webpUrl = resolved.resolvedWebpUrl,
                width = resolved.resolvedWidth,
                height = resolved.resolvedHeight,
                audioManId = resolved.resolvedDefaultAudioManId,
                defaultAudioManId = resolved.resolvedDefaultAudioManId,
                gender = resolved.resolvedGender,
                personType = resolved.personType,
                grade = resolved.grade,
                digitalPersonType = resolved.digitalPersonType,
                type = resolved.runtimeType,
                agencyStatus = resolved.agencyStatus,
                transparentStatus = resolved.transparentStatus,
                transparentTaskId = resolved.transparentTaskId,
                figures = figures,
                isCustom = false,
            )
            return PublicDigitalHumanResolvedModel(
                spuId = resolved.spuId,
                skuId = resolved.skuId,
                personId = resolved.personId,
                runtime = runtime,
            )
        }

        // Both writes are upserts, so repeating the call for the same identity leaves one Objects
        // row and one person identity row.
        suspend fun ensureRuntimePerson(dao: DigitalHumanCatalogDao, identity: String) {
            // A blank identity throws before anything is written.
            if (identity.isBlank()) throw IllegalArgumentException("Runtime Person identity is blank")
            dao.insertObjects(Objects(identity, PERSON_OBJECT))
            dao.upsertPersonIdentities(DigitalHumanPersonIdentityUpsertPojo(identity))
        }

        /**
         * Keeps one hint per SKU (the first) and drops hints whose SPU conflicts with the SPU the
         * SKU is already stored under.
         */
        suspend fun resolveSkuHints(
            dao: DigitalHumanCatalogDao,
            hints: List<PublicDigitalHumanSkuHintPojo>,
        ): List<PublicDigitalHumanSkuHintPojo> {
            // An empty input returns at once and skips the SKU lookup query.
            if (hints.isEmpty()) return emptyList()
            // The linked map keeps first-seen order, so the result follows the order of the input.
            val uniqueHints = linkedMapOf<String, PublicDigitalHumanSkuHintPojo>()
            hints.forEach { hint ->
                val previous = uniqueHints[hint.skuId]
                // Example: hints (s1, A), (s1, B), (s2, A) keep (s1, A) and (s2, A). (s1, B) is
                // logged as a conflict. An exact repeat of (s1, A) is dropped without a log.
                when {
                    previous == null -> uniqueHints[hint.skuId] = hint
                    previous.spuId != hint.spuId ->
                        Timber.w(
                            "Ignoring conflicting public SKU hint skuId=%s keptSpuId=%s rejectedSpuId=%s",
                            hint.skuId, previous.spuId, hint.spuId,
                        )
                }
            }
            // One IN query loads every distinct SKU of the hints.
            val cachedSkusBySkuId = dao.getSkusByIds(uniqueHints.keys.toList()).associateBy { it.skuId }
            // A hint passes when the stored SKU has no spuId or is unknown. Example: s1 stored
            // under C and hinted under A is dropped and logged.
            return uniqueHints.values.filter { hint ->
                val cachedSpuId = cachedSkusBySkuId[hint.skuId]?.spuId
                (cachedSpuId == null || cachedSpuId == hint.spuId).also { isValid ->
                    if (!isValid) {
                        Timber.w(
                            "Ignoring public SKU membership conflict skuId=%s cachedSpuId=%s rejectedSpuId=%s",
                            hint.skuId, cachedSpuId, hint.spuId,
                        )
                    }
                }
            }
        }

        // An empty entry list writes nothing.
        suspend fun upsertCatalogHintsRows(dao: DigitalHumanCatalogDao, entries: List<PublicDigitalHumanSpuFeedEntryParams>) {
            if (entries.isEmpty()) return
            // Hints of all entries are resolved together, so a SKU hinted under two SPUs on the
            // same page keeps only its first SPU.
            val catalogHints = resolveSkuHints(dao, entries.flatMap { it.skuHints })
            // The set holds (skuId, spuId) pairs, so a default SKU is accepted only when it
            // survived resolution under this same SPU.
            val catalogSkuIds = catalogHints.map { it.skuId to it.spuId }.toSet()
            dao.updateSpuLists(
                *entries.map { entry ->
                    val cachedSpu = dao.getSpu(entry.spu.spuId)
                    // Example: entry P with default d1 uses d1 if (d1, P) survived resolution.
                    // Otherwise it keeps the stored default, which is null for an SPU not yet
                    // stored.
                    val defaultSkuId = entry.spu.defaultSkuId
                        ?.takeIf { it to entry.spu.spuId in catalogSkuIds }
                        ?: cachedSpu?.defaultSkuId
                    // skuCount falls back to the stored count when the entry has none.
                    PublicDigitalHumanSpuListUpdatePojo.copyWithSku(
                        pojo = entry.spu,
                        defaultSkuId = defaultSkuId,
                        skuCount = entry.spu.skuCount ?: cachedSpu?.skuCount,
                    )
                }.toTypedArray(),
            )
            // SPU rows are written before the hints, and the hint upsert is skipped when no hint
            // survived.
            if (catalogHints.isEmpty()) return
            dao.upsertSkuHints(*catalogHints.toTypedArray())
        }

        suspend fun applySkuDetail(dao: DigitalHumanCatalogDao, params: PublicDigitalHumanSkuDetailParams) {
            // The person row must describe the same person the SKU is linked to; otherwise the
            // call throws before any write.
            require(params.person.id == params.personId) { "SKU detail runtime identity is inconsistent" }
            // Runs first so the SKU, SPU and person identity rows exist, and a SKU already tied to
            // another SPU or person throws before the detail writes.
            mergeSkuRuntimeIdentity(dao, params.skuId, params.spuId, params.personId)
            dao.updateSkuEditor(params.sku)
            dao.updatePersonRuntime(params.person)
            // Delegates roster validation and optional pruning to replaceFigureRoster.
            replaceFigureRoster(dao, params.figureRoster)
        }

        suspend fun applyEditorDetail(dao: DigitalHumanCatalogDao, params: PublicDigitalHumanEditorDetailParams) {
            require(params.person.id == params.personId) { "Editor detail runtime identity is inconsistent" }
            // Every figure must belong to the detail's person, and figure ids must be unique.
            require(params.figures.all { figure -> figure.personId == params.personId }) {
                "Editor detail runtime identity is inconsistent"
            }
            require(params.figures.map(DigitalHumanFigureDetailUpdatePojo::figureId).toSet().size == params.figures.size) {
                "Editor detail contains duplicate Figure ids"
            }
            // The SKU must already be stored and linked to this same person; this path does not
            // create or link SKUs.
            val resolvedSku = dao.getSku(params.skuId)
            require(resolvedSku != null) { "Editor detail requires a previously resolved SKU identity" }
            require(resolvedSku.personId == params.personId) { "Editor detail runtime Person does not match the resolved SKU" }
            // An SPU mismatch only fails when both sides are known. Example: stored A with
            // incoming null passes; stored A with incoming B throws.
            require(!(resolvedSku.spuId != null && params.spuId != null && resolvedSku.spuId != params.spuId)) {
                "Editor detail SPU does not match the resolved SKU"
            }
            dao.updateEditorRuntime(params.person)
            // Figures are upserted even when the roster is incomplete; they are not pruned then.
            if (params.figures.isNotEmpty()) dao.updateFigureDetails(*params.figures.toTypedArray())
            // Without a complete roster the function stops here, leaving other stored figures and
            // the complete flag as they were.
            if (!params.isFigureRosterComplete) return
            val expectedFigureIds = params.figures.map(DigitalHumanFigureDetailUpdatePojo::figureId)
            // A complete but empty roster removes all of the person's figures.
            if (params.figures.isEmpty()) {
                dao.deleteFiguresOfPerson(params.personId)
            } else {
                dao.deleteFiguresExcept(params.personId, expectedFigureIds)
            }
            dao.markFigureRosterComplete(params.personId)
        }

        suspend fun replaceFavoriteAuthoritySnapshot(
            dao: DigitalHumanCatalogDao,
            serverSkuList: List<PublicDigitalHumanFavoriteSkuParams>,
            accountId: Long,
            feedKey: String,
        ) {
            // A non-positive account id or a blank feed key throws before any write.
            if (accountId <= 0L || feedKey.isBlank()) throw IllegalArgumentException("Invalid favorite authority snapshot")
            serverSkuList.forEach { sku ->
                if (sku.skuId.isBlank()) throw IllegalArgumentException("Favorite authority contains a blank SKU id")
            }
            // Duplicate SKU ids throw, so the favorite and feed inserts below get one row per SKU.
            if (serverSkuList.map(PublicDigitalHumanFavoriteSkuParams::skuId).toSet().size != serverSkuList.size) {
                throw IllegalArgumentException("Favorite authority contains duplicate SKU ids")
            }
            // Each SKU row is created or enriched before its favorite and feed rows are written.
            for (sku in serverSkuList) upsertFavoriteSkuPartial(dao, sku)
            // The account's previous favorites are deleted first, so a SKU missing from the server
            // list loses its row instead of getting a false flag.
            dao.deleteFavorites(accountId)
            if (serverSkuList.isNotEmpty()) {
                dao.upsertSkuFavorites(
                    *serverSkuList.map { PublicDigitalHumanSkuFavoritePojo(accountId, it.skuId, true) }.toTypedArray(),
                )
                // Objects rows for the favorites use the prefixed SKU ids that the feed rows below
                // point to.
                dao.insertObjects(*serverSkuList.map { Objects(skuObjectId(it.skuId), SKU_OBJECT) }.toTypedArray())
            }
            // The whole feed is dropped, every page included, because the snapshot replaces it
            // entirely.
            dao.deleteFeed(feedKey)
            if (serverSkuList.isNotEmpty()) {
                // All items go on page 1, with positions 0 to size-1 in server order.
                dao.insertFeeds(
                    *serverSkuList.mapIndexed { index, item -> Feed(feedKey, skuObjectId(item.skuId), index, 1) }.toTypedArray(),
                )
            }
            // The page record is written even for an empty list, with null for both of its other
            // fields.
            dao.insertPageFeeds(PageFeed(feedKey, null, null))
        }

        suspend fun patchEditorFavoriteState(
            dao: DigitalHumanCatalogDao,
            accountId: Long,
            skuId: String,
            personId: String?,
            isFavorite: Boolean,
            feedKey: String?,
        ) {
            // The SKU must be cached, and its stored person must equal the non-blank personId;
            // otherwise the call throws before writing.
            val cachedSku = dao.getSku(skuId) ?: throw IllegalArgumentException("Favorite SKU is not cached")
            if (personId.isNullOrBlank() || cachedSku.personId != personId) {
                throw IllegalArgumentException("Editor favorite runtime Person does not match the SKU")
            }
            // The flag is written before the feed branch, so it is stored even when no feed key is
            // given.
            dao.updateSkuFavorite(accountId, skuId, isFavorite)
            val targetFeedKey = feedKey ?: return
            // An unfavorite leaves any existing feed entry in place.
            if (!isFavorite) return
            // The feed item for this path is the bare person id, so the check looks that id up.
            if (dao.existsFeedObject(targetFeedKey, personId)) return
            // Makes sure the person's Objects and identity rows exist before it becomes a feed
            // item.
            ensureRuntimePerson(dao, personId)
            // Example: feed [x@0, y@1] becomes [p@0, x@1, y@2] after the shift and the insert at
            // position 0, all on page 1.
            dao.shiftFeedPositions(targetFeedKey)
            dao.insertFeeds(Feed(targetFeedKey, personId, 0, 1))
        }

        /**
         * Writes the favorite flag; when [feedKey] is given and the SKU became a favorite, puts it at
         * the head of that feed unless it is already in it.
         */
        suspend fun patchFavoriteState(dao: DigitalHumanCatalogDao, accountId: Long, skuId: String, favorite: Boolean, feedKey: String?) {
            // The flag is written before any feed check, so it is stored even when the feed is not
            // touched.
            dao.updateSkuFavorite(accountId, skuId, favorite)
            if (feedKey == null || !favorite) return
            val objectId = skuObjectId(skuId)
            // The lookup uses the prefixed SKU id, matching the rows the favorite page writers
            // insert.
            if (dao.existsFeedObject(feedKey, objectId)) return
            // The Objects row is upserted before the Feed row that refers to it.
            dao.insertObjects(Objects(objectId, SKU_OBJECT))
            dao.shiftFeedPositions(feedKey)
            dao.insertFeeds(Feed(feedKey, objectId, 0, 1))
        }

        suspend fun upsertFavoriteObservationRow(dao: DigitalHumanCatalogDao, accountId: Long, skuId: String, isFavorite: Boolean) {
            // A non-positive account id or a blank SKU id throws before any lookup.
            if (accountId <= 0L || skuId.isBlank()) throw IllegalArgumentException("Invalid favorite observation")
            // The lookup result is only checked for null; the flag is written only for a SKU
            // already cached.
            dao.getSku(skuId) ?: throw IllegalArgumentException("Favorite SKU is not cached")
            dao.upsertSkuFavorites(PublicDigitalHumanSkuFavoritePojo(accountId, skuId, isFavorite))
        }

        suspend fun replaceFigureRoster(dao: DigitalHumanCatalogDao, params: DigitalHumanFigureRosterParams) {
            // A blank person id throws before any write.
            if (params.personId.isBlank()) throw IllegalArgumentException("Figure roster Person is blank")
            // Every figure must belong to the roster's person and have a non-blank id.
            if (params.figures.any { it.personId != params.personId || it.figureId.isBlank() }) {
                throw IllegalArgumentException("Figure roster identity is invalid")
            }
            val currentIds = params.figures.map { it.figureId }
            // Duplicate figure ids throw, so the kept-id list below holds each id once.
            if (currentIds.distinct().size != currentIds.size) throw IllegalArgumentException("Figure roster contains duplicate ids")
            if (params.figures.isNotEmpty()) dao.updateFigureRosters(*params.figures.toTypedArray())
            // An incomplete roster only upserts; stored figures not in it stay.
            if (!params.isComplete) return
            if (params.figures.isEmpty()) {
                dao.deleteFiguresOfPerson(params.personId)
            } else {
                // Example: stored f1, f2, f3 with complete incoming f1, f3 deletes f2 and then
                // marks the roster complete.
                dao.deleteFiguresExcept(params.personId, currentIds)
            }
            dao.markFigureRosterComplete(params.personId)
        }

        suspend fun upsertEditorFavoriteRuntimeFeedPageRows(
            dao: DigitalHumanCatalogDao,
            params: List<DigitalHumanEditorListWriteParams>,
            feedKey: String,
            page: Int,
            feed: PageFeed,
        ) {
            // Pages start at 1, and the page record must carry the same feed key as the rows.
            if (page < 1 || feed.feedKey != feedKey) throw IllegalArgumentException("Invalid editor favorite runtime feed page")
            // Duplicate person ids throw, so each person appears once in the page.
            if (params.map { it.person.id }.distinct().size != params.size) {
                throw IllegalArgumentException("Editor favorite runtime page contains duplicate Person identities")
            }
            if (params.isNotEmpty()) {
                // Objects rows for the persons are written before their feed rows.
                dao.insertObjects(*params.map { Objects(it.person.id, PERSON_OBJECT) }.toTypedArray())
                params.forEach { item ->
                    ensureRuntimePerson(dao, item.person.id)
                    dao.updateEditorList(item.person)
                    // The item's isFigureRosterComplete is passed as clearRuntime, so only
                    // complete rosters prune figures.
                    replaceFigureDetails(dao, item.person.id, item.figures, item.isFigureRosterComplete)
                }
            }
            // The page is cleared after the entity writes. Page 1 clears the whole feed, so a
            // refresh drops stale later pages.
            dao.clearFeedPage(feedKey, page)
            if (params.isNotEmpty()) {
                // Feed positions start at 0 within each page, and the page number is stored on
                // each row.
                dao.insertFeeds(*params.mapIndexed { index, item -> Feed(feedKey, item.person.id, index, page) }.toTypedArray())
            }
            dao.insertPageFeeds(feed)
        }

        suspend fun upsertFavoriteSkuFeedPage(
            dao: DigitalHumanCatalogDao,
            rows: List<PublicDigitalHumanFavoriteSkuParams>,
            accountId: Long,
            feedKey: String,
            pageNo: Int,
            feedPageParams: PageFeed,
        ) {
            // A non-positive account, a page below 1 or a feed key mismatch throws before any
            // write.
            require(accountId > 0 && pageNo >= 1 && feedPageParams.feedKey == feedKey) { "Invalid favorite SKU feed page" }
            rows.forEach { row -> require(row.skuId.isNotBlank()) { "Favorite page has a blank SKU id" } }
            require(rows.map { it.skuId }.toSet().size == rows.size) { "Favorite page has duplicate SKU ids" }
            // SKU partials go first so each SKU row exists before its favorite and feed rows.
            rows.forEach { upsertFavoriteSkuPartial(dao, it) }
            dao.clearFeedPage(feedKey, pageNo)
            if (rows.isNotEmpty()) {
                // Only the page's SKUs are marked favorite; the account's other favorite rows are
                // untouched.
                dao.upsertSkuFavorites(*rows.map { PublicDigitalHumanSkuFavoritePojo(accountId, it.skuId, true) }.toTypedArray())
                dao.insertObjects(*rows.map { Objects(skuObjectId(it.skuId), SKU_OBJECT) }.toTypedArray())
                // Feed rows point at the prefixed SKU object ids, at positions 0 to size-1 on this
                // page.
                dao.insertFeeds(*rows.mapIndexed { index, row -> Feed(feedKey, skuObjectId(row.skuId), index, pageNo) }.toTypedArray())
            }
            dao.insertPageFeeds(feedPageParams)
        }

        /**
         * Stores what a favorite list knows of a SKU. A person that conflicts with the SKU's
         * stored person is logged and the entry is skipped.
         */
        suspend fun upsertFavoriteSkuPartial(dao: DigitalHumanCatalogDao, params: PublicDigitalHumanFavoriteSkuParams) {
            // A blank person id counts as absent, so no person is created or linked for it.
            val incomingPersonId = params.personId?.takeIf { it.isNotBlank() }
            // The ignore-conflict insert creates a bare SKU row with null SPU and person when none
            // exists; a stored SKU keeps its fields.
            dao.upsertSkuIdentities(PublicDigitalHumanSkuIdentityUpsertPojo(params.skuId, null, null))
            // The row is read back so the stored person can be compared with the incoming one.
            val stored = requireNotNull(dao.getSku(params.skuId)) { "Favorite SKU was not stored" }
            // A conflict needs both persons known and different. The early return skips the
            // presentation and person writes but keeps the identity row from the insert above.
            if (incomingPersonId != null && stored.personId != null && stored.personId != incomingPersonId) {
                Timber.w(
                    "Ignoring favorite SKU enrichment conflict skuId=%s cachedPersonId=%s rejectedPersonId=%s",
                    params.skuId, stored.personId, incomingPersonId,
                )
                return
            }
            incomingPersonId?.let {
                // The person row must exist before the SKU is linked to it and its runtime fields
                // are filled.
                ensureRuntimePerson(dao, it)
                dao.fillSkuPersonId(params.skuId, it)
            }
            // Empty incoming values keep the SKU's stored presentation fields.
            dao.fillSkuPresentation(
                skuId = params.skuId,
                name = params.name,
                url = params.url,
                picUrl = params.picUrl,
                webpUrl = params.webpUrl,
                width = params.width,
                height = params.height,
                defaultAudioManId = params.defaultAudioManId,
                gender = params.gender,
            )
            // The person's runtime columns are overwritten with the incoming values, empty ones
            // included.
            incomingPersonId?.let {
                dao.fillPersonRuntime(
                    personId = it,
                    name = params.name,
                    url = params.url,
                    picUrl = params.picUrl,
                    webpUrl = params.webpUrl,
                    width = params.width,
                    height = params.height,
                    defaultAudioManId = params.defaultAudioManId,
                    gender = params.gender,
                    personType = params.personType,
                    grade = params.grade,
                    digitalPersonType = params.digitalPersonType,
                    type = params.type,
                    agencyStatus = params.agencyStatus,
                )
            }
        }

        suspend fun upsertFavoriteSkuPartials(dao: DigitalHumanCatalogDao, skus: List<PublicDigitalHumanFavoriteSkuParams>) {
            // Blank or duplicate SKU ids throw before any partial is written.
            require(skus.all { it.skuId.isNotBlank() }) { "SKU partial has a blank identity" }
            require(skus.map(PublicDigitalHumanFavoriteSkuParams::skuId).toSet().size == skus.size) {
                "SKU partials contain duplicate identities"
            }
            for (sku in skus) upsertFavoriteSkuPartial(dao, sku)
        }

        suspend fun replaceFigureDetails(
            dao: DigitalHumanCatalogDao,
            personId: String,
            rows: List<DigitalHumanFigureDetailUpdatePojo>,
            clearRuntime: Boolean,
        ) {
            // Mirrors replaceFigureRoster for detail rows, with failed checks thrown from require.
            require(personId.isNotBlank()) { "Figure roster Person is blank" }
            require(rows.all { it.personId == personId && it.figureId.isNotBlank() }) { "Figure roster identity is invalid" }
            val incomingFigureIds = rows.map { it.figureId }
            require(incomingFigureIds.toSet().size == rows.size) { "Figure roster contains duplicate ids" }
            if (rows.isNotEmpty()) dao.updateFigureDetails(*rows.toTypedArray())
            // clearRuntime false stops after the upsert, so stored figures not in rows stay.
            if (!clearRuntime) return
            if (rows.isEmpty()) {
                // A cleared, empty detail list removes every figure of the person.
                dao.deleteFiguresOfPerson(personId)
            } else {
                dao.deleteFiguresExcept(personId, incomingFigureIds)
            }
            // The complete flag is set only after the pruning above.
            dao.markFigureRosterComplete(personId)
        }

        suspend fun replaceSpuDetail(dao: DigitalHumanCatalogDao, params: PublicDigitalHumanSpuDetailParams) {
            // A blank SPU id throws before any write.
            require(params.spu.spuId.isNotBlank()) { "spuId must not be blank" }
            // The detail must be marked complete, hold at least one SKU and match its skuCount.
            // Example: skuCount 3 with two SKUs throws.
            require(
                params.spu.isDetailComplete && params.spu.isSkuRosterComplete && params.skus.isNotEmpty() &&
                    params.spu.skuCount == params.skus.size,
            ) { "SPU detail must contain its complete SKU roster" }
            // Each SKU must name this SPU and a non-blank person.
            require(params.skus.all { it.spuId == params.spu.spuId && it.personId.isNotBlank() }) {
                "SKU belongs to another SPU or has no runtime Person"
            }
            val skuIds = params.skus.map(PublicDigitalHumanSkuRosterUpdatePojo::skuId)
            require(skuIds.toSet().size == params.skus.size) { "SPU detail contains duplicate SKU ids" }
            val detailOrders = params.skus.map(PublicDigitalHumanSkuRosterUpdatePojo::detailOrder)
            // detailOrder must run 0 to n-1 in list order. Example: [0, 1, 2] passes; [1, 2, 3]
            // and [0, 2, 1] throw.
            require(detailOrders == params.skus.indices.toList()) { "SPU detail order must be continuous" }
            // The default SKU must be one of the listed SKUs.
            require(params.spu.defaultSkuId in skuIds) { "SPU detail default SKU must belong to its roster" }
            val skuPersonIds = params.skus.map(PublicDigitalHumanSkuRosterUpdatePojo::personId).toSet()
            val personIds = params.persons.map(DigitalHumanPersonIdentityUpsertPojo::id).toSet()
            // The person rows must cover exactly the persons the SKUs point to, no more and no
            // fewer.
            require(personIds == skuPersonIds) { "SPU detail Person identities do not match the SKU roster" }
            val rosterPersonIds = params.figureRosters.map(DigitalHumanFigureRosterParams::personId)
            // At most one figure roster per person, each for a person of this SPU; a person may
            // have no roster.
            require(rosterPersonIds.toSet().size == params.figureRosters.size) { "SPU detail contains duplicate Figure rosters" }
            require(params.figureRosters.all { it.personId in skuPersonIds }) { "Figure roster belongs to another Person" }
            // One query loads the stored versions of the listed SKUs; SKUs not yet stored skip the
            // checks below.
            val existingSkusById = dao.getSkusByIds(skuIds).associateBy(PublicDigitalHumanSkuPojo::skuId)
            for (sku in params.skus) {
                existingSkusById[sku.skuId]?.let {
                    // A stored SKU may gain an SPU or person but not switch to a different one.
                    require(it.spuId == null || it.spuId == sku.spuId) {
                        "Resolved SKU ${sku.skuId} cannot move from ${it.spuId} to ${sku.spuId}"
                    }
                    require(it.personId == null || it.personId == sku.personId) {
                        "Resolved SKU ${sku.skuId} has conflicting runtime Person identities"
                    }
                }
            }
            // Writes begin only after every check has passed.
            dao.updateSpuDetail(params.spu)
            dao.insertObjects(*params.persons.map { Objects(it.id, PERSON_OBJECT) }.toTypedArray())
            dao.upsertPersonIdentities(*params.persons.toTypedArray())
            dao.updateSkuRosters(*params.skus.toTypedArray())
            // Each roster runs its own validation and pruning through replaceFigureRoster.
            for (personRoster in params.figureRosters) replaceFigureRoster(dao, personRoster)
            // SKUs previously under this SPU but missing from the roster lose their spuId and
            // detailOrder and are kept. The roster is non-empty here, so NOT IN gets ids.
            dao.deleteSkusExcept(params.spu.spuId, skuIds)
        }

        suspend fun mergeSkuRuntimeIdentity(dao: DigitalHumanCatalogDao, skuId: String, spuId: String?, personId: String) {
            // Blank SKU or person ids throw before any write.
            require(skuId.isNotBlank() && personId.isNotBlank()) { "SKU runtime identity is blank" }
            ensureRuntimePerson(dao, personId)
            // A non-null SPU id must be non-blank, and its identity row is inserted only when
            // missing.
            spuId?.let { value ->
                require(value.isNotBlank()) { "SPU identity is blank" }
                dao.insertSpuIdentities(PublicDigitalHumanSpuIdentityInsertPojo(value))
            }
            // For a new SKU this stores the incoming SPU and person; a stored SKU keeps its values
            // and is checked below.
            dao.upsertSkuIdentities(PublicDigitalHumanSkuIdentityUpsertPojo(skuId, spuId, personId))
            val sku = requireNotNull(dao.getSku(skuId)) { "SKU runtime identity was not stored" }
            // Example: stored SPU A with incoming B throws; stored null with incoming B passes and
            // is filled below.
            require(sku.spuId == null || spuId == null || sku.spuId == spuId) { "SKU $skuId cannot move from ${sku.spuId} to $spuId" }
            require(sku.personId == null || sku.personId == personId) { "SKU $skuId has conflicting runtime Person identities" }
            // Fills only values that are still empty.
            if (sku.spuId == null && spuId != null) dao.fillSkuSpuId(skuId, spuId)
            if (sku.personId == null) dao.fillSkuPersonId(skuId, personId)
        }

        suspend fun upsertSpuFeedPage(
            dao: DigitalHumanCatalogDao,
            entries: List<PublicDigitalHumanSpuFeedEntryParams>,
            feedKey: String,
            version: Int,
            page: PageFeed,
            replaceFavoriteSkuLists: Boolean,
        ) {
            // The page number (version) starts at 1, and the page record must carry the same feed
            // key.
            require(version >= 1 && page.feedKey == feedKey) { "Invalid SPU feed page" }
            require(entries.map { it.spu.spuId }.distinct().size == entries.size) { "SPU feed page contains duplicate identities" }
            // Every SPU needs a positive, non-null skuCount.
            require(entries.all { (it.spu.skuCount ?: 0) > 0 }) { "SPU feed contains an invalid SKU count" }
            // An empty page still clears that page and writes its page record.
            if (entries.isEmpty()) {
                dao.clearFeedPage(feedKey, version)
                dao.insertPageFeeds(page)
                return
            }
            // SKU hints are resolved and stored only when favorite SKU lists are being replaced.
            val favoriteHints = if (replaceFavoriteSkuLists) resolveSkuHints(dao, entries.flatMap { it.skuHints }) else emptyList()
            val favoritedSkuIds = favoriteHints.map { it.skuId to it.spuId }.toSet()
            val spuListUpdates = entries.map { entry ->
                val existingSpu = dao.getSpu(entry.spu.spuId)
                PublicDigitalHumanSpuListUpdatePojo.copyWithSku(
                    pojo = entry.spu,
                    defaultSkuId = entry.spu.defaultSkuId?.takeIf {
                        // Without replaceFavoriteSkuLists the incoming default is taken as is.
                        // With it, the default must be among the accepted hints for this SPU, or
                        // the stored default is kept.
                        !replaceFavoriteSkuLists || (it to entry.spu.spuId) in favoritedSkuIds
                    } ?: existingSpu?.defaultSkuId,
                    skuCount = entry.spu.skuCount ?: existingSpu?.skuCount,
                )
            }
            dao.updateSpuLists(*spuListUpdates.toTypedArray())
            // Accepted hints are written after the SPU rows.
            if (favoriteHints.isNotEmpty()) dao.upsertSkuHints(*favoriteHints.toTypedArray())
            // SPU feed items use 'dh:spu:' prefixed object ids.
            dao.insertObjects(*entries.map { Objects("dh:spu:${it.spu.spuId}", SPU_OBJECT) }.toTypedArray())
            // The page is cleared after the entity writes and before its new feed rows.
            dao.clearFeedPage(feedKey, version)
            dao.insertFeeds(
                *entries.mapIndexed { index, entry -> Feed(feedKey, "dh:spu:${entry.spu.spuId}", index, version) }.toTypedArray(),
            )
            // The page record is written last, after the feed rows.
            dao.insertPageFeeds(page)
        }

        suspend fun upsertEditorAggregateFeedPageRows(
            dao: DigitalHumanCatalogDao,
            aggregates: List<EditorPublicAggregateFeedEntryParams>,
            pageFeedKey: String,
            pageNo: Int,
            pageFeed: PageFeed,
            allowPlaceholder: Boolean,
        ) {
            // A blank key, a page below 1 or a mismatched page record throws before any write.
            require(pageFeedKey.isNotBlank() && pageNo >= 1 && pageFeed.feedKey == pageFeedKey) { "Invalid editor aggregate feed page" }
            require(aggregates.map { it.aggregate.aggregateKey }.toSet().size == aggregates.size) {
                "Editor aggregate page contains duplicate identities"
            }
            // Each aggregate is checked and then written before the next one is checked. A later
            // failure still writes nothing, because the wrapper's transaction rolls back the
            // earlier writes.
            aggregates.forEach { params ->
                require(params.aggregate.kind != "unavailable" || allowPlaceholder && params.isUnavailablePlaceholderAggregate()) {
                    "Unavailable aggregate must be presentation only"
                }
                // Only an allowed placeholder aggregate may have no members.
                require(params.members.isNotEmpty() || allowPlaceholder && params.isUnavailablePlaceholderAggregate()) {
                    "Editor aggregate member identity is invalid"
                }
                require(params.members.all { it.aggregateKey == params.aggregate.aggregateKey && it.personId.isNotBlank() }) {
                    "Editor aggregate member identity is invalid"
                }
                require(params.members.map { it.personId }.toSet().size == params.members.size) {
                    "Editor aggregate contains duplicate member identities"
                }
                // memberOrder must run 0 to n-1 in list order.
                require(params.members.map { it.memberOrder } == params.members.indices.toList()) {
                    "Editor aggregate member order is inconsistent"
                }
                // The person rows must match the members one to one and in the same order.
                require(params.persons.map { it.id } == params.members.map { it.personId }) {
                    "Editor aggregate Person rows do not match the complete roster"
                }
                val aggregateKey = params.aggregate.aggregateKey
                val existing = dao.getEditorAggregate(aggregateKey)
                // A canonical SPU conflict needs both the stored and the incoming value known and
                // different.
                require(
                    existing?.canonicalSpuId == null || params.aggregate.canonicalSpuId == null ||
                        existing.canonicalSpuId == params.aggregate.canonicalSpuId,
                ) { "Editor aggregate canonical SPU identity conflicts with cached data" }
                // Person Objects and identity rows come before updateEditorList, which only
                // updates existing rows.
                dao.insertObjects(*params.persons.map { Objects(it.id, PERSON_OBJECT) }.toTypedArray())
                dao.upsertPersonIdentities(*params.persons.map { DigitalHumanPersonIdentityUpsertPojo(it.id) }.toTypedArray())
                params.persons.forEach { dao.updateEditorList(it) }
                dao.upsertAggregates(params.aggregate)
                // Old members are deleted before the new ones are upserted, so the stored roster
                // matches the incoming one.
                dao.deleteAggregateMembers(aggregateKey)
                dao.upsertAggregatePersons(*params.members.toTypedArray())
            }
            // The page is cleared after every aggregate has been written.
            dao.clearFeedPage(pageFeedKey, pageNo)
            if (aggregates.isNotEmpty()) {
                // Aggregate feed items use 'dh:editor:aggregate:' prefixed object ids, each with
                // its Objects row.
                dao.insertObjects(
                    *aggregates.map { Objects("dh:editor:aggregate:${it.aggregate.aggregateKey}", AGGREGATE_OBJECT) }.toTypedArray(),
                )
                dao.insertFeeds(
                    *aggregates.mapIndexed { index, entry ->
                        Feed(pageFeedKey, "dh:editor:aggregate:${entry.aggregate.aggregateKey}", index, pageNo)
                    }.toTypedArray(),
                )
            }
            // The page record is written last, even for an empty page.
            dao.insertPageFeeds(pageFeed)
        }
    }
}
