/*
 * Stores and reads media catalogs through Room: audios with two kinds of tag links, a two-level
 * media tag hierarchy, music with its tags, and digital-human persons with their figure rows. Most
 * write paths also record each item's id in objects, together with the name of its table. List
 * screens read items by joining their table with feed rows for a feed key, ordered by idxPage and
 * then idx. Page writes run as one transaction that stores the items, writes the pageFeed row,
 * prunes this page and every later page, and then upserts the page's feed rows with indexes
 * 0..n-1. Sync methods read the old ids first, upsert the incoming rows and then delete the ids
 * that are no longer present. The last region only forwards to the methods above it.
 */
package com.selretix.chanjing.db.dao

import androidx.paging.PagingSource
import androidx.room3.Dao
import androidx.room3.Insert
import androidx.room3.OnConflictStrategy
import androidx.room3.Query
import androidx.room3.Transaction
import androidx.room3.Upsert
import com.selretix.chanjing.db.cross.AudioTagCross
import com.selretix.chanjing.db.cross.AudioTagsCross
import com.selretix.chanjing.db.cross.DHTagsCross
import com.selretix.chanjing.db.cross.MusicTagsCross
import com.selretix.chanjing.db.pojo.comfy.AudioItemForSave
import com.selretix.chanjing.db.pojo.comfy.AudioItemWithTags
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeWriteParams
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureDetailUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigureRosterUpdatePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanListItemModel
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

/**
 * Media catalogs: audios and their tags, music and music tags, and digital-human runtimes with
 * their figures. Lists follow feed rows, ordered by idxPage and then idx.
 */
@Dao
interface MediaDao {

    // region rows and feeds

    @Upsert
    suspend fun upsertObjects(objectsList: Array<Objects>)

    /**
     * Upserts on the Feed entity's key. The page writers call it after clearFeedAtEnd, so the new
     * rows land in a page range that has just been emptied.
     */
    @Upsert
    suspend fun upsertFeed(feeds: Array<Feed>)

    /**
     * Plain insert with Room's default ABORT strategy, so a row whose key already exists fails the
     * whole call.
     */
    @Insert
    suspend fun insertFeed(feeds: Array<Feed>)

    /**
     * Writes the pageFeed row whose nextPage column nextPage() later reads by feed key.
     */
    @Upsert
    suspend fun upsertPageFeed(feeds: Array<PageFeed>)

    /** Deletes one page of the feed key. */
    @Query("DELETE FROM feed WHERE feedKey = :feedKey AND idxPage = :page")
    suspend fun clearFeed(feedKey: String, page: Int)

    /** Deletes the page and every later page of the feed key. */
    @Query("DELETE FROM feed WHERE feedKey = :feedKey AND idxPage >= :page")
    suspend fun clearFeedAtEnd(feedKey: String, page: Int)

    /**
     * Removes bookkeeping rows from objects. The sync methods pass the same ids they have just
     * deleted from the tag tables.
     */
    @Query("DELETE FROM objects WHERE id in (:ids)")
    suspend fun delObjects(ids: List<String>)

    /**
     * Returns null when no pageFeed row matches the key.
     */
    @Query("SELECT nextPage FROM pageFeed WHERE feedKey = :feedKey")
    suspend fun nextPage(feedKey: String): Int?

    // endregion

    // region audio

    @Upsert
    suspend fun upsertAudio(audios: Array<AudioPojo>)

    /**
     * Returns the single matching row, or null when the id is absent.
     */
    @Query("SELECT * FROM audioPojo WHERE id = :id LIMIT 1")
    suspend fun audioById(id: String): AudioPojo?

    @Query("SELECT * FROM audioPojo WHERE id = :id LIMIT 1")
    fun audioByIdFlow(id: String): Flow<AudioPojo?>

    /**
     * Only audios that have a feed row under the key appear, and an audio without one is skipped.
     * Room invalidates the PagingSource when audioPojo or feed change, so a page write reloads the
     * list.
     */
    @Query("SELECT audioPojo.* FROM audioPojo INNER JOIN feed ON audioPojo.id = feed.itemId WHERE feed.feedKey = :feedKey ORDER BY feed.idxPage ASC, feed.idx ASC")
    fun audioByFeedKey(feedKey: String): PagingSource<Int, AudioPojo>

    /**
     * Same row set and order as audioByFeedKey. The transaction keeps any extra reads Room needs
     * to build AudioItemWithTags inside the same read.
     */
    @Transaction
    @Query("SELECT audioPojo.* FROM audioPojo INNER JOIN feed ON audioPojo.id = feed.itemId WHERE feed.feedKey = :feedKey ORDER BY feed.idxPage ASC, feed.idx ASC")
    fun audioWithTagsByFeedKey(feedKey: String): PagingSource<Int, AudioItemWithTags>

