/*
 * Passes the whole TeamTemplateRef array to the DAO's TeamTemplateRef upsert adapter on the given
 * connection.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef

private suspend fun TeamTemplateDao_Impl.upsertRefEntities(connection: SQLiteConnection, entity: Array<TeamTemplateRef>) {
    __upsertAdapterOfTeamTemplateRef.upsert(connection, entity)
}
