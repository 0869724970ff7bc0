/*
 * Room DAO for template download rows: writes overwrite on conflict, and both lookups read only
 * rows whose status is 0.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.Dao
import androidx.room3.Insert
import androidx.room3.OnConflictStrategy
import androidx.room3.Query

/**
 * Download state of online templates, keyed by template id.
 */
@Dao
interface MeicamOnlineTemplateDao {
    /**
     * REPLACE removes the conflicting row and inserts this one, so progress and status are
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateDownloadTemplate(template: MeicamOnlineTemplate)

    @Query("SELECT * FROM meicam_online_template where `status`=0")
    suspend fun getAllDownloadingTemplate(): List<MeicamOnlineTemplate>

    /**
     * Returns null if the id is missing or its status is not 0.
     */
    @Query("SELECT * FROM meicam_online_template where id=? and `status`=0")
    suspend fun findDownloadedTemplate(id: String): MeicamOnlineTemplate?

    @Query("delete from meicam_online_template where id=?")
    suspend fun deleteTemplate(id: String)
}
