/*
 * Upserts editor aggregate member rows on a caller-supplied SQLite connection by passing the whole
 * array to the DAO's editorAggregateMemberAdapter in one call.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonPojo

internal class UpsertEditorAggregateMembersBlock(
	private val dao: DigitalHumanCatalogDao_Impl,
	private val members: Array<EditorPublicAggregatePersonPojo>
) : suspend (SQLiteConnection) -> Unit {
	override suspend fun invoke(connection: SQLiteConnection) {
		dao.editorAggregateMemberAdapter.upsert(connection, members)
	}
}
