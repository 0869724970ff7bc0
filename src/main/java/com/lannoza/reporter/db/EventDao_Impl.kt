/*
 * Implements EventDao with SQL statements on the Event table of a RoomDatabase. The insert and
 * delete statements are built once in init as adapters that bind Event fields to placeholders.
 * insert and delete run through performBlocking on a write connection inside a transaction. getAll
 * runs its own SELECT on a read-only connection and maps each row to an Event.
 */
package com.lannoza.reporter.db

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.lannoza.reporter.entity.Event
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EventDao_Impl(
  __db: RoomDatabase,
) : EventDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEvent: EntityInsertAdapter<Event>

  private val __deleteAdapterOfEvent: EntityDeleteOrUpdateAdapter<Event>
  init {
    this.__db = __db
    // Placeholders follow the column order in the SQL text, so positions 1 to 8 in bind must keep
    // that order. nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next
    // AUTOINCREMENT id. A nonzero id is stored as given, and a clash with an existing id aborts
    // the statement with an exception.
    this.__insertAdapterOfEvent = object : EntityInsertAdapter<Event>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Event` (`id`,`event_name`,`event_type`,`event_time`,`view_info`,`refer`,`stay_time`,`ext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Event) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.event_name)
        statement.bindText(3, entity.event_type)
        statement.bindLong(4, entity.event_time)
        statement.bindText(5, entity.view_info)
        statement.bindText(6, entity.refer)
        statement.bindLong(7, entity.stay_time)
        statement.bindText(8, entity.ext)
      }
    }
    this.__deleteAdapterOfEvent = object : EntityDeleteOrUpdateAdapter<Event>() {
      // Only the primary key is bound, so rows are matched by id alone and the other fields of the
      // passed Event are ignored.
      protected override fun createQuery(): String = "DELETE FROM `Event` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Event) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * Returns the row id of the new row; for an Event passed with id 0, that is the id SQLite
   * generated.
   */
  public override fun insert(event: Event): Long = performBlocking(__db, false, true) {
      _connection: SQLiteConnection ->
    __insertAdapterOfEvent.insertAndReturnId(_connection, event)
  }

  /**
   * Runs the delete once per element in a single transaction and sums the affected rows. An empty
   * list gives 0, and an Event whose id is not stored adds 0, so the result can be smaller than
   * the list size.
   */
  public override fun delete(eventList: List<Event>): Int = performBlocking(__db, false, true) {
      _connection: SQLiteConnection ->
    __deleteAdapterOfEvent.handleMultipleAndReturnChanges(_connection, eventList)
  }

  public override fun getAll(): List<Event> {
    val _sql: String = "SELECT * FROM event"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are resolved by name once, before any row is read; a missing column throws
        // instead of reading the wrong position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventName: Int = getColumnIndexOrThrow(_stmt, "event_name")
        val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "event_type")
        val _columnIndexOfEventTime: Int = getColumnIndexOrThrow(_stmt, "event_time")
        val _columnIndexOfViewInfo: Int = getColumnIndexOrThrow(_stmt, "view_info")
        val _columnIndexOfRefer: Int = getColumnIndexOrThrow(_stmt, "refer")
        val _columnIndexOfStayTime: Int = getColumnIndexOrThrow(_stmt, "stay_time")
        val _columnIndexOfExt: Int = getColumnIndexOrThrow(_stmt, "ext")
        val _result: MutableList<Event> = ArrayList<Event>()
        // Each step() advances one row, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: Event
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpEventName: String
          _tmpEventName = _stmt.getText(_columnIndexOfEventName)
          val _tmpEventType: String
          _tmpEventType = _stmt.getText(_columnIndexOfEventType)
          val _tmpEventTime: Long
          _tmpEventTime = _stmt.getLong(_columnIndexOfEventTime)
          val _tmpViewInfo: String
          _tmpViewInfo = _stmt.getText(_columnIndexOfViewInfo)
          val _tmpRefer: String
          _tmpRefer = _stmt.getText(_columnIndexOfRefer)
          val _tmpStayTime: Long
          _tmpStayTime = _stmt.getLong(_columnIndexOfStayTime)
          val _tmpExt: String
          _tmpExt = _stmt.getText(_columnIndexOfExt)
          _item =
              Event(_tmpId,_tmpEventName,_tmpEventType,_tmpEventTime,_tmpViewInfo,_tmpRefer,_tmpStayTime,_tmpExt)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or row read throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
