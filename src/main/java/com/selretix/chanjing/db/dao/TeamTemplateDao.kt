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
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef

@Dao
interface TeamTemplateDao {

    /**
     * Runs as one transaction, so the Objects rows and the refs are saved together or not at all.
     */
    @Transaction
    suspend fun upsertRefs(refs: Array<TeamTemplateRef>) {
        // An empty array returns before any insert runs.
        if (refs.isEmpty()) return
        // Each ref gets an Objects row under the same key, typed "teamTemplateRef". A conflicting
        // existing row is replaced.
        val objects = refs.map { Objects(it.objectKey, "teamTemplateRef") }
        // Objects rows go in first so that the JOIN in getRefPagingSource can match every new ref.
        insertObjects(*objects.toTypedArray())
        insertRefs(*refs)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertObjects(vararg objects: Objects)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeeds(feeds: Array<Feed>)

    /**
     * Only the refs are deleted. Their Objects rows stay in place.
     */
    @Query("DELETE FROM TeamTemplateRef WHERE templateType = :templateType and taskType = :taskType")
    suspend fun deleteRefsByType(templateType: String, taskType: Int)

    /**
     * Refs are filtered by their Objects row's scene, feed and itemType, but ordered by the ref's
     * own orderIndex.
     */
    @Query(
        """
        SELECT R.* FROM TeamTemplateRef AS R JOIN Objects AS O ON R.objectKey = O.obKeyId
        WHERE O.scene = :version AND O.feed = :feed AND O.itemType = :itemId
        ORDER BY R.orderIndex ASC
        """
    )
    fun getRefPagingSource(version: Long, feed: String, itemId: String): PagingSource<Int, TeamTemplateRef>

    @Query(
        """
        SELECT * FROM Objects
        WHERE scene = :version AND feed = :feed AND itemType = :itemId
        ORDER BY orderIndex ASC
        """
    )
    fun getObjectPagingSource(version: Long, feed: String, itemId: String): PagingSource<Int, Objects>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRefs(vararg refs: TeamTemplateRef)

    /**
     * 根据 objectKey 获取单个 TeamTemplateRef 的内容映射
     * @param key TeamTemplateRef 的 objectKey
     * @return 符合条件的 TeamTemplateRef，若未找到则返回 null
     */
    @Query("SELECT * FROM TeamTemplateRef WHERE objectKey = :key")
    suspend fun getRefByKey(key: String): TeamTemplateRef?

    /**
     * 根据 objectKey 获取 TeamTemplateRef 的内容映射
     * @param key TeamTemplateRef 的 objectKey
     * @return 符合条件的 TeamTemplateRef 列表，若未找到则返回空列表
     */
    @Query("SELECT * FROM TeamTemplateRef WHERE objectKey = :key")
    suspend fun getRefsByKey(key: String): List<TeamTemplateRef>


    @Query("UPDATE TeamTemplateRef SET templateId = :templateId, targetId = :targetId, name = :name WHERE objectKey = :objectKey")
    suspend fun updateRef(
        objectKey: String,
        templateId: String,
        targetId: Long,
        name: String
    )

    /**
     * feed, scene and itemType are the columns the paging queries filter on, so changing them
     * moves the row to a different page set.
     */
    @Query("UPDATE Objects SET feed = :feed, scene = :version, itemType = :itemType WHERE obKeyId = :key")
    suspend fun updateObjectFeed(
        key: String,
        feed: String,
        version: Long,
        itemType: String
    )

    /**
     * 根据 objectKey 更新 Objects 表中对应记录的 state 和 scene 字段
     * @param key 目标记录的 obKeyId
     * @param state 新的 state 值
     * @param version 新的 scene 值
     */
    @Query("UPDATE Objects SET state = :state, scene = :version WHERE obKeyId = :key")
    suspend fun updateObjectStatus(key: String, state: Int, version: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPageFeed(pageFeed: PageFeed)
}
