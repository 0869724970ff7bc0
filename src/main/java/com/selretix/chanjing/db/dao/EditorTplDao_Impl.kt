/*
 * Writes editor templates into the editorTpl table by upsert. The adapter built in init pairs an
 * insert statement with an update statement that matches rows on objectKey. upsert hands all the
 * given templates to that adapter on a writable connection inside one transaction.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.room3.EntityInsertAdapter
import androidx.room3.EntityUpsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.template.EditorTpl
import kotlin.reflect.KClass

@Suppress("ClassName", "UNCHECKED_CAST", "LocalVariableName", "USELESS_CAST")
public class EditorTplDao_Impl(
  __db: RoomDatabase,
) : EditorTplDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfEditorTpl: EntityUpsertAdapter<EditorTpl>
  init {
    this.__db = __db
    // For each entity the insert is tried first. If it hits a unique-key conflict, the update
    // adapter rewrites the existing row instead.
    this.__upsertAdapterOfEditorTpl = EntityUpsertAdapter<EditorTpl>(object :
        EntityInsertAdapter<EditorTpl>() {
      // This is a plain INSERT without OR REPLACE, so a conflict raises an error. The upsert
      // adapter catches that error to switch to the update path.
      protected override fun createQuery(): String = "INSERT INTO `editorTpl` (`objectKey`,`id`,`name`,`previewImg`,`videoUrl`,`direction`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EditorTpl) {
        statement.bindText(1, entity.objectKey)
        statement.bindLong(2, entity.id)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.previewImg)
        statement.bindText(5, entity.videoUrl)
        statement.bindText(6, entity.direction)
      }
    }, object : EntityDeleteOrUpdateAdapter<EditorTpl>() {
      protected override fun createQuery(): String = "UPDATE `editorTpl` SET `objectKey` = ?,`id` = ?,`name` = ?,`previewImg` = ?,`videoUrl` = ?,`direction` = ? WHERE `objectKey` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EditorTpl) {
        statement.bindText(1, entity.objectKey)
        statement.bindLong(2, entity.id)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.previewImg)
        statement.bindText(5, entity.videoUrl)
        statement.bindText(6, entity.direction)
        // The seventh parameter fills the WHERE clause. The row matched is the one with this
        // entity's objectKey, and objectKey is written back unchanged along with the other
        // columns.
        statement.bindText(7, entity.objectKey)
      }
    })
  }

  public override suspend fun upsert(vararg values: EditorTpl) {
    // All values share one transaction, so an error on any template rolls back the templates
    // already written in the same call.
    performSuspending(__db, false, true) { _connection ->
      // inserts each template, updating the existing row on conflict
      __upsertAdapterOfEditorTpl.upsert(_connection, values)
    }
  }

  public companion object {
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
