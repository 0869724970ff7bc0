/*
 * Defines Room access for team templates stored in linked tables. Objects rows own teamTemplateRef
 * rows, feed rows place each ref's objectKey at a page and index under a feed key, and pageFeed
 * keeps per-feed paging state. Writers insert objects before refs and may trim a feed's tail pages
 * before rewriting them. Readers join teamTemplateRef to feed on objectKey and filter by user,
 * epId and templateType, where 1 selects editor items and 2 selects AIGC items.
 */
package com.selretix.chanjing.db.dao

import androidx.paging.PagingSource
import androidx.room3.Dao
import androidx.room3.Insert
import androidx.room3.OnConflictStrategy
import androidx.room3.Query
import androidx.room3.Transaction
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef

@Dao
interface TeamTemplateDao {

    /**
     * Runs both inserts in one transaction, so a failed ref insert leaves no new objects rows
     * behind.
     */
    @Transaction
    suspend fun upsertRefs(refs: Array<TeamTemplateRef>) {
        // An empty array returns before any write is made.
        if (refs.isEmpty()) return
        // Each objects row takes the ref's objectKey as its id, along with the fixed type tag
        // "teamTemplateRef".
        val objects = refs.map { Objects(it.objectKey, "teamTemplateRef") }
        // Objects rows go in first, since each ref row refers to its objects row.
        insertObjects(*objects.toTypedArray())
        insertRefs(*refs)
    }

    /**
     * REPLACE means an objects row whose id already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertObjects(vararg objects: Objects)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRefs(vararg refs: TeamTemplateRef)

    /**
     * Feed rows that clash with existing keys are replaced, so saving a page again overwrites its
     * stored positions.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeeds(feeds: Array<Feed>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPageFeed(pageFeed: PageFeed)

    /** Deletes the objects rows, and with them the refs, of one user's templates of one type. */
    @Query("DELETE FROM objects WHERE id IN (SELECT objectKey FROM teamTemplateRef WHERE userId = :userId AND epId = :epId AND templateType = :templateType)")
    suspend fun clearScope(epId: String, templateType: Int, userId: Long)

    /**
     * Keeps only the pages before idxPage. With idxPage = 2, pages 0 and 1 stay while pages 2, 3
     * and later are removed, ready for a fresh load from page 2.
     */
    @Query("DELETE FROM feed WHERE feedKey = :feedKey AND idxPage >= :idxPage")
    suspend fun clearFeedTail(feedKey: String, idxPage: Int)

    /** Paging state of the feed, or null when none is stored. */
    @Query("SELECT * FROM pageFeed WHERE feedKey = :feedKey LIMIT 1")
    suspend fun getRefByKey(feedKey: String): PageFeed?

    /** Template ids of every ref in the feed. */
    @Query("SELECT teamTemplateRef.templateId FROM teamTemplateRef INNER JOIN feed ON feed.itemId = teamTemplateRef.objectKey WHERE feed.feedKey = :feedKey")
    suspend fun getRefsByKey(feedKey: String): List<Long>

    @Transaction
    @Query("SELECT teamTemplateRef.* FROM teamTemplateRef INNER JOIN feed ON feed.itemId = teamTemplateRef.objectKey WHERE feed.feedKey = :feedKey AND teamTemplateRef.userId = :userId AND teamTemplateRef.epId = :epId AND teamTemplateRef.templateType = 1 ORDER BY feed.idxPage ASC, feed.idx ASC")
    fun editorPaging(userId: Long, feedKey: String, epId: String): PagingSource<Int, TeamEditorTemplateItem>

    /**
     * Works the same way as editorPaging but filters on templateType 2 and returns AIGC items.
     */
    @Transaction
    @Query("SELECT teamTemplateRef.* FROM teamTemplateRef INNER JOIN feed ON feed.itemId = teamTemplateRef.objectKey WHERE feed.feedKey = :feedKey AND teamTemplateRef.userId = :userId AND teamTemplateRef.epId = :epId AND teamTemplateRef.templateType = 2 ORDER BY feed.idxPage ASC, feed.idx ASC")
    fun aigcPaging(userId: Long, feedKey: String, epId: String): PagingSource<Int, TeamAigcTemplateItem>

    /** The editor template in the feed with this object key, or null. */
    @Transaction
    @Query("SELECT teamTemplateRef.* FROM teamTemplateRef INNER JOIN feed ON feed.itemId = teamTemplateRef.objectKey WHERE teamTemplateRef.objectKey = :objectKey AND feed.feedKey = :feedKey AND teamTemplateRef.userId = :userId AND teamTemplateRef.epId = :epId AND teamTemplateRef.templateType = 1 LIMIT 1")
    suspend fun updateRef(feedKey: String, objectKey: String, userId: Long, epId: String): TeamEditorTemplateItem?

    /** The AIGC template in the feed with this object key, or null. */
    @Transaction
    @Query("SELECT teamTemplateRef.* FROM teamTemplateRef INNER JOIN feed ON feed.itemId = teamTemplateRef.objectKey WHERE teamTemplateRef.objectKey = :objectKey AND feed.feedKey = :key AND teamTemplateRef.userId = :userId AND teamTemplateRef.epId = :epId AND teamTemplateRef.templateType = 2 LIMIT 1")
    suspend fun updateRefInternal(key: String, objectKey: String, userId: Long, epId: String): TeamAigcTemplateItem?

    suspend fun getScopedItem(scopeKey: String, objectKey: String, userId: Long, epId: String): TeamAigcTemplateItem? =
        updateRefInternal(scopeKey, objectKey, userId, epId)
}
