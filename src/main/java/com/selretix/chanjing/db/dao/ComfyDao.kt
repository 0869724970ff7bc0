package com.selretix.chanjing.db.dao

import androidx.paging.PagingSource
import androidx.room3.Dao
import androidx.room3.Delete
import androidx.room3.Insert
import androidx.room3.OnConflictStrategy
import androidx.room3.Query
import androidx.room3.Transaction
import com.selretix.chanjing.db.cross.AudioTagCross
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.AudioTag
import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel0
import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel1
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.Objects
import com.selretix.chanjing.db.pojo.feed.PageFeed
import kotlinx.coroutines.flow.Flow

@Dao
interface ComfyDao {

    suspend fun upsertAudioTags(list: ArrayList<AudioTag>) {
        upsertAudioTagsWithDefaults(list)
    }

    suspend fun upsertAudioWithPageForAllTag(list: ArrayList<AudioPojo>, feed: PageFeed) {
        upsertAudioWithPageWithoutClear(list, tagId = "allTagId", page = 1, feed)
    }

    suspend fun upsertAppDetailWithInputs(model: ComfyAppModel1, list: ArrayList<InNode>) {
        upsertAppDetail(model, list)
    }

    suspend fun upsertAudioWithPageForTag(
        list: List<AudioPojo>,
        tagId: String,
        page: Int,
        feed: PageFeed
    ) {
        upsertAudioWithPage(list, tagId, page, feed)
    }

    suspend fun upsertTasksWithPageDefault(
        list: List<ComfyTask>,
        page: Int,
        feed: PageFeed
    ) {
        upsertTasksWithPage(list, page, feed)
    }

    suspend fun upsertTasksDefault(list: List<ComfyTask>) {
        upsertTasks(list)
    }

    @Transaction
    suspend fun upsertAudioWithPage(
        list: List<AudioPojo>,
        tagId: String,
        page: Int,
        feed: PageFeed
    ) {
        // Every stored entity also gets an Objects row keyed by its id plus a type name; the same
        // pattern appears in each upsert below.
        upsertObjects(list.map { Objects(it.id, "audioPojo") }.toTypedArray())
        upsertAudios(list.toTypedArray())
        upsertAudioTagCrosses(list.map { AudioTagCross(tagId, it.id) }.toTypedArray())
        upsertPageFeeds(arrayOf(feed))
        // A first-page load deletes this key's rows on page 1 and every later page, so a refresh
        // drops stale later pages. Other pages delete only their own rows. The delete must run
        // before upsertFeeds, or it would remove the rows just written.
        if (page == 1) {
            clearFeedPage(feed.feedKey, page)
        } else {
            clearFeedsByKey(feed.feedKey, page)
        }
        // nodesIndex restarts at 0 on each page. For example, three audios on page 2 become (key,
        // id, 0, 2), (key, id, 1, 2) and (key, id, 2, 2).
        upsertFeeds(
            list.mapIndexed { index, it ->
                Feed(feed.feedKey, it.id, index, page)
            }.toTypedArray()
        )
    }

    @Transaction
    suspend fun upsertAudioWithPageWithoutClear(
        list: List<AudioPojo>,
        tagId: String,
        page: Int,
        feed: PageFeed
    ) {
        upsertObjects(list.map { Objects(it.id, "audioPojo") }.toTypedArray())
        upsertAudios(list.toTypedArray())
        upsertAudioTagCrosses(list.map { AudioTagCross(tagId, it.id) }.toTypedArray())
        // Nothing is deleted first, and the PageFeed is not stored. Rows that collide on a key are
        // replaced, and all other rows for the feed key stay.
        replaceFeeds(list.mapIndexed { index, it ->
            Feed(feed.feedKey, it.id, index, page)
        }.toTypedArray())
    }

    @Transaction
    suspend fun upsertTasksWithPage(
        list: List<ComfyTask>,
        page: Int,
        feed: PageFeed
    ) {
        // An empty page returns here, so no feed rows are deleted either.
        if (list.isEmpty()) {
            return
        }
        upsertObjects(list.map { Objects(it.id, "comfyTask") }.toTypedArray())
        upsertComfyTasks(list.toTypedArray())
        upsertPageFeeds(arrayOf(feed))
        // Runs the delete once per distinct (appId, userId) pair, even when many tasks share it.
        list.distinctBy { it.appId to it.userId }
            .forEach { deleteTaskFeeds(page, it.appId, it.userId) }
        upsertFeeds(
            list.mapIndexed { index, it ->
                Feed("comfyTaskList", it.id, index, page)
            }.toTypedArray()
        )
    }

