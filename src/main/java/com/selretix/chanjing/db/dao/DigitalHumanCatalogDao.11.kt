/*
 * Stores and reads a catalog of public digital humans (SPUs, SKUs, editors, figures, favorites and
 * runtimes) together with ordered feeds that list them. Most concrete methods forward their
 * arguments, plus this DAO, to a matching Impl function, so multi-step writes run against the same
 * DAO's primitive queries. Feed membership lives in two places: an Objects row naming an object id
 * and its type, and a Feed row placing that id in a feed. patchFavoriteState shows the required
 * order: update the SKU, check for an existing row, register the object, shift the feed, then
 * insert at the head.
 */
package com.selretix.chanjing.db.dao

import androidx.paging.PagingSource
import androidx.room3.Dao
import androidx.room3.Transaction
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorListUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonPojo
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanEditorDetailParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuDetailParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuEditorUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuFavoritePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuHintPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuIdentityUpsertPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuRosterUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuDetailParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuIdentityInsertPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListUpdatePojo
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Concrete members are entry points for callers, and abstract members are the single-statement
 * queries those entry points build on.
 */
@Dao
interface DigitalHumanCatalogDao {

    /**
     * Updates the favorite flag of a SKU and, when a feed key is given and the SKU became a favorite,
     * puts it at the head of that feed unless it is already there.
     */
    @Transaction
    suspend fun patchFavoriteState(
        userId: Long,
        skuId: String,
        favorite: Boolean,
        feedKey: String?,
    ) {
        // Runs before the feedKey check, so the stored flag changes even when no feed is named or
        // the SKU is being unfavorited.
        updateSkuFavorite(userId, skuId, favorite)
        if (feedKey == null) {
            return
        }
        // The feed key for a SKU is its id with a fixed prefix; skuId "a1" becomes "dh:sku:a1",
        // the same id that existsFeedObject and the new Objects and Feed rows use.
        val objectId = "dh:sku:$skuId"
        // Unfavoriting returns here, so any feed row already holding this SKU is left in place.
        if (!favorite) {
            return
        }
        // Without this check, favoriting twice would put the same object into the feed a second
        // time and shift every other row again.
        if (existsFeedObject(feedKey, objectId)) {
            return
        }
        // Registers the object id with type "publicDigitalHumanSku" before any Feed row refers to
        // it.
        insertObjects(Objects(objectId, "publicDigitalHumanSku"))
        // Must run before the insert below, which writes position 0. Shifting afterwards would
        // also move the new row.
        shiftFeedPositions(feedKey)
        insertFeeds(Feed(feedKey, objectId, 0, 1))
    }

    /**
     * Forwards to saveSpuListImpl with this DAO, which gives the Impl function access to the
     * primitive queries declared below.
     */
    suspend fun saveSpuList(list: ArrayList<*>) = saveSpuListImpl(this, list)

    suspend fun saveEditorDetail(params: PublicDigitalHumanEditorDetailParams) = saveEditorDetailImpl(this, params)

    /**
     * The refresh flag is passed through unchanged. Its effect is decided in savePageImpl.
     */
    suspend fun savePage(
        list: List<*>,
        feedKey: String,
        page: Int,
        pageFeed: PageFeed,
        refresh: Boolean,
    ) = savePageImpl(this, list, feedKey, page, pageFeed, refresh)

    suspend fun clearFeed(feedKey: String) = clearFeedImpl(this, feedKey)

    suspend fun updateSkuFavorite(
        userId: Long,
        skuId: String,
        favorite: Boolean,
    ) = updateSkuFavoriteImpl(this, userId, skuId, favorite)

    suspend fun saveFavoriteSku(params: PublicDigitalHumanFavoriteSkuParams) = saveFavoriteSkuImpl(this, params)

    /**
     * Same as calling saveSkuPage directly, so it ends in saveSkuPageImpl with its final flag set
     * to true.
     */
    suspend fun applySkuPage(
        list: List<*>,
        feedKey: String,
        page: Int,
        pageFeed: PageFeed,
    ) {
        saveSkuPage(list, feedKey, page, pageFeed)
    }

    /**
     * Single-key form: resolves with a null groupKey through the two-argument overload below.
     */
    suspend fun resolvedPublicRuntime(key: String) = resolvedPublicRuntime(null, key)

    /**
     * Unpacks the pojo into the thirteen positional arguments of updateEditorListItem. Any change
     * to that signature must keep this argument order in step, because several neighbouring
     * parameters share a type. The Int result is dropped here.
     */
    suspend fun updateEditorList(pojo: DigitalHumanEditorListUpdatePojo) {
        updateEditorListItem(
            pojo.getId(), pojo.getName(), pojo.getUrl(), pojo.getPicUrl(), pojo.getWebpUrl(), pojo.getWidth(),
            pojo.getHeight(), pojo.getDefaultAudioManId(), pojo.getGender(), pojo.getPersonType(), pojo.getGrade(),
            pojo.getType(), pojo.getTransparentStatus(),
        )
    }

