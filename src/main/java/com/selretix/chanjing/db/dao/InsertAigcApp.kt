/*
 * Passes AigcApp entities to appInsertAdapter; the unchecked cast only retypes Array<out AigcApp>
 * for the adapter.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

import com.selretix.chanjing.db.pojo.aigc.AigcApp

@Suppress("UNCHECKED_CAST")
internal suspend fun AigcDao_Impl.insertAigcApp(connection: SQLiteConnection, pojo: Array<out AigcApp>) {
    appInsertAdapter.insert(connection, pojo as Array<AigcApp>)
}