    /**
     * Substring match, so an empty name gives '%%' and matches every non-null name. A % or _
     * inside name acts as a wildcard. Favourites come first, then newer items, and id descending
     * breaks the remaining ties so page boundaries stay stable.
     */
    @Query("SELECT * FROM audioPojo WHERE name LIKE '%' || :name || '%' ORDER BY isFav DESC,createAt DESC,id DESC")
    fun audiosByName(name: String): PagingSource<Int, AudioPojo>

    /**
     * Looks only at page 1 and returns the id with the lowest idx there. It returns null when page
     * 1 holds no audio rows for the key, even if later pages do.
     */
    @Query("SELECT audioPojo.id FROM audioPojo INNER JOIN feed ON audioPojo.id = feed.itemId WHERE feed.feedKey = :feedKey AND feed.idxPage = 1 ORDER BY feed.idx ASC LIMIT 1")
    suspend fun firstAudioIdByFeedKey(feedKey: String): String?

    @Upsert
    suspend fun upsertAudioTag(tags: Array<MediaTag>)

    @Upsert
    suspend fun upsertParentMediaTag(tags: Array<ParentMediaTags>)

    /**
     * Single-tag links, written by upsertAudioWithPage and upsertAudioWithPageWithoutClear with
     * one tagId for the whole page.
     */
    @Upsert
    suspend fun upsertAudioTagCross(crosses: Array<AudioTagCross>)

    /**
     * Multi-tag links, written by upsertAudioWithFeedAndTags only after it has deleted the audios'
     * old links.
     */
    @Upsert
    suspend fun upsertAudioTagsCross(crosses: Array<AudioTagsCross>)

    /**
     * Clears every AudioTagsCross link of the given audios, so the following upsert replaces their
     * tag set instead of adding to it.
     */
    @Query("DELETE FROM audioTagsCross WHERE audioId IN (:ids)")
    suspend fun deleteAudioTagsCrossByAudioIds(ids: List<String>)

    /**
     * Returns only those ids that exist in mediaTag. Callers use it to drop tag ids that would
     * link to no tag.
     */
    @Query("SELECT id FROM mediaTag WHERE id IN (:ids)")
    suspend fun existingMediaTagIds(ids: List<String>): List<String>

    @Query("DELETE FROM mediaTag WHERE id IN (:ids)")
    suspend fun deleteMediaTagsByIds(ids: List<String>)

    @Query("DELETE FROM parentMediaTag WHERE id IN (:ids)")
    suspend fun deleteParentMediaTagsByIds(ids: List<String>)

    @Query("SELECT id FROM parentMediaTag WHERE business_type = :businessType")
    suspend fun parentMediaTagIdsByBusinessType(businessType: Long): List<String>

    /**
     * A child reaches a business type only through its parent's business_type. A child whose pId
     * matches no parent row is not returned, so it is never considered stale by
     * syncMediaTagHierarchy.
     */
    @Query("SELECT mediaTag.id FROM mediaTag INNER JOIN parentMediaTag ON mediaTag.pId = parentMediaTag.id WHERE parentMediaTag.business_type = :businessType")
    suspend fun mediaTagIdsByBusinessType(businessType: Long): List<String>

    @Query("SELECT * FROM parentMediaTag WHERE business_type = :businessType ORDER BY weight DESC")
    fun parentMediaTagsByBusinessType(businessType: Long): Flow<List<ParentMediaTags>>

    /**
     * Children are grouped by their parent's weight first and then ordered by their own weight.
     */
    @Query("SELECT mediaTag.* FROM mediaTag INNER JOIN parentMediaTag ON mediaTag.pId = parentMediaTag.id WHERE parentMediaTag.business_type = :businessType ORDER BY parentMediaTag.weight DESC, mediaTag.weight DESC")
    fun mediaTagsByBusinessType(businessType: Long): Flow<List<MediaTag>>

    /**
     * Stores audios outside any feed: objects rows and audio rows only, with no tags and no feed
     * entries. With no arguments, both upserts receive empty arrays.
     */
    @Transaction
    suspend fun upsertAudioClt(vararg audios: AudioPojo) {
        upsertObjects(audios.map { Objects(it.id, "audioPojo") }.toTypedArray())
        // arrayOf(*audios) spreads the vararg into a new Array<AudioPojo> for the upsert.
        upsertAudio(arrayOf(*audios))
    }

