/*
 * Koin module that takes in AppModuleDefinitions' definitions and adds two singleton downloaders,
 * both built on the application context.
 */
package com.selretix.chanjing.di

import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.domain.download.ProjectVideoDownloader
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Network clients, APIs and repositories (AppModuleDefinitions), plus the two downloaders.
 */
val netModule: Module = module {
    // Runs AppModuleDefinitions against this module's builder, so its definitions register in
    // netModule itself.
    AppModuleDefinitions().invoke(this)
    single { FetchFileManager(androidContext(), get()) }
    single { ProjectVideoDownloader(androidContext(), get()) }
}
