/*
 * Abstract Room database whose subclass must supply the EventDao instance.
 */
package com.lannoza.reporter.db

import androidx.room3.RoomDatabase

abstract class ReporterDatabase : RoomDatabase() {

    abstract fun eventDao(): EventDao
}