    /**
     * Always passes true as the last argument of saveSkuPageImpl, so callers of this method cannot
     * choose that flag.
     */
    suspend fun saveSkuPage(
        list: List<*>,
        feedKey: String,
        page: Int,
        pageFeed: PageFeed,
    ) = saveSkuPageImpl(this, list, feedKey, page, pageFeed, true)

    suspend fun syncSkuEditor(
        skuId: String,
        editorId: String,
        feedKey: String,
    ) = syncSkuEditorImpl(this, skuId, editorId, feedKey)

    /**
     * The map lambda returns its input unchanged, so this emits exactly what observePublicRuntime
     * emits for the same groupKey and key.
     */
    fun resolvedPublicRuntimeFlow(
        groupKey: String?,
        key: String,
    ): Flow<*> = observePublicRuntime(groupKey, key).map { runtime -> runtime }

    suspend fun patchSpuFavoriteState(
        userId: Long,
        skuId: String,
        spuId: String,
        favorite: Boolean,
        feedKey: String?,
    ) = patchSpuFavoriteStateImpl(this, userId, skuId, spuId, favorite, feedKey)

    suspend fun replaceFeedItems(
        feedKey: String,
        list: List<*>,
        refresh: Boolean,
    ) = replaceFeedItemsImpl(this, feedKey, list, refresh)

    suspend fun saveSpuPage(
        list: ArrayList<*>,
        feedKey: String,
        page: Int,
        pageFeed: PageFeed,
    ) = saveSpuPageImpl(this, list, feedKey, page, pageFeed)

    suspend fun resolvedPublicRuntime(
        groupKey: String?,
        key: String,
    ) = resolvedPublicRuntimeImpl(this, groupKey, key)

    suspend fun saveFigureList(list: ArrayList<*>) = saveFigureListImpl(this, list)

    suspend fun saveSpuDetail(params: PublicDigitalHumanSpuDetailParams) = saveSpuDetailImpl(this, params)

    /**
     * Observes with a null groupKey, matching the suspend resolvedPublicRuntime(key) overload.
     */
    fun resolvedPublicRuntimeFlow(key: String): Flow<*> = resolvedPublicRuntimeFlow(null, key)

    /**
     * Unlike savePage, this also takes a userId, which is handed to saveFavoritePageImpl together
     * with the feed and paging data.
     */
    suspend fun saveFavoritePage(
        list: ArrayList<*>,
        userId: Long,
        feedKey: String,
        page: Int,
        pageFeed: PageFeed,
    ) = saveFavoritePageImpl(this, list, userId, feedKey, page, pageFeed)

    suspend fun saveSkuDetail(params: PublicDigitalHumanSkuDetailParams) = saveSkuDetailImpl(this, params)

    suspend fun saveFigureRoster(params: DigitalHumanFigureRosterParams) = saveFigureRosterImpl(this, params)

    suspend fun saveFavoriteSkuList(
        list: List<*>,
        userId: Long,
        feedKey: String,
    ) = saveFavoriteSkuListImpl(this, list, userId, feedKey)

    /**
     * Used by updateSkuFavoriteImpl. Each call can apply any number of favorite rows.
     */
    suspend fun updateSkuFavorites(vararg favorites: PublicDigitalHumanSkuFavoritePojo)

    suspend fun deleteFeedObjects(
        feedKey: String,
        objectIds: ArrayList<String>,
    )

    fun observeFavoriteSku(
        userId: Long,
        spuId: String,
        skuId: String,
    ): Flow<*>

    fun observeSkuDetail(skuId: String): Flow<*>

    suspend fun deleteSkusBySpu(spuId: String)

    suspend fun deleteSpu(spuId: String)

    suspend fun deleteEditor(editorId: String)

    fun observeSpuDetail(spuId: String): Flow<*>

    suspend fun deleteFigure(figureId: String)

    fun observePublicRuntime(
        groupKey: String?,
        key: String,
    ): Flow<*>

    suspend fun updateSkuPlayFlag(
        skuId: String,
        playFlag: Int,
    )

    suspend fun updateFigureRosters(vararg rosters: DigitalHumanFigureRosterUpdatePojo)

    suspend fun updateFigureMedia(
        id: String,
        name: String?,
        url: String?,
        picUrl: String?,
        webpUrl: String?,
        width: Int,
        height: Int,
        defaultAudioManId: String?,
        gender: String?,
    )

    suspend fun updateFigureDetails(vararg details: DigitalHumanFigureDetailUpdatePojo)

    suspend fun updateSkuHints(vararg hints: PublicDigitalHumanSkuHintPojo)

    fun observeEditorDetail(editorId: String): Flow<*>

    suspend fun deleteFeedObject(
        feedKey: String,
        objectId: String,
    )

    suspend fun deleteFavorites(userId: Long)

    suspend fun deleteSku(skuId: String)

    suspend fun updateEditorRuntime(runtime: DigitalHumanEditorRuntimeUpdatePojo)

    suspend fun upsertAggregatePersons(vararg persons: EditorPublicAggregatePersonPojo)

    suspend fun deleteSkusExcept(
        spuId: String,
        skuIds: ArrayList<String>,
    )

