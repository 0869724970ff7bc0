/*
 * Declares an upsert that writes any number of editor templates in one call.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.Dao
import androidx.room3.Upsert
import com.selretix.chanjing.db.pojo.template.EditorTpl

@Dao
interface EditorTplDao {

    @Upsert
    suspend fun upsert(vararg values: EditorTpl)
}
