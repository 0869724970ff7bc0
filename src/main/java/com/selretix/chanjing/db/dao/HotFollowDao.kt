/*
 * Room DAO for a hot-follow feed: it stores aweme rows, plus feed rows that link each aweme id to
 * a feed key with a page number and position, plus page-feed rows. upsertAwemeList writes one
 * fetched page in a single transaction, and pagingSource reads the awemes back through the feed
 * rows.
 */
package com.selretix.chanjing.db.dao

import androidx.paging.PagingSource
import androidx.room3.Dao
import androidx.room3.Insert
import androidx.room3.Query
import androidx.room3.Transaction
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.hotfollow.HotFollowAweme

@Dao
interface HotFollowDao {
    @Insert
    suspend fun insertAwemes(awemes: Array<HotFollowAweme>)

    @Query("SELECT itemId FROM feed WHERE feedKey = :feedKey")
    suspend fun queryAwemeIds(feedKey: String): List<String>

    @Query(
        "SELECT hotFollowAweme.* FROM hotFollowAweme " +
                "INNER JOIN feed ON hotFollowAweme.id = feed.itemId " +
                "WHERE feed.feedKey = :feedKey " +
                "ORDER BY feed.idxPage ASC, feed.idx ASC"
    )
    /**
     * Rows come back sorted by page, then by position within the page, so they follow load order.
     */
    fun pagingSource(feedKey: String): PagingSource<Int, HotFollowAweme>

    @Query("SELECT EXISTS(SELECT 1 FROM hotFollowAweme WHERE id = :id)")
    suspend fun awemeExist(id: String): Boolean

    @Query("DELETE FROM feed WHERE feedKey = :feedKey AND idxPage >= :idxPage")
    suspend fun clearFeeds(feedKey: String, idxPage: Int)

    @Query("DELETE FROM feed WHERE feedKey = :feedKey")
    suspend fun deleteFeeds(feedKey: String, idxPage: Int)

    /** Next page stored for the feed key, or null when there is none. */
    @Query("SELECT nextPage FROM pageFeed WHERE feedKey = :feedKey LIMIT 1")
    suspend fun deleteFeedsByTag(feedKey: String): Int?

    @Insert
    suspend fun insertObjects(awemeEntities: Array<Objects>)

    @Insert
    suspend fun insertFeeds(feedEntities: Array<Feed>)
    @Insert
    suspend fun insertPageFeeds(feedEntities: Array<PageFeed>)

    // The first page resets the feed; later pages skip awemes already stored for this feed.
    @Transaction
    suspend fun upsertAwemeList(items: List<HotFollowAweme>, feedKey: String, idxPage: Int, pageFeed: PageFeed) {
        // Page 1 drops every feed row for the key. A later page drops only the rows of that page
        // and after it, so reloading page 3 keeps pages 1 and 2.
        if (idxPage == 1) {
            deleteFeeds(feedKey, idxPage)
        } else {
            clearFeeds(feedKey, idxPage)
        }
        val exist = if (idxPage == 1) {
            emptySet<String>()
        } else {
            // This is read after the clear, so it holds only ids linked on earlier pages.
            queryAwemeIds(feedKey).toSet()
        }
        // Example: page 2 items a, a, b, with b already on page 1, leave just a.
        val awemes = items.distinctBy { it.id }.filter { !exist.contains(it.id) }.toTypedArray()
        if (awemes.isEmpty()) {
            // The page row is still written when no new aweme remains.
            insertPageFeeds(arrayOf(pageFeed))
            return
        }
        val objects = Array(awemes.size) { Objects(awemes[it].id, "hotFollowAweme") }
        insertObjects(objects)
        insertAwemes(awemes)
        // Each feed row's idx is the aweme's position in the filtered array, not in items.
        insertFeeds(Array(awemes.size) { Feed(feedKey, awemes[it].id, it, idxPage) })
        insertPageFeeds(arrayOf(pageFeed))
    }
}
