/*
 * Declares two string qualifiers and a Koin module that chains Media3 pieces. A database provider
 * backs a disk cache, which joins an upstream data source in a caching data source factory. That
 * factory in turn feeds the media source factory the players use. Each piece is a single resolved
 * with get(), so every player shares one cache.
 */
package com.selretix.chanjing.di

import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.selretix.chanjing.common.di.RetryingLoadErrorHandlingPolicy
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

/**
 * Koin qualifiers keyed by the strings "audio" and "soft_video", used to tell same-typed
 * definitions apart.
 */
val audioPlayer: StringQualifier = StringQualifier("audio")
val softVideoPlayer: StringQualifier = StringQualifier("soft_video")

/** The players' media sources, read through one disk cache (as the merged Koin factory's kinds 22, 23, 25-27 build them). */
val mediaModule: Module = module {
    // Holds the SimpleCache's index database; the cache below receives it through its bare get().
    single<DatabaseProvider> { StandaloneDatabaseProvider(androidContext()) }
    // Upstream for cache misses; DefaultDataSource resolves network, file, asset and content URIs.
    single<DataSource.Factory> { DefaultDataSource.Factory(androidContext()) }
    // Media3 allows one SimpleCache per folder: a single, 1 GiB, least recently used out first.
    single<SimpleCache> {
        // The evictor's limit is 1073741824 = 1024 × 1024 × 1024 bytes. The cache lives under
        // cacheDir, which the system may clear.
        SimpleCache(File(androidContext().cacheDir, "exo_cache"), LeastRecentlyUsedCacheEvictor(1073741824L), get())
    }
    // With FLAG_IGNORE_CACHE_ON_ERROR, a cache error causes later reads to go straight to the
    // upstream source instead of failing playback.
    single<CacheDataSource.Factory> {
        CacheDataSource.Factory()
            .setCache(get<SimpleCache>())
            .setUpstreamDataSourceFactory(get<DataSource.Factory>())
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
    // Every media item built through this factory loads via the caching data source. Load errors
    // go to RetryingLoadErrorHandlingPolicy instead of Media3's default policy.
    single<DefaultMediaSourceFactory> {
        DefaultMediaSourceFactory(get<CacheDataSource.Factory>()).setLoadErrorHandlingPolicy(RetryingLoadErrorHandlingPolicy())
    }
}
