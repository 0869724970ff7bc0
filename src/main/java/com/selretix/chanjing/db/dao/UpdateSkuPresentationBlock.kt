/*
 * Writes one SKU's presentation fields through a caller-supplied SQL statement on a given SQLite
 * connection. The class is a suspend function of that connection: invoke prepares the statement,
 * binds eight values twice each and the SKU id once at the end, then steps it a single time, and
 * the statement is closed when the use block ends.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

private class UpdateSkuPresentationBlock(
	private val sql: String,
	private val name: String,
	private val url: String,
	private val picUrl: String,
	private val webpUrl: String,
	private val width: Int,
	private val height: Int,
	private val defaultAudioManId: String,
	private val gender: String,
	private val skuId: String
) : suspend (SQLiteConnection) -> Unit {
	override suspend fun invoke(connection: SQLiteConnection) {
		connection.prepare(sql).use { statement ->
			var argIndex = 1
			// Values come in pairs, each filling two consecutive placeholders, so the SQL must
			// take 17 arguments in this order: name at 1 and 2, url at 3 and 4, on through gender
			// at 15 and 16, and skuId alone at 17.
			statement.bindText(argIndex, name)
			argIndex = 2
			statement.bindText(argIndex, name)
			argIndex = 3
			statement.bindText(argIndex, url)
			argIndex = 4
			statement.bindText(argIndex, url)
			argIndex = 5
			statement.bindText(argIndex, picUrl)
			argIndex = 6
			statement.bindText(argIndex, picUrl)
			argIndex = 7
			statement.bindText(argIndex, webpUrl)
			argIndex = 8
			statement.bindText(argIndex, webpUrl)
			argIndex = 9
			// Width and height are Ints and are bound through toLong.
			statement.bindLong(argIndex, width.toLong())
			argIndex = 10
			statement.bindLong(argIndex, width.toLong())
			argIndex = 11
			statement.bindLong(argIndex, height.toLong())
			argIndex = 12
			statement.bindLong(argIndex, height.toLong())
			argIndex = 13
			statement.bindText(argIndex, defaultAudioManId)
			argIndex = 14
			statement.bindText(argIndex, defaultAudioManId)
			argIndex = 15
			statement.bindText(argIndex, gender)
			argIndex = 16
			statement.bindText(argIndex, gender)
			argIndex = 17
			statement.bindText(argIndex, skuId)
			// One step runs the write, and no result row is read.
			statement.step()
		}
	}
}
