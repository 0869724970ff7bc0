/*
 * Implements ContextDao on a RoomDatabase. contextConfig puts the SQL into a
 * ContextDao_ImplContextConfig block and hands that block to createFlow, which runs it and emits a
 * fresh result each time the context table changes.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomDatabase
import androidx.room3.coroutines.createFlow

import com.selretix.chanjing.db.pojo.ContextPojo

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("ArrayInDataClass", "CAST_NEVER_SUCCEEDS", "FunctionName", "LocalVariableName",
    "RedundantSuppression", "SpellCheckingInspection", "UNCHECKED_CAST", "UnnecessaryOptInAnnotation",
)
public class ContextDao_Impl(
    private val __db: RoomDatabase,
) : ContextDao {
    public override fun contextConfig(): Flow<ContextPojo?> {
        val _sql: String = "SELECT * FROM context LIMIT 1"
        // The false argument runs the block outside a transaction. The table array lists the
        // tables whose changes make the flow query again.
        return createFlow(__db, false, arrayOf<String>("context"), ContextDao_ImplContextConfig(_sql))
    }

    public companion object {
        /**
         * Both lists are empty because the context columns need no type converters.
         */
        public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

        public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
    }
}
