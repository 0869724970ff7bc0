/*
 * Upserts editor aggregate rows on a caller-supplied SQLite connection by handing the whole array
 * to the DAO's editorAggregateAdapter in a single call.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePojo

internal class UpsertEditorAggregatesBlock(
	private val dao: DigitalHumanCatalogDao_Impl,
	private val aggregates: Array<EditorPublicAggregatePojo>
) : suspend (SQLiteConnection) -> Unit {
	override suspend fun invoke(connection: SQLiteConnection) {
		dao.editorAggregateAdapter.upsert(connection, aggregates)
	}
}