    /**
     * Saves one fetched page of audios under one tag. Example: page 2 with items a and b deletes
     * the feed rows of pages 2 and up, then writes (key, a, 0, 2) and (key, b, 1, 2). A reload
     * that returns fewer pages therefore drops the old tail.
     */
    @Transaction
    suspend fun upsertAudioWithPage(items: List<AudioPojo>, tagId: String, page: Int, pageFeed: PageFeed) {
        upsertObjects(items.map { Objects(it.id, "audioPojo") }.toTypedArray())
        upsertAudio(items.toTypedArray())

        // Every audio in the page is linked with tagId as its tag id.
        upsertAudioTagCross(items.map { AudioTagCross(tagId, it.id) }.toTypedArray())

        upsertPageFeed(arrayOf(pageFeed))
        // The prune and the new entries use pageFeed.feedKey, not tagId.
        clearFeedAtEnd(pageFeed.feedKey, page)
        // Indexes restart at 0 on each page; the order across pages comes from idxPage.
        upsertFeed(items.mapIndexed { index, audio ->
            Feed(pageFeed.feedKey, audio.id, index, page)
        }.toTypedArray())
    }

    /**
     * Saves a page of audios with per-item tag lists. Each saved audio's AudioTagsCross rows are
     * replaced by links to those of its tags that already exist in mediaTag. Example: item x with
     * tags [t1, t1, t9], where only t1 exists, ends with the single link (t1, x).
     */
    @Transaction
    suspend fun upsertAudioWithFeedAndTags(items: List<AudioItemForSave>, feedKey: String, page: Int, feed: PageFeed) {
        val pojos = items.map { it.audio }
        if (pojos.isNotEmpty()) {
            upsertObjects(pojos.map { Objects(it.id, "audioPojo") }.toTypedArray())
            upsertAudio(pojos.toTypedArray())
        }

        // Distinct ids across all items keep the IN list short. The lookup is skipped entirely
        // when no item carries any tag.
        val possibleTagIds = items.flatMap { it.tagIds }.distinct()
        val validTagIds: Set<String> =
            if (possibleTagIds.isEmpty()) emptySet() else existingMediaTagIds(possibleTagIds).toSet()

        // Old links are removed for every saved audio, including those whose new tag list is empty
        // or entirely unknown, so such audios end up with no tags.
        if (pojos.isNotEmpty()) {
            // 老的 cross 清掉
            deleteAudioTagsCrossByAudioIds(items.map { it.audio.id })

            // 新的 cross
            val crosses = items.flatMap { item ->
                item.tagIds
                    .filter { it in validTagIds }
                    .distinct()
                    .map { tagId -> AudioTagsCross(tagId, item.audio.id) }
            }
            if (crosses.isNotEmpty()) upsertAudioTagsCross(crosses.toTypedArray())
        }

        upsertPageFeed(arrayOf(feed))
        // With an empty items list, the pageFeed row is still written and this page and later ones
        // are cleared, so the feed now ends before this page.
        clearFeedAtEnd(feedKey, page)
        upsertFeed(pojos.mapIndexed { i, audio ->
            Feed(feedKey, audio.id, i, page)
        }.toTypedArray())
    }

    /**
     * Appending variant of upsertAudioWithPage. It writes no pageFeed row and prunes nothing, so
     * existing feed rows of this page and later pages are merged by upsert rather than replaced.
     */
    @Transaction
    suspend fun upsertAudioWithPageWithoutClear(items: List<AudioPojo>, tagId: String, page: Int, pageFeed: PageFeed) {
        upsertObjects(items.map { Objects(it.id, "audioPojo") }.toTypedArray())
        upsertAudio(items.toTypedArray())
        upsertAudioTagCross(items.map { AudioTagCross(tagId, it.id) }.toTypedArray())
        upsertFeed(items.mapIndexed { index, audio ->
            Feed(pageFeed.feedKey, audio.id, index, page)
        }.toTypedArray())
    }

    /**
     * Page save with no tag writes. The pageFeed row is written even for empty items, while the
     * prune and the feed rows use the feedKey argument.
     */
    @Transaction
    suspend fun upsertAudioWithFeed(items: List<AudioPojo>, feedKey: String, page: Int, pageFeed: PageFeed) {
        upsertObjects(items.map { Objects(it.id, "audioPojo") }.toTypedArray())
        upsertAudio(items.toTypedArray())
        upsertPageFeed(arrayOf(pageFeed))
        clearFeedAtEnd(feedKey, page)
        upsertFeed(items.mapIndexed { index, audio ->
            Feed(feedKey, audio.id, index, page)
        }.toTypedArray())
    }

