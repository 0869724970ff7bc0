/*
 * Declares the Room database: it registers Converters for column mapping and exposes twelve DAOs
 * as abstract properties, which Room's generated subclass implements, so callers obtain every DAO
 * through one database instance.
 */
package com.selretix.chanjing.db

import androidx.room3.RoomDatabase
import androidx.room3.ColumnTypeConverters
import androidx.room3.migration.AutoMigrationSpec

import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.ComfyDao
import com.selretix.chanjing.db.dao.ContextDao
import com.selretix.chanjing.db.dao.DigitalHumanCatalogDao
import com.selretix.chanjing.db.dao.DownloadStatusDao
import com.selretix.chanjing.db.dao.EditorTplDao
import com.selretix.chanjing.db.dao.HotFollowDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.dao.MeicamOnlineTemplateDao
import com.selretix.chanjing.db.dao.RoomKeyValueDao
import com.selretix.chanjing.db.dao.TeamTemplateDao
import com.selretix.chanjing.db.dao.VideoProjectDao

@ColumnTypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val roomKeyValueDao: RoomKeyValueDao

    abstract val videoProjectDao: VideoProjectDao
    abstract val mediaDao: MediaDao
    abstract val downloadStatusDao: DownloadStatusDao
    abstract val editorTplDao: EditorTplDao
    abstract val comfyDao: ComfyDao
    abstract val aigcDao: AigcDao
    abstract val contextDao: ContextDao
    abstract val teamTemplateDao: TeamTemplateDao
    abstract val meicamOnlineTemplateDao: MeicamOnlineTemplateDao
    abstract val hotFollowDao: HotFollowDao
    abstract val digitalHumanCatalogDao: DigitalHumanCatalogDao

    companion object

    /** Spec of the 34→35 auto-migration that rebuilds `comfyApp`. */
    class ComfyPriceMigrationSpec : AutoMigrationSpec
}
