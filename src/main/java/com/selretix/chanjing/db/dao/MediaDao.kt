package com.selretix.chanjing.db.dao

import androidx.paging.PagingSource
import androidx.room3.Dao
import androidx.room3.Insert
import androidx.room3.OnConflictStrategy
import androidx.room3.Query
import androidx.room3.RewriteQueriesToDropUnusedColumns
import androidx.room3.Transaction
import androidx.room3.Update
import androidx.room3.Upsert
import com.selretix.chanjing.db.cross.AudioTagCross
import com.selretix.chanjing.db.cross.AudioTagsCross
import com.selretix.chanjing.db.cross.DHTagsCross
import com.selretix.chanjing.db.cross.MusicTagsCross
import com.selretix.chanjing.db.pojo.comfy.AudioItemForSave
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeWriteParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonFigureEntity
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
import kotlinx.coroutines.flow.map

@Dao
interface MediaDao {

    /**
     * The inner join yields one page row per feed entry on that page. Sorting by index before page
     * interleaves pages: with two items on each of pages 1 and 2, the order is p1/i0, p2/i0,
     * p1/i1, p2/i1.
     */
    @Transaction
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT P.* " +
                "FROM page_feeds AS P " +
                "INNER JOIN feeds AS F ON P.feed_key = F.feed_key AND P.page = F.page " +
                "WHERE F.feed_key = :feedKey " +
                "ORDER BY F.`index` ASC, F.page ASC, F.id ASC"
    )
    fun pagingDigitalHumanByFeed(feedKey: String): PagingSource<Int, PageFeed>

    @Transaction
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT P.* " +
                "FROM page_feeds AS P " +
                "INNER JOIN feeds AS F ON P.feed_key = F.feed_key AND P.page = F.page " +
                "WHERE F.feed_key = :feedKey " +
                "ORDER BY F.`index` ASC, F.page ASC, F.id ASC"
    )
    fun pagingFiguresByFeed(feedKey: String): PagingSource<Int, PageFeed>

    @Transaction
    @Query("SELECT * FROM digital_human_persons")
    fun observeAllDigitalHumans(): Flow<List<DigitalHumanPojo>>

    @Query("SELECT * FROM digital_human_persons WHERE id = :id")
    fun observeDigitalHumanById(id: String): Flow<DigitalHumanPojo?>

    /**
     * Figures are loaded again on every emission of the person row. A missing person emits null.
     */
    fun dhByIdFlow(id: String): Flow<DigitalHumanResolvedModel?> =
        observeDigitalHumanById(id).map { pojo ->
            pojo?.let {
                DigitalHumanResolvedModel(
                    it.id, it.name, it.url, it.picUrl, it.webpUrl, it.width, it.height, it.audioManId,
                    it.defaultAudioManId, it.gender, it.personType, it.grade, it.digitalPersonType, it.type,
                    it.agencyStatus, it.transparentStatus, it.transparentTaskId, getDigitalHumanFigures(id),
                    it.runtimeState,
                )
            }
        }

    @Query("SELECT * FROM digital_human_persons WHERE id = :id")
    suspend fun getDigitalHumanById(id: String): DigitalHumanPojo?

    suspend fun dhById(id: String): DigitalHumanResolvedModel? {
        val pojo = getDigitalHumanById(id) ?: return null
        val figures = getDigitalHumanFigures(id)
        return DigitalHumanResolvedModel(
            pojo.id, pojo.name, pojo.url, pojo.picUrl, pojo.webpUrl, pojo.width, pojo.height, pojo.audioManId,
            pojo.defaultAudioManId, pojo.gender, pojo.personType, pojo.grade, pojo.digitalPersonType, pojo.type,
            pojo.agencyStatus, pojo.transparentStatus, pojo.transparentTaskId, figures, pojo.runtimeState,
        )
    }

    @Transaction
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM digital_human_persons WHERE id = :id")
    suspend fun getDigitalHumanModelById(id: String): DigitalHumanResolvedModel?

    @Query("DELETE FROM digital_human_persons WHERE id = :id")
    suspend fun deleteDigitalHumanById(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertMediaTags(tags: Array<out MediaTag>)

    /**
     * Ids are read before any write, so stale means present before the call but absent from the
     * incoming lists. An empty parents or tags list removes every existing row of that level under
     * parentId.
     */
    @Transaction
    suspend fun syncMediaTagHierarchy(parentId: Long, parents: List<ParentMediaTags>, tags: List<MediaTag>, feedKey: String) {
        val oldParents = getRootMediaTags(parentId)
        val oldTags = getMediaTagsByParentId(parentId)
        val activeTagIds = tags.mapTo(mutableSetOf()) { it.id }
        val activeParentIds = parents.mapTo(mutableSetOf()) { it.id }

        // Pages start at 1, so this clears every feed entry for the key before the hierarchy is
        // rewritten.
        pagingAudioPrune(feedKey, 1)
        if (parents.isNotEmpty()) {
            insertObjects(parents.map { Objects(id = it.id, relationshipTable = "parentMediaTag") }.toTypedArray())
            upsertParentMediaTags(parents.toTypedArray())
        }
        if (tags.isNotEmpty()) {
            insertObjects(tags.map { Objects(id = it.id, relationshipTable = "mediaTag") }.toTypedArray())
            upsertMediaTags(tags.toTypedArray())
        }

        // Stale media tags leave both media_tags and objects; the objects row would otherwise
        // outlive its tag.
        val staleTagIds = oldTags.filterTo(arrayListOf()) { it !in activeTagIds }
        if (staleTagIds.isNotEmpty()) {
            deleteStaleMediaTags(staleTagIds)
            deleteObjectsByIds(staleTagIds)
        }
        val staleParentIds = oldParents.filterTo(arrayListOf()) { it !in activeParentIds }
        if (staleParentIds.isEmpty()) return
        deleteStaleParentTags(staleParentIds)
        deleteObjectsByIds(staleParentIds)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPageFeeds(items: Array<out PageFeed>)

    /**
     * Deletes feed entries on fromPage and every later page of the key. Rewriting page 2 of a
     * 5-page feed therefore leaves only pages 1 and 2; page_feeds rows are not touched.
     */
    @Query("DELETE FROM feeds WHERE feed_key = :feedKey AND page >= :fromPage")
    suspend fun pagingAudioPrune(feedKey: String, fromPage: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeeds(items: Array<out Feed>)

    @Query("DELETE FROM feeds WHERE feed_key = :feedKey")
    suspend fun deleteFeedByKey(feedKey: String)

    /**
     * This key must stay equal to the one written in upsertAudioTagClt.
     */
    @Query("DELETE FROM feeds WHERE feed_key = 'audioTagListFeedKey'")
    suspend fun deleteAudioTagListFeeds()

    /**
     * IGNORE keeps an existing objects row, so a repeated id neither fails nor changes its
     * relationshipTable.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertObjects(entities: Array<out Objects>)

    @Query("DELETE FROM objects WHERE id IN (:ids)")
    suspend fun deleteObjectsByIds(ids: List<String>)

    // 音频标签
    @Transaction
    @Query("SELECT * FROM media_tags WHERE parent_id = :parentId ORDER BY name COLLATE NOCASE ASC")
    fun observeMediaTagsByParent(parentId: Long): Flow<List<MediaTag>>

    @Transaction
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT media_tags.* " +
                "FROM media_tags " +
                "INNER JOIN feeds ON media_tags.id = feeds.relationship_id " +
                "WHERE feeds.feed_key = :feedKey " +
                "ORDER BY feeds.`index` ASC"
    )
    fun pagingMediaTagByFeed(feedKey: String): PagingSource<Int, MediaTag>

    // region 音乐标签 CRUD
    @Query("SELECT id FROM music_tags ORDER BY rowid ASC")
    suspend fun getAllMusicTags(): List<String>

    @Upsert
    suspend fun insertMusicTags(items: Array<out MusicTag>)


    @Query("DELETE FROM music_tags_cross WHERE music_id IN (:ids)")
    suspend fun deleteMusicTagCrossesByIds(ids: ArrayList<String>)

    @Query("SELECT id FROM music_tags WHERE id IN (:ids)")
    suspend fun findMusicTagIdsIn(ids: List<String>): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMusicTagCrosses(items: Array<out MusicTagsCross>)

    @Transaction
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT music_pojo.* " +
                "FROM music_pojo " +
                "INNER JOIN feeds ON music_pojo.id = feeds.relationship_id " +
                "WHERE feeds.feed_key = :feedKey " +
                "ORDER BY feeds.`index` ASC"
    )
    fun pagingMusicByFeed(feedKey: String): PagingSource<Int, MusicPojo>

    @Transaction
    @Upsert
    suspend fun upsertMusicPojos(items: Array<out MusicPojo>)

    /**
     * Tag ids with no row in music_tags are dropped, so no cross points at a missing tag.
     * Duplicate tag ids per item are collapsed.
     */
    @Transaction
    suspend fun upsertMusicWithFeedAndTags(items: List<MusicItemForSave>, feedKey: String, page: Int, feed: PageFeed) {
        val musicPojos = items.map { it.music }
        if (musicPojos.isNotEmpty()) {
            insertObjects(musicPojos.map { Objects(id = it.id, relationshipTable = "musicPojo") }.toTypedArray())
            upsertMusicPojos(musicPojos.toTypedArray())
        }

        val possibleTagIds = items.flatMap { it.tagIds }.distinct()
        val validTagIds: Set<String> =
            if (possibleTagIds.isEmpty()) emptySet() else findMusicTagIdsIn(possibleTagIds).toSet()

        if (musicPojos.isNotEmpty()) {
            // Each saved music loses all its old crosses first, so an item whose tags are all
            // unknown ends with none.
            deleteMusicTagCrossesByIds(items.mapTo(arrayListOf()) { it.music.id })

            val crosses = items.flatMap { item ->
                item.tagIds
                    .filter { validTagIds.contains(it) }
                    .distinct()
                    .map { tagId -> MusicTagsCross(tagId = tagId, musicId = item.music.id) }
            }
            if (crosses.isNotEmpty()) {
                insertMusicTagCrosses(crosses.toTypedArray())
            }
        }

        // An empty items list still writes the page row and clears this page and later ones,
        // leaving the page with no entries.
        insertPageFeeds(arrayOf(feed))
        pagingAudioPrune(feedKey, page)
        // Entry index follows list order within the page and restarts at 0 on each page.
        insertFeeds(musicPojos.mapIndexed { index, music ->
            Feed(feedKey = feedKey, relationshipId = music.id, index = index, page = page)
        }.toTypedArray())
    }

    // endregion

    @Query("DELETE FROM audio_tag_table WHERE audio_id IN (:ids)")
    suspend fun deleteAudioTagCrossesByIds(ids: ArrayList<String>)

    @Query("SELECT id FROM media_tags WHERE id IN (:ids)")
    suspend fun findAudioTagIdsIn(ids: List<String>): List<String>

    /**
     * AudioTagCross rows replace on conflict, while AudioTagsCross rows ignore them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAudioTagCrosses(items: Array<out AudioTagCross>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAudioTagsCrosses(items: Array<out AudioTagsCross>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAudioPojos(items: Array<out AudioPojo>)

    @Transaction
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT audio_pojos.* " +
                "FROM audio_pojos " +
                "INNER JOIN feeds ON audio_pojos.id = feeds.relationship_id " +
                "WHERE feeds.feed_key = :feedKey " +
                "ORDER BY feeds.`index` ASC"
    )
    fun pagingAudioByFeed(feedKey: String): PagingSource<Int, AudioPojo>

    @Transaction
    @Query(
        "SELECT audio_pojos.* " +
                "FROM audio_pojos " +
                "INNER JOIN feeds ON audio_pojos.id = feeds.relationship_id " +
                "WHERE feeds.feed_key = :feedKey " +
                "ORDER BY feeds.`index` ASC"
    )
    fun observeAudioByFeedKey(feedKey: String): Flow<List<AudioPojo>>

    @Transaction
    suspend fun upsertAudioWithPage(items: List<AudioPojo>, pageFeedKey: String, page: Int, pageFeed: PageFeed) {
        insertObjects(items.map { Objects(id = it.id, relationshipTable = "audioPojo") }.toTypedArray())
        upsertAudioPojos(items.toTypedArray())

        // Every audio in the page is linked with pageFeedKey as its tag id.
        insertAudioTagCrosses(items.map { AudioTagCross(tagId = pageFeedKey, audioId = it.id) }.toTypedArray())

        insertPageFeeds(arrayOf(pageFeed))
        // The prune and the new entries use pageFeed.feedKey, not pageFeedKey.
        pagingAudioPrune(feedKey = pageFeed.feedKey, fromPage = page)
        insertFeeds(items.mapIndexed { index, audio ->
            Feed(feedKey = pageFeed.feedKey, relationshipId = audio.id, index = index, page = page)
        }.toTypedArray())
    }

    /**
     * Same flow as the music save, checked against media_tags. Old crosses of saved audio are
     * replaced, unknown tag ids dropped.
     */
    @Transaction
    suspend fun upsertAudioWithFeedAndTags(items: List<AudioItemForSave>, feedKey: String, page: Int, feed: PageFeed) {
        val pojos = items.map { it.audio }
        if (pojos.isNotEmpty()) {
            insertObjects(pojos.map { Objects(id = it.id, relationshipTable = "audioPojo") }.toTypedArray())
            upsertAudioPojos(pojos.toTypedArray())
        }

        val possibleTagIds = items.flatMap { it.tagIds }.distinct()
        val validTagIds: Set<String> =
            if (possibleTagIds.isEmpty()) emptySet() else findAudioTagIdsIn(possibleTagIds).toSet()

        if (pojos.isNotEmpty()) {
            // 老的 cross 清掉
            deleteAudioTagCrossesByIds(items.mapTo(arrayListOf()) { it.audio.id })

            // 新的 cross
            val crosses = items.flatMap { item ->
                item.tagIds
                    .filter { it in validTagIds }
                    .distinct()
                    .map { tagId -> AudioTagsCross(tagId = tagId, audioId = item.audio.id) }
            }
            if (crosses.isNotEmpty()) insertAudioTagsCrosses(crosses.toTypedArray())
        }

        insertPageFeeds(arrayOf(feed))
        pagingAudioPrune(feedKey = feedKey, fromPage = page)
        insertFeeds(pojos.mapIndexed { i, audio ->
            Feed(feedKey = feedKey, relationshipId = audio.id, index = i, page = page)
        }.toTypedArray())
    }

    /**
     * Prunes no pages and writes no page_feeds row. Entries of other pages stay as they are.
     */
    @Transaction
    suspend fun upsertAudioWithPageWithoutClear(items: List<AudioPojo>, pageFeedKey: String, page: Int, pageFeed: PageFeed) {
        insertObjects(items.map { Objects(id = it.id, relationshipTable = "audioPojo") }.toTypedArray())
        upsertAudioPojos(items.toTypedArray())
        insertAudioTagCrosses(items.map { AudioTagCross(tagId = pageFeedKey, audioId = it.id) }.toTypedArray())
        insertFeedEntries(items.mapIndexed { index, audio ->
            Feed(feedKey = pageFeed.feedKey, relationshipId = audio.id, index = index, page = page)
        }.toTypedArray())
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeedEntries(items: Array<out Feed>)

    /**
     * Writes no tag crosses; feed entries go under pageFeedKey.
     */
    @Transaction
    suspend fun upsertAudioWithFeed(items: List<AudioPojo>, pageFeedKey: String, page: Int, pageFeed: PageFeed) {
        insertObjects(items.map { Objects(id = it.id, relationshipTable = "audioPojo") }.toTypedArray())
        upsertAudioPojos(items.toTypedArray())
        insertPageFeeds(arrayOf(pageFeed))
        pagingAudioPrune(feedKey = pageFeedKey, fromPage = page)
        insertFeeds(items.mapIndexed { index, audio ->
            Feed(feedKey = pageFeedKey, relationshipId = audio.id, index = index, page = page)
        }.toTypedArray())
    }

    /**
     * Stores audio without feed entries, so these rows reach no feed-based query unless they are
     * added to a feed elsewhere.
     */
    @Transaction
    suspend fun upsertAudioClt(items: Array<out AudioPojo>) {
        insertObjects(items.map { Objects(id = it.id, relationshipTable = "audioPojo") }.toTypedArray())
        upsertAudioPojos(items)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertParentMediaTags(tags: Array<out ParentMediaTags>)

    @Query("DELETE FROM media_tags WHERE id IN (:ids)")
    suspend fun deleteStaleMediaTags(ids: ArrayList<String>)

    @Query("DELETE FROM parent_media_tags WHERE id IN (:ids)")
    suspend fun deleteStaleParentTags(ids: ArrayList<String>)

    @Transaction
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM parent_media_tags WHERE parent_id = :parentId")
    fun observeParentMediaTags(parentId: Long): Flow<List<ParentMediaTags>>

    @Query("SELECT id FROM parent_media_tags WHERE parent_id = :parentId")
    suspend fun getRootMediaTags(parentId: Long): List<String>

    /**
     * Ids two levels down: media tags whose parent is a parent tag whose own parent_id is
     * parentId.
     */
    @Query(
        "SELECT media_tags.id FROM media_tags " +
                "INNER JOIN parent_media_tags ON parent_media_tags.id = media_tags.parent_id " +
                "WHERE parent_media_tags.parent_id = :parentId"
    )
    suspend fun getMediaTagsByParentId(parentId: Long): List<String>

    @Query("DELETE FROM music_tags WHERE id IN (:ids)")
    suspend fun deleteMusicTagsByIds(ids: ArrayList<String>)

    /**
     * The incoming list is the full set. Any music tag absent from it is deleted along with its
     * objects row, and an empty list deletes every music tag.
     */
    @Transaction
    suspend fun syncMusicTags(tags: List<MusicTag>) {
        val oldTags = getAllMusicTags()
        val activeIds = tags.mapTo(mutableSetOf()) { it.id }

        if (tags.isNotEmpty()) {
            insertObjects(
                tags.map { Objects(id = it.id, relationshipTable = "musicTag") }
                    .toTypedArray()
            )
            insertMusicTags(tags.toTypedArray())
        }

        val stale = oldTags.filterTo(arrayListOf()) { it !in activeIds }
        if (stale.isNotEmpty()) {
            deleteMusicTagsByIds(stale)
            deleteObjectsByIds(stale)
        }
    }

    /**
     * Replaces the whole audioTagListFeedKey list as page 1, indexed in list order. Tags dropped
     * from the list stay in media_tags.
     */
    @Transaction
    suspend fun upsertAudioTagClt(tags: List<MediaTag>) {
        val items = buildList { addAll(tags) }
        insertObjects(items.map { Objects(id = it.id, relationshipTable = "mediaTag") }.toTypedArray())
        upsertMediaTags(items.toTypedArray())
        deleteAudioTagListFeeds()
        insertFeeds(items.mapIndexed { index, audioTag ->
            Feed(feedKey = "audioTagListFeedKey", relationshipId = audioTag.id, index = index, page = 1)
        }.toTypedArray())
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDhTagCrosses(items: Array<out DHTagsCross>)

    @Transaction
    @RewriteQueriesToDropUnusedColumns
    @Query(
        "SELECT P.* " +
                "FROM page_feeds AS P " +
                "INNER JOIN feeds AS F ON P.feed_key = F.feed_key AND P.page = F.page " +
                "WHERE F.feed_key = :feedKey " +
                "ORDER BY F.`index` ASC, F.page ASC, F.id ASC"
    )
    suspend fun getRootMediaTagsByFeedKey(feedKey: String): List<PageFeed>

    @Query("SELECT * FROM digital_human_person_figures WHERE owner_id = :id")
    suspend fun getDigitalHumanFigures(id: String): List<DigitalHumanPersonFigureEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertPersonIdentity(item: DigitalHumanPersonIdentityUpsertPojo)

    @Query("DELETE FROM digital_human_person_figures WHERE owner_id = :personId")
    suspend fun deleteDigitalHumanFigures(personId: String)

    @Upsert(entity = DigitalHumanPersonFigureEntity::class)
    suspend fun upsertFigureRosters(items: Array<out DigitalHumanFigureRosterUpdatePojo>)

    @Upsert(entity = DigitalHumanPersonFigureEntity::class)
    suspend fun upsertFigureDetails(items: Array<out DigitalHumanFigureDetailUpdatePojo>)

    @Query(
        "DELETE FROM digital_human_person_figures " +
                "WHERE owner_id = :personId AND id NOT IN (:ids)"
    )
    suspend fun deleteFiguresNotIn(personId: String, ids: ArrayList<String>)

    /**
     * Deletes this owner's figures whose owner_page has no page_feeds row for the same owner under
     * either digital human list feed key, so figures left behind by a dropped list page go with
     * it.
     */
    @Query(
        "DELETE FROM digital_human_person_figures " +
                "WHERE owner_id = :ownerId AND " +
                "NOT EXISTS (" +
                "    SELECT 1 FROM page_feeds AS PF " +
                "    WHERE PF.feed_key IN ('digitalHumanListFeedKey', 'publicDigitalHumanFeedKey') " +
                "    AND PF.owner_id = digital_human_person_figures.owner_id " +
                "    AND PF.page = digital_human_person_figures.owner_page" +
                ")"
    )
    suspend fun pruneStaleFigures(ownerId: String)

    @Upsert(entity = DigitalHumanPojo::class)
    suspend fun upsertDHRuntimes(items: Array<out DigitalHumanRuntimeUpsertPojo>)

    @Insert(entity = DigitalHumanPojo::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertPublicPersonRuntime(item: PublicDigitalHumanPersonRuntimeUpdatePojo)

    @Update(entity = DigitalHumanPojo::class)
    suspend fun updateEditorRuntime(item: DigitalHumanEditorRuntimeUpdatePojo)

    /**
     * Figures are checked before the first write. An invalid roster throws and nothing is stored.
     */
    @Transaction
    suspend fun upsertDHRuntime(list: DigitalHumanRuntimeWriteParams) {
        val figures = list.figures
        validateDigitalHumanFigures(
            list.runtime.id,
            figures.mapTo(arrayListOf()) { Pair(it.personId, it.figureId) },
        )
        insertObjects(arrayOf(Objects(id = list.runtime.id, relationshipTable = "digitalHumanPojo")))
        upsertDHRuntimes(arrayOf(list.runtime))
        replaceDigitalHumanFigureDetails(list.runtime.id, figures, list.figureRosterComplete)
    }

    // Every figure must belong to the given person and figure ids must be unique.
    private fun validateDigitalHumanFigures(
        ownerId: String,
        figureIdentities: ArrayList<Pair<String, String>>,
    ) {
        // A blank owner is rejected even when the roster is empty; an empty roster passes the
        // other checks.
        require(ownerId.isNotBlank()) { "Digital human Person id is blank" }
        figureIdentities.forEach { (personId, figureId) ->
            require(personId == ownerId && figureId.isNotBlank()) { "Digital human Figure identity is invalid" }
        }
        // Example: figure ids a, b, a give 2 distinct ids for 3 entries and fail.
        require(figureIdentities.map { it.second }.distinct().size == figureIdentities.size) {
            "Digital human Figure roster contains duplicate ids"
        }
    }

    @Transaction
    suspend fun upsertDHEditorRuntime(params: DigitalHumanEditorRuntimeWriteParams) {
        val ownerId = params.runtime.id
        val incoming = params.figures
        validateDigitalHumanFigures(ownerId, incoming.mapTo(arrayListOf()) { Pair(it.personId, it.figureId) })
        insertObjects(arrayOf(Objects(id = ownerId, relationshipTable = "digitalHumanPojo")))
        updateEditorRuntime(params.runtime)
        replaceDigitalHumanFigureDetails(ownerId, incoming, params.isFigureRosterComplete)
    }

    /**
     * The person id and resolved id must match. The returned model takes its figures from a read
     * after the roster write, so an incomplete roster returns stored figures too.
     */
    @Transaction
    suspend fun upsertDHPublicRuntime(params: DigitalHumanPublicRuntimeWriteParams): DigitalHumanResolvedModel {
        val ownerId = params.person.id
        require(params.resolved.id == ownerId) { "Public runtime identity is inconsistent" }
        val incoming = params.figures
        validateDigitalHumanFigures(ownerId, incoming.mapTo(arrayListOf()) { Pair(it.personId, it.figureId) })
        insertObjects(arrayOf(Objects(id = ownerId, relationshipTable = "digitalHumanPojo")))
        upsertPersonIdentity(
            DigitalHumanPersonIdentityUpsertPojo(
                id = ownerId,
            )
        )
        upsertPublicPersonRuntime(params.person)
        replaceDigitalHumanFigureRoster(ownerId, incoming, params.isFigureRosterComplete)
        val published = params.resolved
        // Only figures are replaced; every other field comes from params.resolved as given.
        return published.copy(figures = getDigitalHumanFigures(ownerId))
    }

    /**
     * Roster-only write. When incomplete, incoming figures are upserted and nothing is removed.
     * When complete, any figure of the owner not in incoming is deleted, and an empty incoming
     * list deletes all of them.
     */
    @Transaction
    suspend fun replaceDigitalHumanFigureRoster(
        ownerId: String,
        incoming: List<DigitalHumanFigureRosterUpdatePojo>,
        isComplete: Boolean,
    ) {
        if (incoming.isNotEmpty()) upsertFigureRosters(incoming.toTypedArray())
        if (isComplete) {
            // Empty incoming takes the separate delete path, so the NOT IN query never receives an
            // empty id list.
            if (incoming.isEmpty()) deleteDigitalHumanFigures(ownerId)
            else deleteFiguresNotIn(ownerId, ArrayList(incoming.map { it.figureId }))
            pruneStaleFigures(ownerId)
        }
    }

    /**
     * Same replacement rules as the roster write, applied to full figure details.
     */
    @Transaction
    suspend fun replaceDigitalHumanFigureDetails(
        ownerId: String,
        incoming: List<DigitalHumanFigureDetailUpdatePojo>,
        isComplete: Boolean,
    ) {
        if (incoming.isNotEmpty()) upsertFigureDetails(incoming.toTypedArray())
        if (isComplete) {
            if (incoming.isEmpty()) deleteDigitalHumanFigures(ownerId)
            else deleteFiguresNotIn(ownerId, ArrayList(incoming.map { it.figureId }))
            pruneStaleFigures(ownerId)
        }
    }

    /**
     * Every check runs before the first write, so a failed require leaves the page untouched.
     */
    @Transaction
    suspend fun upsertDHRuntimeWithFeed(
        items: List<DigitalHumanRuntimeWriteParams>,
        relations: List<DHTagsCross>,
        feedKey: String,
        page: Int,
        pageFeed: PageFeed,
    ) {
        // Pages start at 1, and the page row must belong to the same feed being pruned.
        require(page >= 1 && pageFeed.feedKey == feedKey) { "Invalid digital human page" }
        val dhIds = items.map { it.runtime.id }.toSet()
        // Tag links may only point at digital humans saved in this same page.
        require(relations.all { it.dhId in dhIds }) { "Digital human tag belongs to another page item" }
        items.forEach {
            validateDigitalHumanFigures(it.runtime.id, it.figures.mapTo(arrayListOf()) { figure -> Pair(figure.personId, figure.figureId) })
        }
        if (items.isNotEmpty()) {
            insertObjects(items.map { Objects(id = it.runtime.id, relationshipTable = "digitalHumanPojo") }.toTypedArray())
            upsertDHRuntimes(items.map { it.runtime }.toTypedArray())
            items.forEach { replaceDigitalHumanFigureDetails(it.runtime.id, it.figures, it.figureRosterComplete) }
        }
        if (relations.isNotEmpty()) insertDhTagCrosses(relations.toTypedArray())
        insertPageFeeds(arrayOf(pageFeed))
        pagingAudioPrune(feedKey, page)
        // An empty page still stores its page_feeds row and prunes this page and later ones; only
        // the feed entries are skipped.
        if (items.isEmpty()) return
        insertFeeds(items.mapIndexed { index, item ->
            Feed(feedKey = feedKey, relationshipId = item.runtime.id, index = index, page = page)
        }.toTypedArray())
    }
}