    /**
     * Ids are read before any write, so stale means present before the call but absent from the
     * incoming lists. An empty parents or tags list removes every existing row of that level under
     * businessType.
     */
    @Transaction
    suspend fun syncMediaTagHierarchy(businessType: Long, parents: List<ParentMediaTags>, tags: List<MediaTag>, feedKey: String) {
        val oldParents = parentMediaTagIdsByBusinessType(businessType)
        val oldTags = mediaTagIdsByBusinessType(businessType)
        // Sets make the stale filters below membership lookups rather than list scans.
        val activeTagIds = tags.mapTo(mutableSetOf()) { it.id }
        val activeParentIds = parents.mapTo(mutableSetOf()) { it.id }

        // Clears the whole feed of feedKey from page 1 on. No feed rows are written back here, so
        // that feed is left empty after a sync.
        clearFeedAtEnd(feedKey, 1)
        if (parents.isNotEmpty()) {
            upsertObjects(parents.map { Objects(it.id, "parentMediaTag") }.toTypedArray())
            upsertParentMediaTag(parents.toTypedArray())
        }
        if (tags.isNotEmpty()) {
            upsertObjects(tags.map { Objects(it.id, "mediaTag") }.toTypedArray())
            upsertAudioTag(tags.toTypedArray())
        }

        // Stale media tags leave both mediaTag and objects; the objects row would otherwise
        // outlive its tag.
        val staleTagIds = oldTags.filter { it !in activeTagIds }
        if (staleTagIds.isNotEmpty()) {
            deleteMediaTagsByIds(staleTagIds)
            delObjects(staleTagIds)
        }
        // Stale children are removed before stale parents. A kept child whose pId points at a
        // removed parent stays in mediaTag but drops out of mediaTagsByBusinessType's join.
        val staleParentIds = oldParents.filter { it !in activeParentIds }
        if (staleParentIds.isEmpty()) return
        deleteParentMediaTagsByIds(staleParentIds)
        delObjects(staleParentIds)
    }

    /**
     * Saves the flat audio tag list under the fixed key audioTagListFeedKey, always as page 1,
     * after clearing all of that key's pages. An empty list empties the feed. Unlike
     * syncMediaTagHierarchy, it deletes no tags.
     */
    @Transaction
    suspend fun upsertAudioTagClt(tags: List<MediaTag>) {
        upsertObjects(tags.map { Objects(it.id, "mediaTag") }.toTypedArray())
        upsertAudioTag(tags.toTypedArray())
        clearFeedAtEnd("audioTagListFeedKey", 1)
        upsertFeed(tags.mapIndexed { index, audioTag ->
            Feed("audioTagListFeedKey", audioTag.id, index, 1)
        }.toTypedArray())
    }

    // endregion

    // region music

    @Upsert
    suspend fun upsertMusic(musics: Array<MusicPojo>)

    @Upsert
    suspend fun upsertMusicTag(musicTags: Array<MusicTag>)

    @Upsert
    suspend fun upsertMusicTagsCross(crosses: Array<MusicTagsCross>)

    /**
     * Returns only the ids present in musicTag. upsertMusicWithFeedAndTags uses it to drop unknown
     * tag ids before linking.
     */
    @Query("SELECT id FROM musicTag WHERE id IN (:ids)")
    suspend fun existingMusicTagIds(ids: List<String>): List<String>

    @Query("DELETE FROM musicTag WHERE id IN (:ids)")
    suspend fun deleteMusicTagsByIds(ids: List<String>)

    @Query("DELETE FROM musicTagsCross WHERE musicId IN (:ids)")
    suspend fun deleteMusicTagsCrossByMusicIds(ids: List<String>)

    /**
     * The full set of existing ids, which syncMusicTags compares against the incoming list.
     */
    @Query("SELECT id FROM musicTag")
    suspend fun musicTagIds(): List<String>

    /**
     * id ascending breaks weight ties so the emitted order is stable.
     */
    @Query("SELECT * FROM musicTag ORDER BY weight DESC, id ASC")
    fun musicTags(): Flow<List<MusicTag>>

    @Query("SELECT * FROM musicPojo WHERE id = :id LIMIT 1")
    suspend fun musicById(id: String): MusicPojo?

    @Query("SELECT musicPojo.* FROM musicPojo INNER JOIN feed ON musicPojo.id = feed.itemId WHERE feed.feedKey = :feedKey ORDER BY feed.idxPage ASC, feed.idx ASC")
    fun musicByFeedKey(feedKey: String): PagingSource<Int, MusicPojo>

