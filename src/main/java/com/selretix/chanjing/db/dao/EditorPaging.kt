/*
 * Runs readEditorPage for the raw query through performSuspending on the DAO's database, passing
 * it the connection that call provides.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending
import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem

private suspend fun TeamTemplateDao_Impl.editorPaging(query: RoomRawQuery): List<TeamEditorTemplateItem> =
    performSuspending(__db, true, true) { _connection ->
        return@performSuspending readEditorPage(connection = _connection, sql = query)
    }
