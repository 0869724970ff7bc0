/*
 * Stores and reads rows of the video_project table as VideoProjectPojo objects through Room's
 * connection API. Every write runs through performSuspending on a write connection inside a
 * transaction. An upsert adapter built in init pairs an INSERT with an UPDATE keyed on projectId,
 * and three short statements change likeCount or exportMode or delete a row by projectId. Reads
 * prepare a statement, look up each column index by name, map the first row or every row into a
 * VideoProjectPojo, and close the statement in a finally block. observeProject wraps that mapping
 * in a Flow that reruns on changes to video_project, while loadProject reads once.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.coroutines.createFlow
import androidx.room3.util.getColumnIndex
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Takes the RoomDatabase in its constructor and builds the upsert adapter once in init, so each
 * call to upsertProject reuses the same SQL text and binding code.
 */
public class VideoProjectDao_Impl(
    db: RoomDatabase,
) : VideoProjectDao {
    /**
     * The database supplies the connections for every query and write in this class. The upsert
     * adapter holds the insert and update statements used by upsertProject.
     */
    private val `database`: RoomDatabase
    private val `upsertAdapter`:
        EntityUpsertAdapter<VideoProjectPojo>

    init {
        this.`database` = db
        // Room's upsert adapter runs the insert half first and, when that fails on a unique or
        // primary key conflict, runs the update half with the same entity. Both halves must bind
        // the same values at the same positions for the two paths to store identical rows.
        this.`upsertAdapter` =
            EntityUpsertAdapter<VideoProjectPojo>(
                object : EntityInsertAdapter<VideoProjectPojo>() {
                    // The twelve placeholders follow the column list, so bind index n sets the
                    // n-th column: index 1 is projectId, 7 is isFirstOpen and 12 is videoSource.
                    // Adding a column means changing this list, both bind methods and the read
                    // mappers together.
                    protected override fun createQuery(): String = "INSERT INTO `video_project` (`projectId`,`projectName`,`videoPath`,`lastAlbumVideoPath`,`coverUrl`,`templateId`,`isFirstOpen`,`likeCount`,`userId`,`epId`,`exportMode`,`videoSource`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

                    protected override fun bind(statement: SQLiteStatement, entity: VideoProjectPojo) {
                        // projectId, projectName, templateId and epId are bound with bindText
                        // directly, with no null branch, so they are treated as non-null
                        // properties of the entity.
                        statement.bindText(1, entity.projectId)
                        statement.bindText(2, entity.projectName)
                        val _tmpVideoPath = entity.videoPath
                        // A nullable property binds SQL NULL instead of text when absent, so a
                        // null videoPath comes back as null through the readers' isNull check.
                        if (_tmpVideoPath == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, _tmpVideoPath)
                        }
                        val _tmpLastAlbumVideoPath = entity.lastAlbumVideoPath
                        if (_tmpLastAlbumVideoPath == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, _tmpLastAlbumVideoPath)
                        }
                        val _tmpCoverUrl = entity.coverUrl
                        if (_tmpCoverUrl == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpCoverUrl)
                        }
                        statement.bindText(6, entity.templateId)
                        // SQLite has no boolean type, so isFirstOpen is stored as 1 for true and 0
                        // for false.
                        val _tmp = if (entity.isFirstOpen) 1 else 0
                        statement.bindLong(7, _tmp.toLong())
                        // likeCount and exportMode are Int values widened to Long for bindLong;
                        // userId is already a Long and is bound as is.
                        statement.bindLong(8, entity.likeCount.toLong())
                        statement.bindLong(9, entity.userId)
                        statement.bindText(10, entity.epId)
                        statement.bindLong(11, entity.exportMode.toLong())
                        val _tmpVideoSource = entity.videoSource
                        if (_tmpVideoSource == null) {
                            statement.bindNull(12)
                        } else {
                            statement.bindText(12, _tmpVideoSource)
                        }
                    }
                },
                object : EntityDeleteOrUpdateAdapter<VideoProjectPojo>() {
                    // The update rewrites all twelve columns, including projectId with its own
                    // value, and the thirteenth placeholder is the WHERE key. For an entity with
                    // projectId p1 it runs SET projectId = p1, and so on, WHERE projectId = p1, so
                    // the row keeps its key.
                    protected override fun createQuery(): String = "UPDATE `video_project` SET `projectId` = ?,`projectName` = ?,`videoPath` = ?,`lastAlbumVideoPath` = ?,`coverUrl` = ?,`templateId` = ?,`isFirstOpen` = ?,`likeCount` = ?,`userId` = ?,`epId` = ?,`exportMode` = ?,`videoSource` = ? WHERE `projectId` = ?"

                    protected override fun bind(statement: SQLiteStatement, entity: VideoProjectPojo) {
                        // Indices 1 to 12 are bound exactly as in the insert adapter, so the two
                        // bind methods must be kept in step whenever a column changes.
                        statement.bindText(1, entity.projectId)
                        statement.bindText(2, entity.projectName)
                        val _tmpVideoPath = entity.videoPath
                        if (_tmpVideoPath == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, _tmpVideoPath)
                        }
                        val _tmpLastAlbumVideoPath = entity.lastAlbumVideoPath
                        if (_tmpLastAlbumVideoPath == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, _tmpLastAlbumVideoPath)
                        }
                        val _tmpCoverUrl = entity.coverUrl
                        if (_tmpCoverUrl == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, _tmpCoverUrl)
                        }
                        statement.bindText(6, entity.templateId)
                        val _tmp = if (entity.isFirstOpen) 1 else 0
                        statement.bindLong(7, _tmp.toLong())
                        statement.bindLong(8, entity.likeCount.toLong())
                        statement.bindLong(9, entity.userId)
                        statement.bindText(10, entity.epId)
                        statement.bindLong(11, entity.exportMode.toLong())
                        val _tmpVideoSource = entity.videoSource
                        if (_tmpVideoSource == null) {
                            statement.bindNull(12)
                        } else {
                            statement.bindText(12, _tmpVideoSource)
                        }
                        // The WHERE placeholder also takes projectId, so this update cannot move a
                        // row to a new key: the key it sets is the key it matches.
                        statement.bindText(13, entity.projectId)
                    }
                },
            )
    }

    /**
     * Runs on a write connection (read-only false) inside a transaction (true), so the insert
     * attempt and any fallback update commit together or not at all.
     */
    public override suspend fun upsertProject(project: VideoProjectPojo): Unit = performSuspending(database, false, true) { _connection: SQLiteConnection ->
        upsertAdapter.upsert(_connection, project)
    }

    /**
     * Returns a Flow of the row with this projectId, or null while no such row exists. Each
     * emission is a new VideoProjectPojo built by running the query again.
     */
    public override fun observeProject(projectId: String): Flow<VideoProjectPojo?> {
        val _sql: String =
            "SELECT * FROM video_project WHERE projectId = ?"
        // The table list tells Room which invalidations trigger a rerun. Any write to
        // video_project reruns this query, including writes that touch other projects.
        return createFlow(database, false, arrayOf<String>("video_project")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, projectId)
                // Column positions are looked up by name on each run of the query, before
                // stepping, so the mapping does not depend on the order in which SELECT * returns
                // the columns.
                val _columnIndexOfProjectId: Int = getColumnIndex(_stmt, "projectId")
                val _columnIndexOfProjectName: Int = getColumnIndex(_stmt, "projectName")
                val _columnIndexOfVideoPath: Int = getColumnIndex(_stmt, "videoPath")
                val _columnIndexOfLastAlbumVideoPath: Int = getColumnIndex(_stmt, "lastAlbumVideoPath")
                val _columnIndexOfCoverUrl: Int = getColumnIndex(_stmt, "coverUrl")
                val _columnIndexOfTemplateId: Int = getColumnIndex(_stmt, "templateId")
                val _columnIndexOfIsFirstOpen: Int = getColumnIndex(_stmt, "isFirstOpen")
                val _columnIndexOfLikeCount: Int = getColumnIndex(_stmt, "likeCount")
                val _columnIndexOfUserId: Int = getColumnIndex(_stmt, "userId")
                val _columnIndexOfEpId: Int = getColumnIndex(_stmt, "epId")
                val _columnIndexOfExportMode: Int = getColumnIndex(_stmt, "exportMode")
                val _columnIndexOfVideoSource: Int = getColumnIndex(_stmt, "videoSource")
                val _result: VideoProjectPojo?
                if (_stmt.step()) {
                    val _tmpProjectId: String
                    // Non-null text columns are read with getText without an isNull check,
                    // matching how the adapters bind them.
                    _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
                    val _tmpProjectName: String
                    _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
                    val _tmpVideoPath: String?
                    if (_stmt.isNull(_columnIndexOfVideoPath)) {
                        _tmpVideoPath = null
                    } else {
                        _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
                    }
                    val _tmpLastAlbumVideoPath: String?
                    if (_stmt.isNull(_columnIndexOfLastAlbumVideoPath)) {
                        _tmpLastAlbumVideoPath = null
                    } else {
                        _tmpLastAlbumVideoPath = _stmt.getText(_columnIndexOfLastAlbumVideoPath)
                    }
                    val _tmpCoverUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                        _tmpCoverUrl = null
                    } else {
                        _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                    }
                    val _tmpTemplateId: String
                    _tmpTemplateId = _stmt.getText(_columnIndexOfTemplateId)
                    val _tmpIsFirstOpen: Boolean
                    val _tmp: Int
                    // isFirstOpen reads back as true for any non-zero value, not only 1; a stored
                    // 0 gives false.
                    _tmp = _stmt.getLong(_columnIndexOfIsFirstOpen).toInt()
                    _tmpIsFirstOpen = _tmp != 0
                    val _tmpLikeCount: Int
                    // The stored 64-bit value is narrowed with toInt, which keeps only the low 32
                    // bits; a stored 2147483648 would read back as -2147483648.
                    _tmpLikeCount = _stmt.getLong(_columnIndexOfLikeCount).toInt()
                    val _tmpUserId: Long
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                    val _tmpEpId: String
                    _tmpEpId = _stmt.getText(_columnIndexOfEpId)
                    val _tmpExportMode: Int
                    _tmpExportMode = _stmt.getLong(_columnIndexOfExportMode).toInt()
                    val _tmpVideoSource: String?
                    if (_stmt.isNull(_columnIndexOfVideoSource)) {
                        _tmpVideoSource = null
                    } else {
                        _tmpVideoSource = _stmt.getText(_columnIndexOfVideoSource)
                    }
                    _result =
                        VideoProjectPojo(
                            projectId = _tmpProjectId,
                            projectName = _tmpProjectName,
                            videoPath = _tmpVideoPath,
                            lastAlbumVideoPath = _tmpLastAlbumVideoPath,
                            coverUrl = _tmpCoverUrl,
                            templateId = _tmpTemplateId,
                            isFirstOpen = _tmpIsFirstOpen,
                            likeCount = _tmpLikeCount,
                            userId = _tmpUserId,
                            epId = _tmpEpId,
                            exportMode = _tmpExportMode,
                            videoSource = _tmpVideoSource,
                        )
                } else {
                    // A missing row yields null rather than an exception, and the Flow emits that
                    // null.
                    _result = null
                }
                _result
            } finally {
                // The statement is closed in finally, so it is released on every run, including
                // when a read throws.
                _stmt.close()
            }
        }
    }

    /**
     * Sets likeCount to goat for the row whose projectId equals id, in a write transaction. When
     * no row matches, nothing changes and SQLite raises no error.
     */
    public suspend fun updateLikeCount(
        id: String,
        goat: Int,
    ) {
        val _sql: String = "UPDATE video_project SET likeCount = ? WHERE projectId = ?"
        return performSuspending(database, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Placeholder 1 is the new likeCount and placeholder 2 is the key, matching their
                // order in the SQL text. Swapping them would bind the key to likeCount.
                _stmt.bindLong(_argIndex, goat.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                // A single step() executes the UPDATE. Its boolean result is not used, since an
                // UPDATE returns no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Follows the same pattern as updateLikeCount for the exportMode column: the Int is bound as a
     * Long at position 1 and projectId at position 2, in a write transaction.
     */
    public override suspend fun updateExportMode(projectId: String, exportMode: Int) {
        val _sql: String = "UPDATE video_project SET exportMode = ? WHERE projectId = ?"
        return performSuspending(database, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, exportMode.toLong())
                _argIndex = 2
                _stmt.bindText(_argIndex, projectId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes the row with this projectId in a write transaction; deleting an absent id changes
     * nothing. Because observeProject watches video_project, its collectors for that id then
     * receive null.
     */
    public override suspend fun deleteProject(projectId: String) {
        val _sql: String = "DELETE FROM video_project WHERE projectId = ?"
        return performSuspending(database, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, projectId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the row with this projectId, or null when there is none, using the same first-row
     * mapping as observeProject.
     */
    public override suspend fun loadProject(projectId: String): VideoProjectPojo? {
        val _sql: String =
            "SELECT * FROM video_project WHERE projectId = ?"
        // Read-only and outside a transaction. This is a one-shot read, unlike
        // observeProject, so later table changes are not observed.
        return performSuspending(database, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, projectId)
                val _columnIndexOfProjectId: Int = getColumnIndex(_stmt, "projectId")
                val _columnIndexOfProjectName: Int = getColumnIndex(_stmt, "projectName")
                val _columnIndexOfVideoPath: Int = getColumnIndex(_stmt, "videoPath")
                val _columnIndexOfLastAlbumVideoPath: Int = getColumnIndex(_stmt, "lastAlbumVideoPath")
                val _columnIndexOfCoverUrl: Int = getColumnIndex(_stmt, "coverUrl")
                val _columnIndexOfTemplateId: Int = getColumnIndex(_stmt, "templateId")
                val _columnIndexOfIsFirstOpen: Int = getColumnIndex(_stmt, "isFirstOpen")
                val _columnIndexOfLikeCount: Int = getColumnIndex(_stmt, "likeCount")
                val _columnIndexOfUserId: Int = getColumnIndex(_stmt, "userId")
                val _columnIndexOfEpId: Int = getColumnIndex(_stmt, "epId")
                val _columnIndexOfExportMode: Int = getColumnIndex(_stmt, "exportMode")
                val _columnIndexOfVideoSource: Int = getColumnIndex(_stmt, "videoSource")
                val _result: VideoProjectPojo?
                if (_stmt.step()) {
                    val _tmpProjectId: String
                    _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
                    val _tmpProjectName: String
                    _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
                    val _tmpVideoPath: String?
                    if (_stmt.isNull(_columnIndexOfVideoPath)) {
                        _tmpVideoPath = null
                    } else {
                        _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
                    }
                    val _tmpLastAlbumVideoPath: String?
                    if (_stmt.isNull(_columnIndexOfLastAlbumVideoPath)) {
                        _tmpLastAlbumVideoPath = null
                    } else {
                        _tmpLastAlbumVideoPath = _stmt.getText(_columnIndexOfLastAlbumVideoPath)
                    }
                    val _tmpCoverUrl: String?
                    if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                        _tmpCoverUrl = null
                    } else {
                        _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                    }
                    val _tmpTemplateId: String
                    _tmpTemplateId = _stmt.getText(_columnIndexOfTemplateId)
                    val _tmpIsFirstOpen: Boolean
                    val _tmp: Int
                    // As in observeProject, any non-zero isFirstOpen gives true. For example, a
                    // stored 5 maps to true and 0 to false.
                    _tmp = _stmt.getLong(_columnIndexOfIsFirstOpen).toInt()
                    _tmpIsFirstOpen = _tmp != 0
                    val _tmpLikeCount: Int
                    _tmpLikeCount = _stmt.getLong(_columnIndexOfLikeCount).toInt()
                    val _tmpUserId: Long
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                    val _tmpEpId: String
                    _tmpEpId = _stmt.getText(_columnIndexOfEpId)
                    val _tmpExportMode: Int
                    _tmpExportMode = _stmt.getLong(_columnIndexOfExportMode).toInt()
                    val _tmpVideoSource: String?
                    if (_stmt.isNull(_columnIndexOfVideoSource)) {
                        _tmpVideoSource = null
                    } else {
                        _tmpVideoSource = _stmt.getText(_columnIndexOfVideoSource)
                    }
                    _result =
                        VideoProjectPojo(
                            projectId = _tmpProjectId,
                            projectName = _tmpProjectName,
                            videoPath = _tmpVideoPath,
                            lastAlbumVideoPath = _tmpLastAlbumVideoPath,
                            coverUrl = _tmpCoverUrl,
                            templateId = _tmpTemplateId,
                            isFirstOpen = _tmpIsFirstOpen,
                            likeCount = _tmpLikeCount,
                            userId = _tmpUserId,
                            epId = _tmpEpId,
                            exportMode = _tmpExportMode,
                            videoSource = _tmpVideoSource,
                        )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    // Runs the given query and maps every row to a VideoProjectPojo.
    public suspend fun ktAllVideoProject(sql: String): List<VideoProjectPojo> = performSuspending(database, true, false) { _connection: SQLiteConnection ->
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // Columns are found by name in the caller's result, so the query must return projectId
            // and the eleven other columns under these names, as SELECT * on video_project does.
            val _columnIndexOfProjectId: Int = getColumnIndex(_stmt, "projectId")
            val _columnIndexOfProjectName: Int = getColumnIndex(_stmt, "projectName")
            val _columnIndexOfVideoPath: Int = getColumnIndex(_stmt, "videoPath")
            val _columnIndexOfLastAlbumVideoPath: Int = getColumnIndex(_stmt, "lastAlbumVideoPath")
            val _columnIndexOfCoverUrl: Int = getColumnIndex(_stmt, "coverUrl")
            val _columnIndexOfTemplateId: Int = getColumnIndex(_stmt, "templateId")
            val _columnIndexOfIsFirstOpen: Int = getColumnIndex(_stmt, "isFirstOpen")
            val _columnIndexOfLikeCount: Int = getColumnIndex(_stmt, "likeCount")
            val _columnIndexOfUserId: Int = getColumnIndex(_stmt, "userId")
            val _columnIndexOfEpId: Int = getColumnIndex(_stmt, "epId")
            val _columnIndexOfExportMode: Int = getColumnIndex(_stmt, "exportMode")
            val _columnIndexOfVideoSource: Int = getColumnIndex(_stmt, "videoSource")
            // The list starts empty, so a query with no rows returns an empty list, not null.
            val _result: MutableList<VideoProjectPojo> = mutableListOf<VideoProjectPojo>()
            // Each step() advances one row, and rows are added in the order the query returns
            // them.
            while (_stmt.step()) {
                val _item: VideoProjectPojo
                val _tmpProjectId: String
                _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
                val _tmpProjectName: String
                _tmpProjectName = _stmt.getText(_columnIndexOfProjectName)
                val _tmpVideoPath: String?
                if (_stmt.isNull(_columnIndexOfVideoPath)) {
                    _tmpVideoPath = null
                } else {
                    _tmpVideoPath = _stmt.getText(_columnIndexOfVideoPath)
                }
                val _tmpLastAlbumVideoPath: String?
                if (_stmt.isNull(_columnIndexOfLastAlbumVideoPath)) {
                    _tmpLastAlbumVideoPath = null
                } else {
                    _tmpLastAlbumVideoPath = _stmt.getText(_columnIndexOfLastAlbumVideoPath)
                }
                val _tmpCoverUrl: String?
                if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                    _tmpCoverUrl = null
                } else {
                    _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                }
                val _tmpTemplateId: String
                _tmpTemplateId = _stmt.getText(_columnIndexOfTemplateId)
                val _tmpIsFirstOpen: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsFirstOpen).toInt()
                _tmpIsFirstOpen = _tmp != 0
                val _tmpLikeCount: Int
                _tmpLikeCount = _stmt.getLong(_columnIndexOfLikeCount).toInt()
                val _tmpUserId: Long
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
                val _tmpEpId: String
                _tmpEpId = _stmt.getText(_columnIndexOfEpId)
                val _tmpExportMode: Int
                _tmpExportMode = _stmt.getLong(_columnIndexOfExportMode).toInt()
                val _tmpVideoSource: String?
                if (_stmt.isNull(_columnIndexOfVideoSource)) {
                    _tmpVideoSource = null
                } else {
                    _tmpVideoSource = _stmt.getText(_columnIndexOfVideoSource)
                }
                _item =
                    VideoProjectPojo(
                        projectId = _tmpProjectId,
                        projectName = _tmpProjectName,
                        videoPath = _tmpVideoPath,
                        lastAlbumVideoPath = _tmpLastAlbumVideoPath,
                        coverUrl = _tmpCoverUrl,
                        templateId = _tmpTemplateId,
                        isFirstOpen = _tmpIsFirstOpen,
                        likeCount = _tmpLikeCount,
                        userId = _tmpUserId,
                        epId = _tmpEpId,
                        exportMode = _tmpExportMode,
                        videoSource = _tmpVideoSource,
                    )
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    // Runs the given query with userId and epId bound and collects the first column of every row.
    public suspend fun ktProjectIdByUser(
        sql: String,
        userId: Long,
        epId: String,
    ): List<String> = performSuspending(database, true, false) { _connection: SQLiteConnection ->
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // Values are bound by position, so the query must use userId as its first placeholder
            // and epId as its second.
            _stmt.bindLong(_argIndex, userId)
            _argIndex = 2
            _stmt.bindText(_argIndex, epId)
            val _result: MutableList<String> = mutableListOf<String>()
            while (_stmt.step()) {
                val _item: String
                // Index 0 is the first selected column, read as text whatever its name, so the
                // list holds whatever the query selects first, one entry per row.
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Both lists are empty, so this DAO declares no converter classes for columns or return types.
     * The mapping above uses only the statement's built-in text, integer and null reads.
     */
    public companion object {
        public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

        public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
    }
}
