/*
 * Stores download state for online templates in the meicam_online_template table (columns id,
 * progress and status) through hand-built Room statements. Writes go through one insert adapter
 * built in init. Reads prepare a new statement on each call, map each row by column name into a
 * MeicamOnlineTemplate, and close the statement in a finally block. Every method suspends inside
 * performSuspending on the given database: reads ask for a read-only connection and writes for a
 * transaction.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

class MeicamOnlineTemplateDao_Impl(__db: RoomDatabase) : MeicamOnlineTemplateDao {
  private val __db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<MeicamOnlineTemplate>

  init {
    this.__db = __db
    this.insertAdapter = object : EntityInsertAdapter<MeicamOnlineTemplate>() {
      // OR REPLACE deletes and rewrites a row that clashes on a unique key, so saving the same
      // template again updates its progress and status instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `meicam_online_template` (`id`,`progress`,`status`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MeicamOnlineTemplate) {
        statement.bindText(1, entity.id)
        // Ints are widened to SQLite integers here and narrowed back with toInt on read, which is
        // exact as long as every stored value came through this adapter.
        statement.bindLong(2, entity.progress.toLong())
        statement.bindLong(3, entity.status.toLong())
      }
    }
  }

  override suspend fun insertOrUpdateDownloadTemplate(template: MeicamOnlineTemplate) = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, template)
  }

  override suspend fun getAllDownloadingTemplate(): List<MeicamOnlineTemplate> {
    //language=SQLite
    val _sql: String = "SELECT * FROM meicam_online_template where `status`=0"
    return performSuspending(__db, true, false) { _connection ->
      val stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name because SELECT * follows the table's column order; a
        // missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(stmt, "progress")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(stmt, "status")
        val _result: MutableList<MeicamOnlineTemplate> = mutableListOf()
        // Each step loads the next row whose status is 0, and an empty result leaves the list
        // empty.
        while (stmt.step()) {
          val _item: MeicamOnlineTemplate
          val _tmpId: String
          _tmpId = stmt.getText(_columnIndexOfId)
          val _tmpProgress: Int
          _tmpProgress = stmt.getLong(_columnIndexOfProgress).toInt()
          val _tmpStatus: Int
          _tmpStatus = stmt.getLong(_columnIndexOfStatus).toInt()
          _item = MeicamOnlineTemplate(_tmpId,_tmpProgress,_tmpStatus)
          _result.add(_item)
        }
        _result
      } finally {
        stmt.close()
      }
    }
  }

  override suspend fun findDownloadedTemplate(id: String): MeicamOnlineTemplate? {
    //language=SQLite
    val _sql: String = "SELECT * FROM meicam_online_template where id=? and `status`=0"
    return performSuspending(__db, true, false) { _connection ->
      val stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(stmt, "progress")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(stmt, "status")
        val _result: MeicamOnlineTemplate?
        if (stmt.step()) {
          val _tmpId: String
          _tmpId = stmt.getText(_columnIndexOfId)
          val _tmpProgress: Int
          _tmpProgress = stmt.getLong(_columnIndexOfProgress).toInt()
          val _tmpStatus: Int
          _tmpStatus = stmt.getLong(_columnIndexOfStatus).toInt()
          _result = MeicamOnlineTemplate(_tmpId,_tmpProgress,_tmpStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        stmt.close()
      }
    }
  }

  override suspend fun deleteTemplate(id: String) {
    //language=SQLite
    val _sql: String = "delete from meicam_online_template where id=?"
    return performSuspending(__db, false, true) { _connection ->
      val stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        stmt.bindText(_argIndex, id)
        // One step runs the delete, and an unknown id removes nothing.
        stmt.step()
      } finally {
        stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
