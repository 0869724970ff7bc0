/*
 * Koin builds the database lazily, on the first request for it or for any DAO below, and every DAO
 * is read from that one shared instance.
 */
package com.selretix.chanjing.di

import androidx.room3.Room
import com.selretix.chanjing.db.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Room database "AppDatabase" and its DAOs, each a singleton. Versions without a migration
 * path are rebuilt empty.
 */
val databaseModule: Module = module {
    single<AppDatabase> {
        // Listed migrations run first; ComfyPriceMigrationSpec serves an auto-migration, and the
        // true argument lets the destructive fallback drop all tables in the file.
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "AppDatabase")
            .addMigrations(*APP_MIGRATIONS.toTypedArray())
            .addAutoMigrationSpec(AppDatabase.ComfyPriceMigrationSpec())
            .fallbackToDestructiveMigration(true)
            .build()
    }
    // Each DAO is resolved through get, so all share the database connection.
    single { get<AppDatabase>().videoProjectDao }
    single { get<AppDatabase>().downloadStatusDao }
    single { get<AppDatabase>().meicamOnlineTemplateDao }
    single { get<AppDatabase>().roomKeyValueDao }
    single { get<AppDatabase>().comfyDao }
    single { get<AppDatabase>().mediaDao }
    single { get<AppDatabase>().digitalHumanCatalogDao }
    single { get<AppDatabase>().aigcDao }
    single { get<AppDatabase>().hotFollowDao }
    single { get<AppDatabase>().teamTemplateDao }
    single { get<AppDatabase>().editorTplDao }
    single { get<AppDatabase>().contextDao }
}