    suspend fun updateSkuEditor(editor: PublicDigitalHumanSkuEditorUpdatePojo)

    /**
     * The keyword narrows the paged SKUs inside a feed for one user. Paging keys are Int page
     * numbers.
     */
    fun pageSkus(
        userId: Long,
        feedKey: String,
        keyword: String,
    ): PagingSource<Int, *>

    suspend fun upsertAggregates(vararg aggregates: EditorPublicAggregatePojo)

    suspend fun updateSpuList(vararg spus: PublicDigitalHumanSpuListUpdatePojo)

    /**
     * Drives the duplicate check in patchFavoriteState. It must match on both feedKey and
     * objectId, since the same object may sit in several feeds.
     */
    suspend fun existsFeedObject(
        feedKey: String,
        objectId: String,
    ): Boolean

    /**
     * Stores object ids with their type strings, as patchFavoriteState does for a SKU before it
     * adds a Feed row.
     */
    suspend fun insertObjects(vararg objects: Objects)

    suspend fun insertPageFeeds(vararg pageFeeds: PageFeed)

    suspend fun deletePageFeed(feedKey: String)

    /**
     * patchFavoriteState inserts one Feed(feedKey, objectId, 0, 1) row after shiftFeedPositions
     * has run for the same feed.
     */
    suspend fun insertFeeds(vararg feeds: Feed)

    suspend fun deleteFeed(feedKey: String)

    suspend fun deleteObject(objectId: String)

    suspend fun deleteEditorRuntime(editorId: String)

    suspend fun deleteFavoriteFeed(
        skuId: String,
        userId: Long,
        feedKey: String,
    )

    suspend fun updatePersonRuntime(runtime: PublicDigitalHumanPersonRuntimeUpdatePojo)

    /**
     * Unlike pageSkus, this also takes a favorite flag, so one query can page either favorited or
     * unfavorited SKUs of a user.
     */
    fun pageFavoriteSkus(
        userId: Long,
        favorite: Boolean,
        feedKey: String,
        keyword: String,
    ): PagingSource<Int, *>

    suspend fun upsertSkuIdentities(vararg identities: PublicDigitalHumanSkuIdentityUpsertPojo)

    fun observeFigureRoster(figureId: String): Flow<*>

    suspend fun deleteSkuHint(skuId: String)

    suspend fun updateSpuDetail(detail: PublicDigitalHumanSpuDetailUpdatePojo)

    fun observeFavoriteSpu(
        userId: Long,
        spuId: String,
        feedKey: String,
    ): Flow<*>

    fun observeSkuEditor(
        userId: Long,
        skuId: String,
        feedKey: String,
    ): Flow<*>

    suspend fun deleteSkuFromFeed(
        feedKey: String,
        skuId: String,
    )

    /**
     * Returns an Int while most other update methods return nothing. updateEditorList, its only
     * caller here, ignores that value.
     */
    suspend fun updateEditorListItem(
        id: String?,
        name: String?,
        url: String?,
        picUrl: String?,
        webpUrl: String?,
        width: Int,
        height: Int,
        defaultAudioManId: String?,
        gender: String?,
        personType: String?,
        grade: Int,
        type: String?,
        transparentStatus: Int,
    ): Int

    suspend fun deleteObjects(objectIds: List<String>)

    suspend fun upsertPersonIdentities(vararg identities: DigitalHumanPersonIdentityUpsertPojo)

    suspend fun deleteFigureRoster(figureId: String)

    fun pageSpus(
        userId: Long,
        feedKey: String,
    ): PagingSource<Int, *>

    suspend fun deleteSpuDetail(spuId: String)

    suspend fun deleteSpuFromFeed(
        feedKey: String,
        spuId: String,
    )

    fun observeSkuHint(skuId: String): Flow<*>

    fun observeFigureDetail(figureId: String): Flow<*>

    suspend fun updateSkuRosters(vararg rosters: PublicDigitalHumanSkuRosterUpdatePojo)

    fun pageEditors(
        userId: Long,
        feedKey: String,
        keyword: String,
    ): PagingSource<Int, *>

    /**
     * Takes the same fields as updateEditorListItem plus a status value, so detail writes can set
     * status where list writes leave it untouched.
     */
    suspend fun updateEditorDetail(
        id: String?,
        name: String?,
        url: String?,
        picUrl: String?,
        webpUrl: String?,
        width: Int,
        height: Int,
        defaultAudioManId: String?,
        gender: String?,
        personType: String?,
        grade: Int,
        status: Int,
        type: String?,
        transparentStatus: Int,
    )

    suspend fun deleteSpuIdentity(spuId: String)

    suspend fun deleteSpus(spuIds: ArrayList<String>)

    /**
     * Called by patchFavoriteState only after the duplicate check passes and right before a new
     * row is inserted at position 0 of the same feed.
     */
    suspend fun shiftFeedPositions(feedKey: String)

    suspend fun insertSpuIdentities(vararg identities: PublicDigitalHumanSpuIdentityInsertPojo)

    /**
     * Empty companion. It adds no members to this DAO.
     */
    companion object
}
