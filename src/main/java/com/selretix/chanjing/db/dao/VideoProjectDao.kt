/*
 * Room DAO for video_project rows keyed by projectId. A project is written whole through
 * upsertProject, read once or observed as a Flow, and deleted. Its exportMode can also be changed
 * in place.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.Dao
import androidx.room3.Insert
import androidx.room3.OnConflictStrategy
import androidx.room3.Query
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoProjectDao {

    // 以 projectId 为主键的 OnConflict：最新编辑内容会覆盖同 projectId 的旧记录
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertProject(project: VideoProjectPojo)

    /**
     * Returns null when no row has this projectId.
     */
    @Query("SELECT * FROM video_project WHERE projectId = :projectId LIMIT 1")
    suspend fun loadProject(projectId: String): VideoProjectPojo?

    @Query("SELECT * FROM video_project WHERE projectId = :projectId LIMIT 1")
    fun observeProject(projectId: String): Flow<VideoProjectPojo?>

    @Query("DELETE FROM video_project WHERE projectId = :projectId")
    suspend fun deleteProject(projectId: String)

    /**
     * Changes zero rows and creates nothing if the projectId is absent.
     */
    @Query("UPDATE video_project SET exportMode = :exportMode WHERE projectId = :projectId")
    suspend fun updateExportMode(projectId: String, exportMode: Int)

}