    /**
     * Music counterpart of upsertAudioWithFeedAndTags, with the same steps. Tags are checked
     * against musicTag, and objects rows are recorded with the name musicPojo.
     */
    @Transaction
    suspend fun upsertMusicWithFeedAndTags(items: List<MusicItemForSave>, feedKey: String, page: Int, feed: PageFeed) {
        val musicPojos = items.map { it.music }
        if (musicPojos.isNotEmpty()) {
            upsertObjects(musicPojos.map { Objects(it.id, "musicPojo") }.toTypedArray())
            upsertMusic(musicPojos.toTypedArray())
        }

        val possibleTagIds = items.flatMap { it.tagIds }.distinct()
        val validTagIds: Set<String> =
            if (possibleTagIds.isEmpty()) emptySet() else existingMusicTagIds(possibleTagIds).toSet()

        if (musicPojos.isNotEmpty()) {
            // Links are cleared for each saved music, so one with no valid tags ends untagged.
            // Duplicate tag ids within an item are linked once.
            deleteMusicTagsCrossByMusicIds(items.map { it.music.id })

            val crosses = items.flatMap { item ->
                item.tagIds
                    .filter { validTagIds.contains(it) }
                    .distinct()
                    .map { tagId -> MusicTagsCross(tagId, item.music.id) }
            }
            if (crosses.isNotEmpty()) {
                upsertMusicTagsCross(crosses.toTypedArray())
            }
        }

        upsertPageFeed(arrayOf(feed))
        clearFeedAtEnd(feedKey, page)
        upsertFeed(musicPojos.mapIndexed { index, music ->
            Feed(feedKey, music.id, index, page)
        }.toTypedArray())
    }

    /**
     * Makes musicTag match the incoming list. It upserts the list, then deletes the ids that
     * existed before the call but are absent now, along with their objects rows. An empty list
     * deletes every music tag. musicTagsCross rows are not touched here.
     */
    @Transaction
    suspend fun syncMusicTags(tags: List<MusicTag>) {
        val oldTags = musicTagIds()
        val activeIds = tags.mapTo(mutableSetOf()) { it.id }

        if (tags.isNotEmpty()) {
            upsertObjects(tags.map { Objects(it.id, "musicTag") }.toTypedArray())
            upsertMusicTag(tags.toTypedArray())
        }

        val stale = oldTags.filter { it !in activeIds }
        if (stale.isNotEmpty()) {
            deleteMusicTagsByIds(stale)
            delObjects(stale)
        }
    }

    // endregion

    // region digital humans

    @Query("SELECT * FROM digitalHumanPojo WHERE id = :id LIMIT 1")
    suspend fun digitalHumanEntityById(id: String): DigitalHumanPojo?

    @Query("SELECT person.* FROM digitalHumanPojo AS person LEFT JOIN digitalHumanFigure AS figure ON figure.personId = person.id WHERE person.id = :id GROUP BY person.id")
    fun digitalHumanEntityByIdFlow(id: String): Flow<DigitalHumanPojo?>

    /**
     * Figures are ordered by detailOrder, with figureId breaking ties. The list is empty when the
     * person has none.
     */
    @Query("SELECT * FROM digitalHumanFigure WHERE personId = :personId ORDER BY detailOrder ASC, figureId ASC")
    suspend fun digitalHumanFiguresByPersonId(personId: String): List<DigitalHumanFigurePojo>

    /** Persons of the feed with the preview image of their first figure. */
    @Query("SELECT person.id AS id, person.name AS name, person.picUrl AS previewUrl, person.isCustom AS isCustom FROM digitalHumanPojo AS person INNER JOIN feed ON person.id = feed.itemId WHERE feed.feedKey = :feedKey ORDER BY feed.idxPage ASC, feed.idx ASC")
    fun dhByFeedKey(feedKey: String): PagingSource<Int, DigitalHumanListItemModel>

    @Upsert
    suspend fun upsertDigitalHumanRuntimeRows(pojos: Array<DigitalHumanRuntimeUpsertPojo>)

    @Upsert
    suspend fun upsertDigitalHumanPublicRuntime(pojo: PublicDigitalHumanPersonRuntimeUpdatePojo)

    /**
     * upsertDHPublicRuntime writes this id-only row before the public runtime update.
     */
    @Upsert
    suspend fun upsertDigitalHumanPersonIdentity(pojo: DigitalHumanPersonIdentityUpsertPojo)

    @Upsert
    suspend fun upsertDigitalHumanEditorRuntime(pojo: DigitalHumanEditorRuntimeUpdatePojo)

