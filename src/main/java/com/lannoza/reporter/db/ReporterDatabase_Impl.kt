/*
 * Tells Room how to create, open, validate and clear a schema that holds only the Event table. The
 * open delegate creates the tables, starts the invalidation tracker on each open and checks the
 * live Event table against the expected shape. The tracker and clearAllTables both name Event as
 * their only table. eventDao() returns one lazily created EventDao_Impl bound to this database,
 * and the converter and auto-migration methods all report empty collections.
 */
package com.lannoza.reporter.db

import androidx.room3.InvalidationTracker
import androidx.room3.RoomOpenDelegate
import androidx.room3.migration.AutoMigrationSpec
import androidx.room3.migration.Migration
import androidx.room3.util.TableInfo
import androidx.room3.util.dropFtsSyncTriggers
import androidx.room3.util.performClear
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ReporterDatabase_Impl : ReporterDatabase() {
  /**
   * The DAO is built on the first eventDao() call and reused after that; it holds this database,
   * so every query it runs goes through it.
   */
  private val _eventDao: Lazy<EventDao> = lazy { EventDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1, with the same identity hash that createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "a8a6d4239d34342d8c09ab0c49a8458b", "a4776e13a16b3956e76a00dccdf11578") {
      public override suspend fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT stops ids of deleted rows from being reused. Every column is NOT NULL, and
        // onValidateSchema must match this column for column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_name` TEXT NOT NULL, `event_type` TEXT NOT NULL, `event_time` INTEGER NOT NULL, `view_info` TEXT NOT NULL, `refer` TEXT NOT NULL, `stay_time` INTEGER NOT NULL, `ext` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at the fixed id, so running this again overwrites
        // the stored hash instead of failing.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8a6d4239d34342d8c09ab0c49a8458b')")
      }

      // Only Event is dropped; room_master_table is kept.
      public override suspend fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Event`")
      }

      public override suspend fun onCreate(connection: SQLiteConnection): Unit = Unit

      public override suspend fun onOpen(connection: SQLiteConnection) {
        // Sets up the tracker from createInvalidationTracker on this connection.
        internalInitInvalidationTracker(connection)
      }

      public override suspend fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override suspend fun onPostMigrate(connection: SQLiteConnection): Unit = Unit

      public override suspend fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Rebuilds the expected shape from the CREATE statement: every column not null with no
        // default, and no foreign keys or indices.
        val _columnsEvent: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsEvent.put("event_name", TableInfo.Column("event_name", "TEXT", true, 0, null, 1))
        _columnsEvent.put("event_type", TableInfo.Column("event_type", "TEXT", true, 0, null, 1))
        _columnsEvent.put("event_time", TableInfo.Column("event_time", "INTEGER", true, 0, null, 1))
        _columnsEvent.put("view_info", TableInfo.Column("view_info", "TEXT", true, 0, null, 1))
        _columnsEvent.put("refer", TableInfo.Column("refer", "TEXT", true, 0, null, 1))
        _columnsEvent.put("stay_time", TableInfo.Column("stay_time", "INTEGER", true, 0, null, 1))
        _columnsEvent.put("ext", TableInfo.Column("ext", "TEXT", true, 0, null, 1))
        val _foreignKeysEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEvent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEvent: TableInfo = TableInfo("Event", _columnsEvent, _foreignKeysEvent,
            _indicesEvent)
        val _existingEvent: TableInfo = TableInfo.read(connection, "Event")
        // Any difference, such as a missing or nullable column, fails validation with both shapes
        // in the message. A match returns success with no message.
        if (!_infoEvent.equals(_existingEvent)) {
          return RoomOpenDelegate.ValidationResult(false,
              "Event(com.lannoza.reporter.entity.Event).\n" + " Expected:\n" + _infoEvent + "\n"
              + " Found:\n" + _existingEvent)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow or view tables, so Event is the only table tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event")
  }

  /**
   * Only the Event table is cleared.
   */
  public override suspend fun clearAllTables(): Unit = performClear(this, false, "Event")

  protected override fun getRequiredColumnTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // EventDao maps to an empty list, so no column converters are required.
    _typeConvertersMap.put(EventDao::class,
        EventDao_Impl.Companion.getRequiredColumnConverters())
    return _typeConvertersMap
  }

  protected override fun getRequiredDaoReturnTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _daoReturnTypeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _daoReturnTypeConvertersMap.put(EventDao::class,
        EventDao_Impl.Companion.getRequiredDaoReturnTypeConverters())
    return _daoReturnTypeConvertersMap
  }

  /**
   * Empty set, and createAutoMigrations below likewise returns no migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun eventDao(): EventDao {
    return _eventDao.value
  }
}
