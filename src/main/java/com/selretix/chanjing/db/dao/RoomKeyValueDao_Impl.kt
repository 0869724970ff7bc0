/*
 * Stores and reads single key/value rows of the room_kv_entity table through Room over a SQLite
 * connection. Writes go through an upsert adapter built once in the constructor, which pairs an
 * insert statement with an update matched on value_key. Reads prepare a SELECT, bind the key and
 * map at most one row back into a RoomKeyValueEntity. Every public call suspends and runs through
 * performSuspending on the shared database, with reads opened read-only and writes run inside a
 * transaction.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.rxjava3.RxDaoReturnTypeConverters
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.RoomKeyValueEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
public class RoomKeyValueDao_Impl(
  private val __db: RoomDatabase,
) : RoomKeyValueDao {
  init {
    RxDaoReturnTypeConverters()
  }

  /**
   * Holds the insert and update halves used by upsertEntity; Room's upsert runs the insert and
   * falls back to the update when the insert conflicts on an existing key.
   */
  private val upsertAdapter: EntityUpsertAdapter<RoomKeyValueEntity>

  init {
    this.upsertAdapter = EntityUpsertAdapter<RoomKeyValueEntity>(
      entityInsertAdapter = object : EntityInsertAdapter<RoomKeyValueEntity>() {
        protected override fun createQuery(): String = "INSERT INTO `room_kv_entity` (`value_key`,`value_str`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: RoomKeyValueEntity) {
          statement.bindText(1, entity.key)
          // A null value is stored as SQL NULL rather than as text, so getValue can give back null
          // for it.
          val _tmpValue: String? = entity.value
          if (_tmpValue == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpValue)
          }
        }
      },
      updateAdapter = object : EntityDeleteOrUpdateAdapter<RoomKeyValueEntity>() {
        protected override fun createQuery(): String = "UPDATE `room_kv_entity` SET `value_key` = ?,`value_str` = ? WHERE `value_key` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: RoomKeyValueEntity) {
          statement.bindText(1, entity.key)
          val _tmpValue: String? = entity.value
          if (_tmpValue == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpValue)
          }
          // The key is bound both as the new value_key and in the WHERE clause, so an update never
          // moves a row to another key; only value_str changes.
          statement.bindText(3, entity.key)
        }
      }
    )
  }

  public override suspend fun get(key: String): RoomKeyValueEntity? = getValue(key)

  /**
   * Runs as a write inside a transaction; inserting an existing key replaces its value, e.g.
   * storing ("theme", "dark") over ("theme", "light") leaves one row holding "dark".
   */
  public override suspend fun insert(entity: RoomKeyValueEntity): Unit = performSuspending(__db, false, true) { _connection ->
    upsertEntity(_connection, entity)
  }

  /**
   * Deleting a key that has no row changes nothing and raises no error.
   */
  public override suspend fun delete(key: String): Unit = deleteEntity("DELETE FROM room_kv_entity WHERE value_key = ?", key)

  /**
   * Opened read-only and outside a transaction, since it only runs one SELECT.
   */
  public override suspend fun getValue(key: String): RoomKeyValueEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM room_kv_entity WHERE value_key = ?"
    return@performSuspending _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      // Columns are looked up by name after binding; a missing column throws rather than reading
      // from a wrong index.
      val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "value_key")
      val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value_str")
      // Only the first row is read, and a key with no row gives null.
      val _result: RoomKeyValueEntity?
      if (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfKey)
        // SQL NULL in value_str maps back to a null value, matching the bindNull used on write.
        val _tmpValue: String?
        if (_stmt.isNull(_columnIndexOfValue)) {
          _tmpValue = null
        } else {
          _tmpValue = _stmt.getText(_columnIndexOfValue)
        }
        _result = RoomKeyValueEntity(
          key = _tmpKey,
          value = _tmpValue,
        )
      } else {
        _result = null
      }
      _result
    }
  }

  private suspend fun deleteEntity(_sql: String, key: String): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      // A single step runs the DELETE, which returns no rows.
      _stmt.step()
    }
  }

  /**
   * Binds and maps the same way as getValue, but on a connection the caller already holds, so it
   * opens no transaction of its own.
   */
  private suspend fun getEntityFlowById(
    _connection: SQLiteConnection,
    _sql: String,
    key: String,
  ): RoomKeyValueEntity? {
    return _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "value_key")
      val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value_str")
      val _result: RoomKeyValueEntity?
      if (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfKey)
        val _tmpValue: String?
        if (_stmt.isNull(_columnIndexOfValue)) {
          _tmpValue = null
        } else {
          _tmpValue = _stmt.getText(_columnIndexOfValue)
        }
        _result = RoomKeyValueEntity(
          key = _tmpKey,
          value = _tmpValue,
        )
      } else {
        _result = null
      }
      _result
    }
  }

  private suspend fun upsertEntity(_connection: SQLiteConnection, item: RoomKeyValueEntity): Unit = upsertAdapter.upsert(_connection, item)

  public companion object {
    // Both lists are empty, so this DAO asks for no column or return-type converters.
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