    @Upsert
    suspend fun upsertDigitalHumanFigureRosters(pojos: Array<DigitalHumanFigureRosterUpdatePojo>)

    @Upsert
    suspend fun upsertDigitalHumanFigureDetails(pojos: Array<DigitalHumanFigureDetailUpdatePojo>)

    @Upsert
    suspend fun upsertDHTagsCross(crosses: Array<DHTagsCross>)

    /**
     * Removes every figure of the person. The replace methods use it when a complete roster
     * arrives empty.
     */
    @Query("DELETE FROM digitalHumanFigure WHERE personId = :personId")
    suspend fun deleteDigitalHumanFigures(personId: String)

    /**
     * Keeps only the listed figure ids. The replace methods call it only with a non-empty list.
     */
    @Query("DELETE FROM digitalHumanFigure WHERE personId = :personId AND figureId NOT IN (:figureIds)")
    suspend fun deleteStaleDigitalHumanFigures(personId: String, figureIds: List<String>)

    /**
     * Set by the replace methods whenever the caller marks the roster complete.
     */
    @Query("UPDATE digitalHumanPojo SET isFigureRosterComplete = 1 WHERE id = :id")
    suspend fun markDigitalHumanFigureRosterComplete(id: String)

    /**
     * Room watches both tables named in the source query, including digitalHumanFigure through the
     * LEFT JOIN, so figure changes re-emit. Each emission runs a fresh figures query inside map,
     * and a missing person emits null.
     */
    fun dhByIdFlow(id: String): Flow<DigitalHumanResolvedModel?> =
        digitalHumanEntityByIdFlow(id).map { pojo ->
            pojo?.let {
                // Arguments are positional, so their order must follow DigitalHumanResolvedModel's
                // constructor; the figures go in the eighteenth slot and isCustom in the
                // nineteenth.
                DigitalHumanResolvedModel(
                    it.id, it.name, it.url, it.picUrl, it.webpUrl, it.width, it.height, it.audioManId,
                    it.defaultAudioManId, it.gender, it.personType, it.grade, it.digitalPersonType, it.type,
                    it.agencyStatus, it.transparentStatus, it.transparentTaskId, digitalHumanFiguresByPersonId(id),
                    it.isCustom,
                )
            }
        }

    /**
     * Reads the person row and its figures in one transaction. When the person is missing, it
     * returns null without querying figures.
     */
    @Transaction
    suspend fun dhById(id: String): DigitalHumanResolvedModel? {
        val pojo = digitalHumanEntityById(id) ?: return null
        val figures = digitalHumanFiguresByPersonId(id)
        return DigitalHumanResolvedModel(
            pojo.id, pojo.name, pojo.url, pojo.picUrl, pojo.webpUrl, pojo.width, pojo.height, pojo.audioManId,
            pojo.defaultAudioManId, pojo.gender, pojo.personType, pojo.grade, pojo.digitalPersonType, pojo.type,
            pojo.agencyStatus, pojo.transparentStatus, pojo.transparentTaskId, figures, pojo.isCustom,
        )
    }

    @Transaction
    suspend fun upsertDHRuntime(params: DigitalHumanRuntimeWriteParams) {
        val figures = params.figures
        // Validation runs before any write. A failing require throws IllegalArgumentException,
        // which rolls the transaction back and leaves the tables unchanged.
        validateDigitalHumanFigures(
            params.runtime.id,
            figures.mapTo(arrayListOf()) { Pair(it.personId, it.figureId) },
        )
        upsertObjects(arrayOf(Objects(params.runtime.id, "digitalHumanPojo")))
        upsertDigitalHumanRuntimeRows(arrayOf(params.runtime))
        replaceDigitalHumanFigureDetails(params.runtime.id, figures, params.isFigureRosterComplete)
    }

    // Every figure must belong to the given person and figure ids must be unique.
    private fun validateDigitalHumanFigures(
        ownerId: String,
        figureIdentities: ArrayList<Pair<String, String>>,
    ) {
        // Example: owner p1 with figures (p1, f1) and (p1, f2) passes. (p2, f1) or (p1, "") fails
        // the per-figure check, and (p1, f1) twice fails the duplicate check. An empty figure list
        // passes whenever ownerId is not blank.
        require(ownerId.isNotBlank()) { "Digital human Person id is blank" }
        figureIdentities.forEach { (personId, figureId) ->
            require(personId == ownerId && figureId.isNotBlank()) { "Digital human Figure identity is invalid" }
        }
        // The distinct count equals the full count only when no figure id repeats.
        require(figureIdentities.map { it.second }.distinct().size == figureIdentities.size) {
            "Digital human Figure roster contains duplicate ids"
        }
    }