    @Transaction
    suspend fun upsertTasks(list: List<ComfyTask>) {
        if (list.isEmpty()) {
            return
        }
        upsertObjects(list.map { Objects(it.id, "comfyTask") }.toTypedArray())
        upsertComfyTasks(list.toTypedArray())
    }

    @Transaction
    suspend fun upsertAppList(list: List<ComfyAppModel0>, page: Int) {
        // Only rows on this page are cleared; rows stored for other pages remain.
        clearFeedsByKey("comfyAppList", page)
        // Numeric app ids are stored as strings in Objects and feeds.
        upsertObjects(list.map { Objects(it.id.toString(), "comfyApp") }.toTypedArray())
        upsertAppModels(list.toTypedArray())
        upsertFeeds(
            list.mapIndexed { index, it ->
                Feed("comfyAppList", it.id.toString(), index, page)
            }.toTypedArray()
        )
    }

    @Transaction
    suspend fun upsertAppListFirstPage(list: ArrayList<ComfyAppModel0>) {
        upsertAppList(list, 1)
    }

    @Transaction
    suspend fun upsertAudioTagsWithDefaults(list: List<AudioTag>) {
        // The fixed "all" and "mine" tags always lead the list
        val extraList = listOf(
            AudioTag("allTagId", "全部"),
            AudioTag("myTagId", "我的")
        ) + list
        upsertObjects(
            extraList.map { Objects(it.id, "audioTag") }.toTypedArray()
        )
        upsertAudioTagArray(extraList.toTypedArray())
        clearFeedsByKey("audioTagListFeedKey", 1)
        // The two fixed tags take indexes 0 and 1, and incoming tags start at 2. For example,
        // three incoming tags give indexes 0 to 4, all on page 1.
        upsertFeeds(
            extraList.mapIndexed { index, it ->
                Feed("audioTagListFeedKey", it.id, index, 1)
            }.toTypedArray()
        )
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAudioTagArray(array: Array<AudioTag>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertObjects(array: Array<Objects>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAudioTagCrosses(array: Array<AudioTagCross>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAudios(pojos: Array<AudioPojo>)

    @Transaction
    suspend fun upsertAudioPojos(pojos: Array<AudioPojo>) {
        upsertObjects(pojos.map { Objects(it.id, "audioPojo") }.toTypedArray())
        upsertAudios(pojos)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertFeeds(feeds: Array<Feed>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertComfyTasks(tasks: Array<ComfyTask>)

    /**
     * Despite the name, this deletes a single page of the key.
     */
    @Query("DELETE FROM feeds WHERE feedKey=:key AND page=:page")
    suspend fun clearFeedsByKey(key: String, page: Int)

    /**
     * Deletes the given page and every page after it. Passing 1 clears the whole key.
     */
    @Query("DELETE FROM feeds WHERE feedKey=:key AND page>=:page")
    suspend fun clearFeedPage(key: String, page: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceFeeds(feeds: Array<Feed>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertPageFeeds(array: Array<PageFeed>)

    /**
     * Returns null when no PageFeed is stored for the key.
     */
    @Query("SELECT * FROM pagefeeds WHERE feedKey=:key")
    suspend fun getPageFeedByKey(key: String): PageFeed?

    @Query(
        """
SELECT audios.*
FROM audios
INNER JOIN audioTagCross ON audios.id = audioTagCross.audioId
WHERE audioTagCross.tagId = :key
"""
    )
    fun pagingByAudioTagKey(key: String): PagingSource<Int, AudioPojo>

    @Query(
        """
SELECT audios.*
FROM audios
INNER JOIN audioTagCross ON audios.id = audioTagCross.audioId
WHERE audioTagCross.tagId = :key
ORDER BY audios.createdAt DESC LIMIT 50
"""
    )
    /**
     * Returns only the 50 newest rows by createdAt, not a feed order.
     */
    fun observeAudioByTagKey(key: String): Flow<List<AudioPojo>>

    @Query(
        """
        SELECT comfyTasks.*
        FROM comfyTasks 
        INNER JOIN feeds ON comfyTasks.id = feeds.nodesId AND feeds.feedKey = 'comfyTaskList'
        ORDER BY feeds.nodesIndex LIMIT 50
    """
    )
    /**
     * Ordered by index within a page only; the page number is not part of the ORDER BY.
     */
    fun observeComfyTasks(): Flow<List<ComfyTask>?>

    @Query(
        """
SELECT comfyAppModels.*
FROM comfyAppModels
INNER JOIN feeds ON comfyAppModels.id = feeds.nodesId
WHERE feeds.feedKey = 'comfyAppList'
ORDER BY feeds.nodesIndex
"""
    )
    fun observeAppModelsWithFeeds(): Flow<List<ComfyAppModel0>>

    @Query("SELECT * FROM comfyAppModels where id=:id")
    fun observeAppDetail(id: Long): Flow<ComfyAppModel1?>

    @Query("DELETE FROM comfyAppModels where id=:id")
    suspend fun deleteAppById(id: Long)

    @Query("DELETE FROM inNodes where appId=:appId")
    suspend fun deleteInNodesByAppId(appId: Long)

    /**
     * This and deleteFeedPage run the same query and drop every page of the key.
     */
    @Query("DELETE FROM feeds WHERE feedKey=:key")
    suspend fun deleteFeedsByKey(key: String)

    @Query("DELETE FROM feeds WHERE feedKey=:key")
    suspend fun deleteFeedPage(key: String)

    @Query("SELECT * FROM inNodes where appId=:appId")
    fun observeInNodes(appId: Long): Flow<List<InNode>?>

    @Query("DELETE FROM audioTags where id=:key")
    suspend fun deleteAudioTagsByKey(key: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertInNodes(array: Array<InNode>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAppDetailModels(array: Array<ComfyAppModel1>)

    @Transaction
    suspend fun upsertAppDetail(model: ComfyAppModel1, list: List<InNode>) {
        upsertObjects(arrayOf(Objects(model.id.toString(), "comfyApp")))
        upsertAppDetailModels(arrayOf(model))
        upsertObjects(list.map { Objects(it.id, "inNode") }.toTypedArray())
        upsertInNodes(list.toTypedArray())
        deleteInNodesByAppId(model.id)
        // The feed key is per app. For example, app id 42 gives "comfyAppInputList_42", always on
        // page 1.
        upsertFeeds(list.mapIndexed { index, node ->
            Feed("comfyAppInputList_" + model.id, node.id, index, 1)
        }.toTypedArray())
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAppModels(array: Array<ComfyAppModel0>)

    @Query(
        """
        SELECT comfyTasks.*
        FROM comfyTasks
        INNER JOIN feeds ON comfyTasks.id = feeds.nodesId and feeds.feedKey=:key
        ORDER BY feeds.nodesIndex
    """
    )
    fun pagingTasksByKey(key: String): PagingSource<Int, ComfyTask>

    @Query("DELETE FROM comfyTasks WHERE id=:id")
    suspend fun deleteTaskById(id: Long)

    @Query(
        """
        SELECT comfyTasks.*
        FROM comfyTasks
        INNER JOIN feeds ON comfyTasks.id = feeds.nodesId
        WHERE feeds.feedKey='comfyTaskObservableList'
        AND comfyTasks.appId = :appId
        AND comfyTasks.userId = :userId
        ORDER BY feeds.nodesIndex
        LIMIT 1
    """
    )
    fun observeTaskByAppAndUser(appId: Long, userId: Long): Flow<ComfyTask?>

    /**
     * Only the two listed feed keys on the given page are affected, and only rows whose task has
     * both this appId and this userId.
     */
    @Query(
        """
        DELETE FROM feeds WHERE feedKey IN ('comfyTaskObservableList', 'comfyTaskListFilter')
        AND page = :page
        AND nodesId IN (
            SELECT id FROM comfyTasks
            WHERE appId = :appId
            AND id IN (
                SELECT id FROM comfyTasks
                WHERE appId = :appId
                AND userId = :userId
                ORDER BY id DESC
            )
        )
    """
    )
    suspend fun deleteTaskFeeds(page: Int, appId: Long, userId: Long)

    @Transaction
    @Query(
        """
        SELECT comfyTasks.*
        FROM comfyTasks
        INNER JOIN feeds ON comfyTasks.id = feeds.nodesId
        WHERE feeds.feedKey='comfyTaskList'
        AND comfyTasks.appId = :appId
        AND comfyTasks.userId = :userId
        ORDER BY feeds.nodesIndex
    """
    )
    fun pagingTasksByAppAndUser(appId: Long, userId: Long): PagingSource<Int, ComfyTask>

    @Query(
        """
        SELECT comfyTasks.*
        FROM comfyTasks
        INNER JOIN feeds ON comfyTasks.id = feeds.nodesId
        WHERE feeds.feedKey='comfyTaskObservableList'
        ORDER BY feeds.nodesIndex
    """
    )
    fun observeAllTasks(): Flow<List<ComfyTask>?>

    @Delete
    suspend fun deleteApps(list: List<ComfyAppModel0>)
}
