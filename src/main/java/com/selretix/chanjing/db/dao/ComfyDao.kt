/*
 * Stores fetched audio clips, audio tags, apps, their input nodes and tasks in Room, and gives
 * them back as Flows and paging sources. Each write first registers every item in the objects
 * table under a type string, then stores the entity itself. It then records the item's place as
 * feed rows made of a feed key, a page and an index. The read queries join through those feed rows
 * and sort by page, then index, so list order comes only from the order of the lists written.
 * Composite writes run as transactions, so clearing a page's feed rows and writing the new ones
 * commit together.
 */
package com.selretix.chanjing.db.dao

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.room3.Dao
import androidx.room3.Insert
import androidx.room3.OnConflictStrategy
import androidx.room3.Query
import androidx.room3.Transaction
import com.selretix.chanjing.db.cross.AudioTagCross
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.AudioTag
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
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

    suspend fun upsertAudioTags(list: List<AudioTag>) {
        upsertAudioTagsWithDefaults(list)
    }

    /**
     * Writes under the fixed tag id "allTagId" as page 1, but unlike upsertAudioWithPage it clears
     * no earlier feed rows.
     */
    suspend fun upsertAudioWithPageForAllTag(list: List<AudioPojo>, feed: PageFeed) {
        upsertAudioWithPageWithoutClear(list, tagId = "allTagId", page = 1, feed)
    }

    suspend fun upsertAppDetailWithInputs(model: ComfyAppModel1, list: List<InNode>) {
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

    /**
     * Page 1 clears every page of the feed key, while any later page clears only itself. For
     * example, writing three clips as page 1 leaves rows idx 0 to 2 on page 1, and the old page 2
     * and 3 rows are gone. The page feed row is written before the clearing.
     */
    @Transaction
    suspend fun upsertAudioWithPage(
        list: List<AudioPojo>,
        tagId: String,
        page: Int,
        feed: PageFeed
    ) {
        upsertObjects(list.map { Objects(it.id, "audioPojo") }.toTypedArray())
        upsertAudios(list.toTypedArray())
        upsertAudioTagCrosses(list.map { AudioTagCross(tagId, it.id) }.toTypedArray())
        upsertPageFeeds(arrayOf(feed))
        if (page == 1) {
            clearFeedPage(feed.feedKey, page)
        } else {
            clearFeedsByKey(feed.feedKey, page)
        }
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
        // No clearing happens here and no page feed row is written. Earlier rows for the same key
        // and page remain unless a new row replaces them by conflict, so a shorter list leaves
        // older higher-index rows in place.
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
        // An empty list returns at once, so that page's old feed rows and page feed stay
        // untouched.
        if (list.isEmpty()) {
            return
        }
        upsertObjects(list.map { Objects(it.id, "comfyTask") }.toTypedArray())
        upsertComfyTasks(list.toTypedArray())
        upsertPageFeeds(arrayOf(feed))
        // Each app and user pair clears only its own task rows on this page. For example, tasks
        // with pairs (1,7), (1,7) and (2,7) make two delete calls. Feed rows use the fixed key
        // "comfyTaskList"; feed.feedKey is used only for the page feed row.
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
        // Only this page of "comfyAppList" is cleared, and there is no empty check, so an empty
        // list simply empties that page.
        clearFeedsByKey("comfyAppList", page)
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
        // The two fixed tags get idx 0 and 1, so supplied tags start at idx 2, and
        // observeAudioTags returns them in that order.
        upsertObjects(
            extraList.map { Objects(it.id, "audioTag") }.toTypedArray()
        )
        upsertAudioTagArray(extraList.toTypedArray())
        clearFeedsByKey("audioTagListFeedKey", 1)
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
     * Matches exactly one page, whereas clearFeedPage removes the given page and every later one.
     */
    @Query("DELETE FROM feed WHERE feedKey = ? AND idxPage = ?")
    suspend fun clearFeedsByKey(key: String, page: Int)

    @Query("DELETE FROM feed WHERE feedKey = ? AND idxPage >= ?")
    suspend fun clearFeedPage(key: String, page: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceFeeds(feeds: Array<Feed>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertPageFeeds(array: Array<PageFeed>)

    /** Next page stored for the feed key, or null when there is none. */
    @Query("SELECT nextPage FROM pageFeed WHERE feedKey = ?")
    suspend fun deleteFeedsByKey(key: String): Int?

    /** True when the task is stored and finished (status 2). */
    @Query("SELECT EXISTS (SELECT id FROM comfyTask WHERE id = ? AND status = 2)")
    suspend fun deleteAudioTagsByKey(taskId: String): Boolean

    /** True when the task is stored. */
    @Query("SELECT EXISTS (SELECT id FROM comfyTask WHERE id = ?)")
    suspend fun getPageFeedByKey(taskId: String): Boolean

    /** True when the app is stored. */
    @Query("SELECT EXISTS (SELECT id FROM comfyApp WHERE id = ?)")
    suspend fun deleteAppById(appId: Long): Boolean

    /**
     * Emits null while no task has this id, and emits again whenever the table changes.
     */
    @Query("SELECT * FROM comfyTask WHERE id = ? LIMIT 1")
    fun observeFeedsByKey(taskId: String): Flow<ComfyTask?>

    /**
     * Apps come back in the page and index order written by upsertAppList.
     */
    @Query("SELECT comfyApp.* FROM comfyApp INNER JOIN feed ON id = itemId WHERE feedKey = 'comfyAppList' ORDER BY idxPage ASC,idx ASC")
    fun observeFeeds(): Flow<List<ComfyApp>>

    @Query("SELECT * FROM comfyApp WHERE id = ?")
    fun observeApp(appId: Long): Flow<ComfyApp?>

    /** Emits only while the app is stored. */
    @Query("SELECT * FROM comfyApp WHERE id = ?")
    fun observeTasksByApp(appId: Long): Flow<ComfyApp>

    /**
     * Unlike the other feed joins, this one filters on no feed key, so any feed row pointing at
     * the task counts. The earliest page and index wins.
     */
    @Query("SELECT comfyTask.* FROM comfyTask INNER JOIN feed ON id = itemId WHERE appId = ? AND userId = ? ORDER BY idxPage ASC,idx ASC LIMIT 1")
    fun observeTaskByAppAndUser(appId: Long, userId: Long): Flow<ComfyTask?>

    /**
     * The parameter order is reversed from observeTaskByAppAndUser, and a null appId is queried as
     * 0.
     */
    fun observeLastTask(userId: Long, appId: Long?): Flow<ComfyTask?> =
        observeTaskByAppAndUser(appId ?: 0L, userId)

    @Query("SELECT comfyTask.* FROM comfyTask INNER JOIN feed ON id = itemId WHERE appId = ? AND userId = ? ORDER BY idxPage ASC,idx ASC")
    fun pagingTasksByAppAndUser(appId: Long, userId: Long): PagingSource<Int, ComfyTask>

    /**
     * SQLite concatenation turns the id into text, so appId 42 matches the key
     * "comfyAppInputList_42" written by upsertAppDetail.
     */
    @Query("SELECT inNode.* FROM inNode INNER JOIN feed ON id = itemId WHERE appId = :appId AND feedKey = 'comfyAppInputList_' || :appId ORDER BY idxPage ASC,idx ASC")
    fun observeInNodes(appId: Long): Flow<List<InNode>>

    /** The app's stored input nodes, in feed order. */
    @Query("SELECT inNode.* FROM inNode INNER JOIN feed ON id = itemId WHERE appId = ? ORDER BY idxPage ASC,idx ASC")
    suspend fun pagingTasksByApp(appId: Long): List<InNode>

    /**
     * Returns exactly what pagingTasksByApp returns for the id.
     */
    suspend fun deleteTaskById(appId: Long): List<InNode> = pagingTasksByApp(appId)

    @Query("SELECT audioTag.* FROM audioTag INNER JOIN feed ON id = itemId WHERE feedKey = 'audioTagListFeedKey' ORDER BY idxPage ASC,idx ASC")
    fun observeAudioTags(): Flow<List<AudioTag>>

    /**
     * Only clips tagged "allTagId" that sit in the "audioListFeedKey_allTagId" feed are returned,
     * and at most the first 10 in feed order.
     */
    @Query("SELECT audioPojo.* FROM audioPojo INNER JOIN audioTagCross,feed ON audioPojo.id = audioTagCross.audioId AND feed.itemId = audioPojo.id WHERE feedKey = 'audioListFeedKey_' || 'allTagId' AND audioTagCross.audioTagId = 'allTagId' ORDER BY idxPage ASC,idx ASC LIMIT 10")
    fun observeAllAudios(): Flow<List<AudioPojo>>

    /**
     * Substring match on name, where an empty string matches every row and % or _ in the input act
     * as wildcards. Favourites come first, then newer clips, with id breaking ties.
     */
    @Query("SELECT * FROM audioPojo WHERE name LIKE '%' || ? || '%' ORDER BY isFav DESC,createAt DESC,id DESC")
    fun searchAudios(name: String): PagingSource<Int, AudioPojo>

    /**
     * Each call builds a new Pager with pages of 20, and its factory makes a fresh search source
     * whenever Room invalidates the old one.
     */
    fun pagingSearchAudios(name: String): Flow<PagingData<AudioPojo>> =
        Pager(PagingConfig(pageSize = 20)) { searchAudios(name) }.flow

    @Query("SELECT * FROM audioPojo WHERE url = ? LIMIT 1")
    suspend fun findAudioByUrl(url: String): AudioPojo?

    @Query("DELETE FROM feed WHERE feedKey = 'comfyAppInputList_' || ?")
    suspend fun deleteInNodesByAppId(appId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertInNodes(array: Array<InNode>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAppDetailModels(array: Array<ComfyAppModel1>)

    /**
     * Input node rows are never deleted here, only the app's input feed rows. So observeInNodes
     * shows just the nodes of the latest list, all on page 1 and indexed from 0.
     */
    @Transaction
    suspend fun upsertAppDetail(model: ComfyAppModel1, list: List<InNode>) {
        upsertObjects(arrayOf(Objects(model.id.toString(), "comfyApp")))
        upsertAppDetailModels(arrayOf(model))
        upsertObjects(list.map { Objects(it.id, "inNode") }.toTypedArray())
        upsertInNodes(list.toTypedArray())
        // This runs after the nodes are stored and before the new feed rows are written, so the
        // new rows survive the delete.
        deleteInNodesByAppId(model.id)
        upsertFeeds(list.mapIndexed { index, node ->
            Feed("comfyAppInputList_" + model.id, node.id, index, 1)
        }.toTypedArray())
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAppModels(array: Array<ComfyAppModel0>)

    /**
     * Always writes page 1 of the app list, clearing only that page first.
     */
    suspend fun upsertApps(list: List<ComfyAppModel0>) {
        upsertAppList(list, 1)
    }

    /**
     * Only rows of the given page whose task has both this appId and this userId are affected.
     */
    @Query("DELETE FROM feed WHERE feedKey = 'comfyTaskList' AND idxPage = ? AND EXISTS (SELECT 1 FROM comfyTask WHERE id = itemId AND appId = ? AND userId = ?)")
    suspend fun deleteTaskFeeds(page: Int, appId: Long, userId: Long)

    /** Deletes the objects rows, and with them the rows keyed on them. */
    @Query("DELETE FROM objects WHERE id in (:ids)")
    suspend fun deleteApps(ids: List<String>)

    /**
     * Single-id form of deleteApps.
     */
    @Query("DELETE FROM objects WHERE id = ?")
    suspend fun removeTask(taskId: String)
}