    /**
     * Editor variant with the same validation and figure replacement as upsertDHRuntime. It writes
     * the editor runtime pojo instead of the runtime rows.
     */
    @Transaction
    suspend fun upsertDHEditorRuntime(params: DigitalHumanEditorRuntimeWriteParams) {
        val ownerId = params.runtime.id
        val incoming = params.figures
        validateDigitalHumanFigures(ownerId, incoming.mapTo(arrayListOf()) { Pair(it.personId, it.figureId) })
        upsertObjects(arrayOf(Objects(ownerId, "digitalHumanPojo")))
        upsertDigitalHumanEditorRuntime(params.runtime)
        replaceDigitalHumanFigureDetails(ownerId, incoming, params.isFigureRosterComplete)
    }

    /**
     * Checks identity, validates figures, then writes the identity row, the public runtime and the
     * roster. It returns resolved with its figures reloaded from the table. With an incomplete
     * roster, the returned figures can include ones stored earlier that are not in params.figures.
     */
    @Transaction
    suspend fun upsertDHPublicRuntime(params: DigitalHumanPublicRuntimeWriteParams): DigitalHumanResolvedModel {
        val ownerId = params.person.id
        require(params.resolved.id == ownerId) { "Public runtime identity is inconsistent" }
        val incoming = params.figures
        validateDigitalHumanFigures(ownerId, incoming.mapTo(arrayListOf()) { Pair(it.personId, it.figureId) })
        upsertObjects(arrayOf(Objects(ownerId, "digitalHumanPojo")))
        upsertDigitalHumanPersonIdentity(DigitalHumanPersonIdentityUpsertPojo(id = ownerId))
        upsertDigitalHumanPublicRuntime(params.person)
        replaceDigitalHumanFigureRoster(ownerId, incoming, params.isFigureRosterComplete)
        val published = params.resolved
        // copy keeps every field of params.resolved except figures, which are read after the
        // roster write.
        return published.copy(figures = digitalHumanFiguresByPersonId(ownerId))
    }

    /**
     * With a complete roster, figures that are not in it are removed and the person is marked as
     * having its whole roster stored.
     */
    @Transaction
    suspend fun replaceDigitalHumanFigureRoster(
        ownerId: String,
        incoming: List<DigitalHumanFigureRosterUpdatePojo>,
        isComplete: Boolean,
    ) {
        if (incoming.isNotEmpty()) upsertDigitalHumanFigureRosters(incoming.toTypedArray())
        // Example: with f1, f2 and f3 stored and incoming f1 and f4, both paths upsert f1 and f4.
        // A complete roster also deletes f2 and f3 and sets the flag; an incomplete one keeps f2
        // and f3 and leaves the flag alone.
        if (isComplete) {
            if (incoming.isEmpty()) deleteDigitalHumanFigures(ownerId)
            else deleteStaleDigitalHumanFigures(ownerId, incoming.map { it.figureId })
            markDigitalHumanFigureRosterComplete(ownerId)
        }
    }

    /**
     * Same rules as replaceDigitalHumanFigureRoster, but upserts detail pojos. An incomplete,
     * empty list changes nothing.
     */
    @Transaction
    suspend fun replaceDigitalHumanFigureDetails(
        ownerId: String,
        incoming: List<DigitalHumanFigureDetailUpdatePojo>,
        isComplete: Boolean,
    ) {
        if (incoming.isNotEmpty()) upsertDigitalHumanFigureDetails(incoming.toTypedArray())
        if (isComplete) {
            if (incoming.isEmpty()) deleteDigitalHumanFigures(ownerId)
            else deleteStaleDigitalHumanFigures(ownerId, incoming.map { it.figureId })
            markDigitalHumanFigureRosterComplete(ownerId)
        }
    }

    /**
     * Saves a feed page of persons with their figures and tag links, running every check before
     * any write. DHTagsCross rows are only added; existing links of these persons are not removed.
     */
    @Transaction
    suspend fun upsertDHRuntimeWithFeed(
        items: List<DigitalHumanRuntimeWriteParams>,
        relations: List<DHTagsCross>,
        feedKey: String,
        page: Int,
        pageFeed: PageFeed,
    ) {
        // The page must be 1 or more, and pageFeed must carry the same feed key as the one pruned
        // and written.
        require(page >= 1 && pageFeed.feedKey == feedKey) { "Invalid digital human page" }
        val dhIds = items.map { it.runtime.id }.toSet()
        // Every relation must point at a person in this page, so an empty page accepts no
        // relations.
        require(relations.all { it.dhId in dhIds }) { "Digital human tag belongs to another page item" }
        items.forEach {
            validateDigitalHumanFigures(it.runtime.id, it.figures.mapTo(arrayListOf()) { figure -> Pair(figure.personId, figure.figureId) })
        }
        if (items.isNotEmpty()) {
            upsertObjects(items.map { Objects(it.runtime.id, "digitalHumanPojo") }.toTypedArray())
            upsertDigitalHumanRuntimeRows(items.map { it.runtime }.toTypedArray())
            // Each person's figures are replaced according to that person's own
            // isFigureRosterComplete flag.
            items.forEach { replaceDigitalHumanFigureDetails(it.runtime.id, it.figures, it.isFigureRosterComplete) }
        }
        if (relations.isNotEmpty()) upsertDHTagsCross(relations.toTypedArray())
        upsertPageFeed(arrayOf(pageFeed))
        clearFeedAtEnd(feedKey, page)
        // An empty page still stores its pageFeed row and prunes this page and later ones; only
        // the feed entries are skipped.
        if (items.isEmpty()) return
        // Feed rows follow the items' order, with indexes starting at 0 on this page.
        upsertFeed(items.mapIndexed { index, item ->
            Feed(feedKey, item.runtime.id, index, page)
        }.toTypedArray())
    }

    // endregion

    // region names the screens call

    suspend fun findDigitalHumanModel(id: String): DigitalHumanResolvedModel? = dhById(id)

    fun observeResolvedModel(id: String): Flow<DigitalHumanResolvedModel?> = dhByIdFlow(id)

    suspend fun saveDHRuntime(params: DigitalHumanRuntimeWriteParams) = upsertDHRuntime(params)

    suspend fun saveDHEditorRuntime(params: DigitalHumanEditorRuntimeWriteParams) = upsertDHEditorRuntime(params)

    suspend fun saveDHPublicRuntime(params: DigitalHumanPublicRuntimeWriteParams): DigitalHumanResolvedModel =
        upsertDHPublicRuntime(params)

    /** Parent tags of the business type, heaviest first. */
    fun observeMediaTagsByParent(businessType: Long): Flow<List<ParentMediaTags>> =
        parentMediaTagsByBusinessType(businessType)

    /** Child tags under the business type's parent tags. */
    fun observeParentMediaTags(businessType: Long): Flow<List<MediaTag>> =
        mediaTagsByBusinessType(businessType)

    /**
     * searchAudioPaging and getSortedAudio both return the same name search from audiosByName.
     */
    fun searchAudioPaging(name: String): PagingSource<Int, AudioPojo> = audiosByName(name)

    fun getSortedAudio(name: String): PagingSource<Int, AudioPojo> = audiosByName(name)

    /**
     * getAudioByIds and audioItemsPaging both take a feed key and return the feed-ordered list
     * from audioByFeedKey.
     */
    fun getAudioByIds(feedKey: String): PagingSource<Int, AudioPojo> = audioByFeedKey(feedKey)

    fun audioItemsPaging(feedKey: String): PagingSource<Int, AudioPojo> = audioByFeedKey(feedKey)

    /** The next page stored for the feed key, or null when there is none. */
    suspend fun deleteDigitalHumanById(id: String): Int? = nextPage(id)

    /**
     * upsertAudioItems and saveAudioPage both forward to upsertAudioWithFeedAndTags unchanged.
     */
    suspend fun upsertAudioItems(audioItems: List<AudioItemForSave>, feedKey: String, feedPage: Int, pageKey: PageFeed) =
        upsertAudioWithFeedAndTags(audioItems, feedKey, feedPage, pageKey)

    suspend fun saveAudioPage(items: List<AudioItemForSave>, feedKey: String, page: Int, feed: PageFeed) =
        upsertAudioWithFeedAndTags(items, feedKey, page, feed)

    /**
     * saveAudioPojos and upsertAudioPojos both spread into upsertAudioClt, storing audios without
     * feed or tag rows.
     */
    suspend fun saveAudioPojos(vararg pojos: AudioPojo) = upsertAudioClt(*pojos)

    suspend fun upsertAudioPojos(vararg pojos: AudioPojo) = upsertAudioClt(*pojos)

    suspend fun findAudioById(id: String): AudioPojo? = audioById(id)

    suspend fun findMusicById(id: String): MusicPojo? = musicById(id)

    /**
     * Emits the audio row, or null while no row has the id, and re-emits on audioPojo changes.
     */
    fun observeAudio(id: String): Flow<AudioPojo?> = audioByIdFlow(id)

    // endregion
}
